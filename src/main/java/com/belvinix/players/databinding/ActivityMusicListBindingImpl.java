/*
 * Concrete binding for the music list, built by DataBinderMapperImpl. mapBindings fills five
 * slots: slot 0 for the tagged root LinearLayout and slots 1–4 from the ids below. The constructor
 * hands those views to the base in its parameter order, and then a rebind is requested.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belvinix.players.R;

/** activity_music_list: every view has an id and nothing is bound. */
public class ActivityMusicListBindingImpl extends ActivityMusicListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from the base's parameter order: titile is slot 2 and imageView7 slot
        // 3, which is why the super call reads 1, 3, 4, 2.
        sViewsWithIds.put(R.id.imageView6, 1);
        sViewsWithIds.put(R.id.titile, 2);
        sViewsWithIds.put(R.id.imageView7, 3);
        sViewsWithIds.put(R.id.listview, 4);
    }

    public ActivityMusicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indices 0–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose class does not match its cast throws a ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ListView) bindings[4]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests a binding pass that does nothing, since executeBindings is empty.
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
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
