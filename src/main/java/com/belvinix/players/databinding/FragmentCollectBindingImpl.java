/*
 * Implements the fragment_collect binding by mapping layout views into an array, then keeping
 * collectList's adapter in step with the video view model. Dirty bits in mDirtyFlags record what
 * changed: a new vvm, a new value in its collectListAdapter LiveData, or a full invalidation.
 * Setters and LiveData callbacks set bits and request a rebind, and executeBindings later reads
 * and clears the bits under a lock and sets the adapter. mvm is stored but is never read by
 * executeBindings.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.belvinix.players.BR;
import com.belvinix.players.R;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;

/**
 * The only bound expression is collectList's adapter; all other views are held but never written
 * by this class.
 */
public class FragmentCollectBindingImpl extends FragmentCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-only view to its slot in the bindings array: slot 0 is the root, slot 1 is
     * collectList, and slots 2 to 5 come from these four entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieAnimationView2, 2);
        sViewsWithIds.put(R.id.t1, 3);
        sViewsWithIds.put(R.id.collect_ads, 4);
        sViewsWithIds.put(R.id.feed_container_collect_video, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, one per view: the root, collectList and the four ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives one observable slot, slot 0, used for vvm.collectListAdapter;
        // array slots are cast to the view types the superclass constructor expects.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (ListView) bindings[1]
            , (FrameLayout) bindings[5]
            , (LottieAnimationView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags that marked these views for mapping, once the array has been filled.
        this.collectList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding so the adapter is set even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the invalidateAll bit, which executeBindings' 0xd mask
                // includes, so a full rebind follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than mvm and vvm so callers can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.mvm == variableId) {
            setMvm((MainViewModel) variable);
        }
        else if (BR.vvm == variableId) {
            setVvm((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMvm(@Nullable MainViewModel Mvm) {
        // Only stores the value; no dirty bit is set and no rebind is requested, since no binding
        // expression reads mvm.
        this.mMvm = Mvm;
    }

    @Override
    public void setVvm(@Nullable VideoViewModel Vvm) {
        this.mVvm = Vvm;
        synchronized(this) {
            // 0x4 marks vvm changed; executeBindings then re-reads the adapter LiveData from the
            // new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the collectListAdapter LiveData registered in executeBindings; other slots do
        // not exist here.
        switch (localFieldId) {
            case 0 :
                return onChangeVvmCollectListAdapter((MutableLiveData<AllVideoFragmentAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVvmCollectListAdapter(MutableLiveData<AllVideoFragmentAdapter> VvmCollectListAdapter, int fieldId) {
        // fieldId 0 marks a change of the LiveData's value, which sets bit 0x1 and reports the
        // change as handled.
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
        // Bits are copied and cleared under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<AllVideoFragmentAdapter> vvmCollectListAdapter = null;
        VideoViewModel vvm = mVvm;
        AllVideoFragmentAdapter vvmCollectListAdapterGetValue = null;

        // 0xd is 0x1, 0x4 and 0x8 combined, so a new adapter value, a new vvm or invalidateAll
        // each trigger this block; e.g. setVvm leaves 0x4, and 0x4 & 0xd is 0x4, non-zero.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vvm != null) {
                    // read vvm.collectListAdapter
                    vvmCollectListAdapter = vvm.getCollectListAdapter();
                }
                // Moves observation of slot 0 to the current LiveData; passing null when vvm is
                // null drops any earlier registration.
                updateLiveDataRegistration(0, vvmCollectListAdapter);

                if (vvmCollectListAdapter != null) {
                    // read vvm.collectListAdapter.getValue()
                    vvmCollectListAdapterGetValue = vvmCollectListAdapter.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter is null whenever vvm, its LiveData or the LiveData's value is null,
            // which empties the list.
            this.collectList.setAdapter(vvmCollectListAdapterGetValue);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x8 before
     * the first binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vvm.collectListAdapter
        0x4L: vvm
        0x8L: invalidateAll
    */
}
