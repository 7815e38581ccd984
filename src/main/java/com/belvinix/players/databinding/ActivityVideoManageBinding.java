/*
 * Finds and holds the eight views of the video manage layout, which declares no variables.
 * mapBindings places each view whose id is mapped in its slot, and the constructor casts slots 1
 * to 8 into the public fields. The overrides report no pending work and accept no variables, so
 * binding does nothing here beyond lookup.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.R;

/**
 * Data binding for R.layout.activity_video_manage (Private video library); the layout has no variables, so this class
 * only finds the views.
 */
public class ActivityVideoManageBinding extends ViewDataBinding {
  /**
   * View id to slot index; slot 0 is the root and gets no field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_all, 1);
    sViewsWithIds.put(R.id.grid_view, 2);
    sViewsWithIds.put(R.id.c1, 3);
    sViewsWithIds.put(R.id.l1, 4);
    sViewsWithIds.put(R.id.l2, 5);
    sViewsWithIds.put(R.id.l3, 6);
    sViewsWithIds.put(R.id.l4, 7);
    sViewsWithIds.put(R.id.add, 8);
  }

  @NonNull
  public final TextView titleAll;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout c1;

  @NonNull
  public final TextView l1;

  @NonNull
  public final TextView l2;

  @NonNull
  public final TextView l3;

  @NonNull
  public final TextView l4;

  @NonNull
  public final TextView add;

  public ActivityVideoManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityVideoManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields.
    super(bindingComponent, root, 0);
    this.titleAll = (TextView) bindings[1];
    this.gridView = (GridView) bindings[2];
    this.c1 = (LinearLayout) bindings[3];
    this.l1 = (TextView) bindings[4];
    this.l2 = (TextView) bindings[5];
    this.l3 = (TextView) bindings[6];
    this.l4 = (TextView) bindings[7];
    this.add = (TextView) bindings[8];
    // Drops the root's mapping tag, then stores this binding on the root view.
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * No dirty state exists to reset.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false; there are never bindings to execute.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted.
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
