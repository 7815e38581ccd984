/*
 * Binds the player layout so that listview's adapter tracks the value of mvm's play-list LiveData.
 * Bits in mDirtyFlags mark changes: 0x1 for a new value, 0x2 for mvm and 0x4 for invalidateAll.
 * setMvm and onFieldChange set them and a rebind is requested; executeBindings clears them and, if
 * any are set, re-registers the observer and sets the adapter. tyVideo is only found, never bound.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.belvinix.players.BR;
import com.belvinix.players.R;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.myview.TyVideo;
import com.belvinix.players.ui.viewmodel.MainViewModel;

/**
 * Keeps the playlist's adapter in step with mvm.playListAdapter, observing that LiveData as local
 * field 0. Slots: 0 root, 1 listview (tag binding_1), 2 ty_video.
 */
public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only ty_video is found by id; listview is found by its binding_1 tag and the root sits
        // in slot 0.
        sViewsWithIds.put(R.id.ty_video, 2);
    }
    /**
     * The root cast to LinearLayout, kept only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, listview and ty_video.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the play-list LiveData.
        super(bindingComponent, root, 1
            , (ListView) bindings[1]
            , (TyVideo) bindings[2]
            );
        // Clears the tags used for mapping on the list and the root; setRootTag then stores this
        // binding on the root.
        this.listview.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the list gets an adapter, or null, before setMvm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass runs, and after every setMvm call or value
            // change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only mvm is accepted; any other id returns false.
        if (BR.mvm == variableId) {
            setMvm((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMvm(@Nullable MainViewModel Mvm) {
        this.mMvm = Mvm;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the LiveData from the new mvm.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of this binding that mvm changed.
        notifyPropertyChanged(BR.mvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is mvm.playListAdapter; field id 0 means its value changed
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1: the observed LiveData has a new value. Returning true schedules a
                    // rebind.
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
            // Takes a snapshot and clears it under the lock, so bits set during the pass lead to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel mvm = mMvm;
        MutableLiveData<AllVideoFragmentAdapter> mvmPlayListAdapter = null;
        AllVideoFragmentAdapter mvmPlayListAdapterGetValue = null;

        // 0x7 covers all three bits. For example, after setMvm the flags are 0x2, and 0x2 & 0x7 =
        // 0x2, so the adapter is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
                if (mvm != null) {
                    // read mvm.playListAdapter
                    mvmPlayListAdapter = mvm.getPlayListAdapter();
                }
                // Moves the observer to the current LiveData, or drops it when mvm or its LiveData
                // is null.
                updateLiveDataRegistration(0, mvmPlayListAdapter);
                if (mvmPlayListAdapter != null) {
                    mvmPlayListAdapterGetValue = mvmPlayListAdapter.getValue();
                }
                // Sets a null adapter when the LiveData or its value is null.
                this.listview.setAdapter(mvmPlayListAdapterGetValue);
        }
    }
    /**
     * All bits are set until invalidateAll in the constructor narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: mvm.playListAdapter
        0x2L: mvm
        0x4L: invalidateAll
    */
}
