/*
 * Maps the six view slots of the main fragment layout and stores the view model without binding
 * any expression to it. Flags exist only so that invalidateAll leaves a pending state, which
 * executeBindings then clears.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belvinix.players.BR;
import com.belvinix.players.R;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * fragment_main binds no expression; the view model is only held.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the others follow the ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exit, 1);
        sViewsWithIds.put(R.id.lin1, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Slots are passed in the base constructor's order; for example, edit
        // is slot 3 but the first argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TabLayout) bindings[4]
            , (ViewPager) bindings[5]
            );
        root.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 is enough to make hasPendingBindings true until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only mvm is accepted; other ids return false.
        if (BR.mvm == variableId) {
            setMvm((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMvm(@Nullable MainViewModel Mvm) {
        // Stored only: with no expressions reading mvm, no flag is set.
        this.mMvm = Mvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bindings to apply; clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
