/*
 * Concrete binding for fragment_videomanage that keeps the GridView's adapter in step with a
 * LiveData held by the VideoViewModel. mDirtyFlags, accessed under synchronized(this), records
 * what changed. setVvm sets 0x4, a LiveData change sets 0x1, and invalidateAll replaces the bits
 * with 0x8. executeBindings takes and clears the bits and, when any bit in the 0xd mask is set,
 * re-reads the LiveData, re-registers it at local field 0 and sets its value as the grid adapter.
 * setMvm stores its model without touching the flags.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.BR;
import com.belvinix.players.R;

public class FragmentVideomanageBindingImpl extends FragmentVideomanageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 5. Slot 0, the root, and slot 1, gridTool, are found through
        // their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_manage_ads, 2);
        sViewsWithIds.put(R.id.feed_container_manage_video, 3);
        sViewsWithIds.put(R.id.lottieAnimationView, 4);
        sViewsWithIds.put(R.id.lottie_text, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVideomanageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVideomanageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the grid adapter LiveData at id 0. bindings[1] is gridTool, the only
        // view the bindings write to.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.GridView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.gridTool.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass sets the grid adapter even before a model is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any pending bits and is inside the 0xd mask, forcing the adapter to
                // be re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are recognised, and any other id returns false.
        if (BR.mvm == variableId) {
            setMvm((com.belvinix.players.ui.viewmodel.MainViewModel) variable);
        }
        else if (BR.vvm == variableId) {
            setVvm((com.belvinix.players.ui.viewmodel.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMvm(@Nullable com.belvinix.players.ui.viewmodel.MainViewModel Mvm) {
        // Unlike setVvm, this sets no dirty bit, sends no property notification and schedules no
        // rebind.
        this.mMvm = Mvm;
    }

    @Override
    public void setVvm(@Nullable com.belvinix.players.ui.viewmodel.VideoViewModel Vvm) {
        this.mVvm = Vvm;
        synchronized(this) {
            // Bit 0x4 is the vvm flag, which makes the next pass fetch the LiveData from the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vvm);
        // Schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 is registered; other ids report no change.
            case 0 :
                return onChangeVvmGridViewAdapterMutableLiveData((androidx.lifecycle.MutableLiveData<com.belvinix.players.ui.listadapter.VideoManageGridViewAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVvmGridViewAdapterMutableLiveData(androidx.lifecycle.MutableLiveData<com.belvinix.players.ui.listadapter.VideoManageGridViewAdapter> VvmGridViewAdapterMutableLiveData, int fieldId) {
        // fieldId 0 sets flag 0x1 and returns true, so the base class requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes arriving during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.belvinix.players.ui.listadapter.VideoManageGridViewAdapter> vvmGridViewAdapterMutableLiveData = null;
        com.belvinix.players.ui.viewmodel.VideoViewModel vvm = mVvm;
        com.belvinix.players.ui.listadapter.VideoManageGridViewAdapter vvmGridViewAdapterMutableLiveDataGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8 and omits 0x2, the mvm bit; for example, a copy of 0x4 gives 0x4
        // & 0xd = 0x4, so the LiveData is read again.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vvm != null) {
                    // read vvm.gridViewAdapterMutableLiveData
                    vvmGridViewAdapterMutableLiveData = vvm.getGridViewAdapterMutableLiveData();
                }
                // Runs even for a null LiveData, which drops the previous registration, so an old
                // model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, vvmGridViewAdapterMutableLiveData);


                // A null model or LiveData leaves the value null, and setAdapter(null) then
                // empties the grid.
                if (vvmGridViewAdapterMutableLiveData != null) {
                    // read vvm.gridViewAdapterMutableLiveData.getValue()
                    vvmGridViewAdapterMutableLiveDataGetValue = vvmGridViewAdapterMutableLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so the adapter is set only when its value was
            // fetched again.
            this.gridTool.setAdapter(vvmGridViewAdapterMutableLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vvm.gridViewAdapterMutableLiveData
        flag 1 (0x2L): mvm
        flag 2 (0x4L): vvm
        flag 3 (0x8L): null
    flag mapping end*/
}
