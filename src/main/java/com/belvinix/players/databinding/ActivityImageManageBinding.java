/*
 * Data binding for the private image library layout, constructed by DataBinderMapperImpl after the
 * root tag check. The public constructor has mapBindings collect eight views (title, grid, content
 * container, four row labels and the add button) into slots 1–8. The private constructor casts
 * each slot into its field. With no variables, every binding hook is empty.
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
 * Data binding for R.layout.activity_image_manage (Private image library); the layout has no variables, so this class
 * only finds the views.
 */
public class ActivityImageManageBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1–8 must match the indices the private constructor reads: for example, R.id.grid_view
    // is stored in slot 2 and read back as the GridView. Changing one side without the other puts
    // the wrong view into a field or fails a cast.
    sViewsWithIds.put(R.id.title_all_image, 1);
    sViewsWithIds.put(R.id.grid_view, 2);
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.row_layout_one, 4);
    sViewsWithIds.put(R.id.row_layout_two, 5);
    sViewsWithIds.put(R.id.row_layout_three, 6);
    sViewsWithIds.put(R.id.row_layout_four, 7);
    sViewsWithIds.put(R.id.add, 8);
  }

  @NonNull
  public final TextView titleAllImage;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView rowLayoutOne;

  @NonNull
  public final TextView rowLayoutTwo;

  @NonNull
  public final TextView rowLayoutThree;

  @NonNull
  public final TextView rowLayoutFour;

  @NonNull
  public final TextView add;

  public ActivityImageManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots hold indices 0–8. If a view with one of these ids has a different class than its
    // field, the cast throws a ClassCastException while the binding is being built.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityImageManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleAllImage = (TextView) bindings[1];
    this.gridView = (GridView) bindings[2];
    this.contentLayout = (LinearLayout) bindings[3];
    this.rowLayoutOne = (TextView) bindings[4];
    this.rowLayoutTwo = (TextView) bindings[5];
    this.rowLayoutThree = (TextView) bindings[6];
    this.rowLayoutFour = (TextView) bindings[7];
    this.add = (TextView) bindings[8];
    // Removes the "layout/activity_image_manage_0" tag and stores this binding on the root view
    // instead.
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * Empty hooks: setVariable returns false for every id, and nothing is ever pending or executed.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
