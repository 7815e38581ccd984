/*
 * Binds the search layout. It maps eleven view slots, stores both view models and keeps listview's
 * adapter equal to the current value of vvm's search-list LiveData. Bits in mDirtyFlags record
 * what changed: 0x1 for a new LiveData value, 0x4 for vvm and 0x8 for a full invalidation. Setters
 * and onFieldChange set bits and ask for a rebind; executeBindings later takes and clears the
 * flags and reloads the adapter if any of those bits is set. mvm is stored, but no binding reads
 * it.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.belvinix.players.BR;
import com.belvinix.players.R;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.belvinix.players.widget.lzy.FlowLayout;

/**
 * Keeps listview's adapter in step with vvm.searchListAdapter, observing that LiveData as local
 * field 0.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 is listview (tag binding_1); the others follow the ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zw, 2);
        sViewsWithIds.put(R.id.exit, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.search_ss, 6);
        sViewsWithIds.put(R.id.rela, 7);
        sViewsWithIds.put(R.id.del, 8);
        sViewsWithIds.put(R.id.flaw_layout, 9);
        sViewsWithIds.put(R.id.search_ads, 10);
    }

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 is listview (found by tag), and 2 to 10 come from
        // sViewsWithIds. The private constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the adapter LiveData. The slots are passed in the base
        // constructor's parameter order, not slot order; for example, cancel is slot 5 but comes
        // first.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (FlowLayout) bindings[9]
            , (ListView) bindings[1]
            , (RelativeLayout) bindings[7]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[6]
            , (View) bindings[2]
            );
        // Clears the binding_1 tag that mapBindings matched on.
        this.listview.setTag(null);
        root.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass sets the adapter even before a view model
        // arrives. While vvm is still null, that pass sets a null adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone is enough; executeBindings' mask 0xd
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and true again after any setVvm
            // call or adapter value change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller knows the variable was
        // not taken. A value of the wrong type fails the cast.
        if (BR.mvm == variableId) {
            setMvm((MainViewModel) variable);
            return true;
        }
        else if (BR.vvm == variableId) {
            setVvm((VideoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMvm(@Nullable MainViewModel Mvm) {
        // Only stored: it sets no bit and requests no rebind, since nothing in this layout reads
        // mvm.
        this.mMvm = Mvm;
    }

    @Override
    public void setVvm(@Nullable VideoViewModel Vvm) {
        this.mVvm = Vvm;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch the LiveData from the new vvm and move the
            // observer to it.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners of this binding that vvm changed.
        notifyPropertyChanged(BR.vvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vvm.searchListAdapter; field id 0 is a new LiveData value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 means the same LiveData now holds a new value. Returning true makes the
                // library schedule a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock. A change that arrives while views
            // update then sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewModel vvm = mVvm;
        // 0xd is 0x1 | 0x4 | 0x8. For example, after setVvm the flags are 0x4, and 0x4 & 0xd =
        // 0x4, so the adapter is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<AllVideoFragmentAdapter> adapter = vvm != null ? vvm.getSearchListAdapter() : null;
            // Moves local field 0's observer to this LiveData, or drops it when the LiveData is
            // null, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, adapter);
            // A null vvm, a null LiveData or a null value each leave the list with no adapter.
            this.listview.setAdapter(adapter != null ? adapter.getValue() : null);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
