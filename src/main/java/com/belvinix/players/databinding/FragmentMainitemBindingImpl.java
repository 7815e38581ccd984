/*
 * Binds a VideoViewModel to the fragment_mainitem views by keeping listview's adapter equal to the
 * value of the model's mainListAdapter LiveData. setVvm, onFieldChange and invalidateAll each set
 * one bit in mDirtyFlags, and each leads to a rebind. executeBindings takes and clears those bits
 * under the object's lock. When any bit is set, it re-reads the model, re-registers the observer
 * and sets the adapter.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.belvinix.players.BR;
import com.belvinix.players.R;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.VideoViewModel;

/**
 * Keeps listview's adapter in step with vvm.mainListAdapter, observing that LiveData as local
 * field 0.
 */
public class FragmentMainitemBindingImpl extends FragmentMainitemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 is listview (tag binding_1); the others follow the ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieAnimationView, 2);
        sViewsWithIds.put(R.id.lottie_text, 3);
        sViewsWithIds.put(R.id.move, 4);
    }

    public FragmentMainitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * bindings holds the views that mapBindings found, indexed by the slots in sViewsWithIds. The
     * 1 passed to the base class is the count of observed LiveData fields, here only
     * mainListAdapter.
     */
    private FragmentMainitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ListView) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the lookup tags frees the views' tags for other use. setRootTag then marks the
        // root so the binding can be found from it later.
        this.listview.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit. Assigning it, rather than ORing it in, replaces the
            // all-ones start value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vvm == variableId) {
            setVvm((VideoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVvm(@Nullable VideoViewModel Vvm) {
        this.mVvm = Vvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vvm.mainListAdapter; field id 0 is a new LiveData value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                // 0x1 means the LiveData holds a new value. Returning true makes the base class
                // schedule executeBindings.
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
            // The flags are read and zeroed in one locked step. A change that arrives mid-binding
            // therefore sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewModel vvm = mVvm;
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<AllVideoFragmentAdapter> adapter = vvm != null ? vvm.getMainListAdapter() : null;
            // Moves the local field 0 observer onto this LiveData, or drops it when the LiveData
            // is null. For example, with vvm null, listview gets a null adapter.
            updateLiveDataRegistration(0, adapter);
            this.listview.setAdapter(adapter != null ? adapter.getValue() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
