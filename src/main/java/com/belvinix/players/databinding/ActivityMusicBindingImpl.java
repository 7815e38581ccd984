/*
 * Concrete binding for the music screen, built by DataBinderMapperImpl. mapBindings fills six
 * slots: slot 0 is the root LinearLayout and slots 1–5 come from the ids below. The constructor
 * hands those views to the base in the base's own argument order, then requests a rebind. vvm is
 * only stored: executeBindings is empty, so setting the view model changes no view.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belvinix.players.BR;
import com.belvinix.players.R;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.google.android.material.tabs.TabLayout;

/** activity_music: every view has an id; vvm is only stored. */
public class ActivityMusicBindingImpl extends ActivityMusicBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout; the super call below reads them in a different order (5,
        // 3, 2, 1, 4) to match the base constructor's parameters.
        sViewsWithIds.put(R.id.toolbar_music, 1);
        sViewsWithIds.put(R.id.title_music, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.fl_content, 5);
    }

    public ActivityMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: index 0 for the tagged root plus indices 1–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[5] becomes flContent and bindings[1] becomes toolbarMusic.
        // Swapping two indices would fail a cast or put the wrong view into a field.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (TabLayout) bindings[3]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            , (ViewPager) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root after its layout tag has been cleared.
        setRootTag(root);
        // Schedules an initial binding pass. Because executeBindings is empty, that pass changes
        // nothing on screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vvm is accepted; BR.mvm and any other id return false and leave mVvm unchanged.
        if (BR.vvm == variableId) {
            setVvm((VideoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVvm(@Nullable VideoViewModel Vvm) {
        // Only the field is written: no change notification and no rebind request, so views and
        // observers are not told.
        this.mVvm = Vvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
