/*
 * Built by DataBinderMapperImpl once the root tag has been checked. The public constructor walks
 * the view tree with mapBindings to collect views by id into an array of slots, and the private
 * constructor casts each slot into its final field. The binding hooks below are empty because
 * there is nothing to bind.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.R;

/**
 * Data binding for R.layout.activity_edit_pass_word (Lock type screen); the layout has no variables, so this class
 * only finds the views.
 */
public class ActivityEditPassWordBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slots start at 1 because the root view is
   * handled separately in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ss, 1);
    sViewsWithIds.put(R.id.zw, 2);
    sViewsWithIds.put(R.id.cancel_button, 3);
    sViewsWithIds.put(R.id.confirm_button, 4);
  }

  @NonNull
  public final LinearLayout ss;

  @NonNull
  public final LinearLayout zw;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  public ActivityEditPassWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the highest index, 4, plus one. A view whose class differs from its
    // field's cast fails here with a ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityEditPassWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.ss = (LinearLayout) bindings[1];
    this.zw = (LinearLayout) bindings[2];
    this.cancelButton = (Button) bindings[3];
    this.confirmButton = (Button) bindings[4];
    // Clears the "layout/..._0" tag so the root no longer matches the mapper's check, then records
    // this binding on the root so it can be looked up from the view.
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * No variables means no pending bindings, and setVariable returns false for every id, BR.mvm and
   * BR.vvm included.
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
