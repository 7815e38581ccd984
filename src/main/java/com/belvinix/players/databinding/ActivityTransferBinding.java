/*
 * Finds and holds the views of the transfer layout, which declares no variables or expressions.
 * The constructor lets mapBindings place each id-mapped view in its slot, then casts slots 1 to 9
 * into the public fields. Each binding override reports no work, so the library never has anything
 * to execute for this layout.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.R;

/**
 * Data binding for R.layout.activity_transfer (Wi-Fi transfer); the layout has no variables, so this
 * class only finds the views.
 */
public class ActivityTransferBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar_transfer, 1);
    sViewsWithIds.put(R.id.title_transfer, 2);
    sViewsWithIds.put(R.id.textView6, 3);
    sViewsWithIds.put(R.id.textView8, 4);
    sViewsWithIds.put(R.id.start_ftp, 5);
    sViewsWithIds.put(R.id.webs, 6);
    sViewsWithIds.put(R.id.textView9, 7);
    sViewsWithIds.put(R.id.start_web, 8);
    sViewsWithIds.put(R.id.fl_content, 9);
  }

  @NonNull
  public final Toolbar toolbarTransfer;

  @NonNull
  public final TextView titleTransfer;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView startFtp;

  @NonNull
  public final TextView webs;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView startWeb;

  @NonNull
  public final FrameLayout flContent;

  public ActivityTransferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus the nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing is observed.
    super(bindingComponent, root, 0);
    this.toolbarTransfer = (Toolbar) bindings[1];
    this.titleTransfer = (TextView) bindings[2];
    this.textView6 = (TextView) bindings[3];
    this.textView8 = (TextView) bindings[4];
    this.startFtp = (TextView) bindings[5];
    this.webs = (TextView) bindings[6];
    this.textView9 = (TextView) bindings[7];
    this.startWeb = (TextView) bindings[8];
    this.flContent = (FrameLayout) bindings[9];
    // Clears the root's tag that mapping relied on, then stores this binding on the root so it can
    // be looked up from that view.
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * Nothing to invalidate: with no variables or expressions there is no dirty state.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so pending-binding checks find nothing to run.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variable id, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported here.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
