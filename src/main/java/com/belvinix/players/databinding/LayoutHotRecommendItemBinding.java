/*
 * Wraps the hot-recommend item layout. bind looks up the single iv_image child of an already
 * inflated root and returns a holder for both views.
 */
package com.belvinix.players.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

/**
 * Views of R.layout.layout_hot_recommend_item.
 */
public final class LayoutHotRecommendItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private LayoutHotRecommendItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotRecommendItemBinding bind(@NonNull View rootView) {
    // A missing iv_image fails at once, with the resource name in the message. A root that isn't a
    // FrameLayout fails in the cast below.
    ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
    if (ivImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutHotRecommendItemBinding((FrameLayout) rootView, ivImage);
  }
}
