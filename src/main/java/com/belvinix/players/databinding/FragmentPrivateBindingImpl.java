/*
 * Concrete binding for fragment_private that keeps the ListView's adapter in step with the adapter
 * LiveData held by the VideoViewModel. Pending work is recorded in mDirtyFlags, a bit set read and
 * written under synchronized(this). setVvm sets 0x2, a change in the observed LiveData sets 0x1,
 * and invalidateAll replaces the bits with 0x4. Each rebind request later runs executeBindings.
 * That method takes and clears the flags, re-reads vvm.getPrivateAdapter(), re-registers the
 * observer at local field 0 and sets the current adapter on listview.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.BR;
import com.belvinix.players.R;

public class FragmentPrivateBindingImpl extends FragmentPrivateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0, the root, and slot 1, listview,
        // are not listed because mapBindings finds them through their binding tags, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.exit, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.lin1, 6);
        sViewsWithIds.put(R.id.edit, 7);
        sViewsWithIds.put(R.id.fl_content_3, 8);
        sViewsWithIds.put(R.id.move, 9);
        sViewsWithIds.put(R.id.move2, 10);
        sViewsWithIds.put(R.id.select_type, 11);
        sViewsWithIds.put(R.id.zw, 12);
        sViewsWithIds.put(R.id.t1, 13);
        sViewsWithIds.put(R.id.t2, 14);
        sViewsWithIds.put(R.id.ss, 15);
        sViewsWithIds.put(R.id.t3, 16);
        sViewsWithIds.put(R.id.t4, 17);
        sViewsWithIds.put(R.id.cancel_button, 18);
        sViewsWithIds.put(R.id.confirm_button, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPrivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the bindings array size, covering slots 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPrivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single LiveData observed at local field id 0.
        // Each cast takes the slot from the table above; for example, bindings[18] is
        // cancel_button.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ListView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tags used during mapping so they are not read as app data later.
        this.listview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later binding lookups on the same view return
        // this instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the adapter, to null if no
        // model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them; 0x4 falls inside the 0x7 mask, so
                // every binding is re-evaluated.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vvm is the only variable; any other id returns false so the caller knows it was not
        // handled.
        if (BR.vvm == variableId) {
            setVvm((com.belvinix.players.ui.viewmodel.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVvm(@Nullable com.belvinix.players.ui.viewmodel.VideoViewModel Vvm) {
        // The new model is stored before the dirty bit is set, so the next pass fetches the
        // LiveData from this model.
        this.mVvm = Vvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the vvm property changed.
        notifyPropertyChanged(BR.vvm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the adapter LiveData, is registered; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVvmPrivateAdapter((androidx.lifecycle.MutableLiveData<com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVvmPrivateAdapter(androidx.lifecycle.MutableLiveData<com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter> VvmPrivateAdapter, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true, which makes the base class request a
        // rebind.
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
            // Copying and clearing under the lock means changes made while the rest of this method
            // runs set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter> vvmPrivateAdapter = null;
        com.belvinix.players.ui.viewmodel.VideoViewModel vvm = mVvm;
        com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter vvmPrivateAdapterGetValue = null;

        // 0x7 covers all three flags; for example, after setVvm the copy is 0x2, 0x2 & 0x7 is
        // non-zero, and the LiveData is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vvm != null) {
                    // read vvm.privateAdapter
                    vvmPrivateAdapter = vvm.getPrivateAdapter();
                }
                // Runs even when the LiveData is null, which drops the earlier registration, so
                // clearing or replacing vvm stops updates from the old LiveData.
                updateLiveDataRegistration(0, vvmPrivateAdapter);


                // With no model or no LiveData the value stays null, and setAdapter(null) then
                // removes the list's adapter.
                if (vvmPrivateAdapter != null) {
                    // read vvm.privateAdapter.getValue()
                    vvmPrivateAdapterGetValue = vvmPrivateAdapter.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read above, so the adapter is set exactly when its value
            // was fetched again.
            this.listview.setAdapter(vvmPrivateAdapterGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vvm.privateAdapter
        flag 1 (0x2L): vvm
        flag 2 (0x4L): null
    flag mapping end*/
}
