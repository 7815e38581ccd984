/*
 * Data binding for the GIF album layout, constructed by DataBinderMapperImpl after the root tag
 * check. mapBindings collects the animation view, its caption and the grid into slots 1–3, and the
 * private constructor casts each slot into a field. Every binding hook is a no-op.
 */
package com.belvinix.players.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belvinix.players.R;

/**
 * Data binding for R.layout.activity_repository (GIF album); the layout has no variables, so this class
 * only finds the views.
 */
public class ActivityRepositoryBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids and slots match ActivityGifBinding except slot 3, which holds a GridView here
    // instead of the trimmer.
    sViewsWithIds.put(R.id.lottieAnimationView, 1);
    sViewsWithIds.put(R.id.lottieText, 2);
    sViewsWithIds.put(R.id.gridView, 3);
  }

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView lottieText;

  @NonNull
  public final GridView gridView;

  public ActivityRepositoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots cover indices 0–3. A mismatched view class fails the cast in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityRepositoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.lottieAnimationView = (LottieAnimationView) bindings[1];
    this.lottieText = (TextView) bindings[2];
    this.gridView = (GridView) bindings[3];
    // Clears the root's layout tag and stores this binding on the root view in its place.
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * Nothing to bind: the hooks are empty, and setVariable returns false for every id.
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
