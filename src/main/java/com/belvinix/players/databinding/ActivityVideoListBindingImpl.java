/*
 * Binds the video list layout by keeping collectList's adapter equal to the current value of vvm's
 * video-list LiveData. setVvm sets bit 0x4, a new LiveData value sets 0x1 through onFieldChange
 * and invalidateAll sets 0x8. Each path asks for a rebind, and executeBindings clears the flags
 * and reapplies the adapter when any of them is set. mvm is only stored.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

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

/**
 * Keeps collectList's adapter in step with vvm.videoListAdapter, observing that LiveData as local
 * field 0.
 */
public class ActivityVideoListBindingImpl extends ActivityVideoListBinding {

    /**
     * The map stays empty, because the only bound view is found by its tag rather than its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 is collectList (tag binding_1); the others follow the ids.
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and collectList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the adapter LiveData.
        super(bindingComponent, root, 1
            , (ListView) bindings[1]
            );
        // Clears the tag mapBindings used, then ties this binding to the root.
        this.collectList.setTag(null);
        root.setTag(null);
        setRootTag(root);
        // Forces a first pass so the list gets an adapter, or null, without waiting for setVvm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with the full-invalidation bit.
            mDirtyFlags = 0x8L;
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
        // Only mvm and vvm are accepted; other ids return false.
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
        // Stored only: no binding reads mvm, so no flag or rebind follows.
        this.mMvm = Mvm;
    }

    @Override
    public void setVvm(@Nullable VideoViewModel Vvm) {
        this.mVvm = Vvm;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the LiveData from this vvm, which may be null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vvm.videoListAdapter; field id 0 is a new LiveData value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                // Bit 0x1: the observed LiveData changed value. Returning true has the library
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
            // Reading and zeroing under one lock keeps bits set during the pass for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewModel vvm = mVvm;
        // 0xd covers bits 0x1, 0x4 and 0x8. For example, flags 0x1 & 0xd = 0x1, so a new value
        // alone triggers the refresh.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<AllVideoFragmentAdapter> adapter = vvm != null ? vvm.getVideoListAdapter() : null;
            // Re-points the observer for field 0, or removes it when the LiveData is null.
            updateLiveDataRegistration(0, adapter);
            // A null vvm, LiveData or value clears the adapter.
            this.collectList.setAdapter(adapter != null ? adapter.getValue() : null);
        }
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
