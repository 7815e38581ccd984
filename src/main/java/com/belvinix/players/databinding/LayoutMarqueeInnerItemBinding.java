/*
 * Holds only the root FrameLayout of layout_marquee_inner_item and exposes no child views, so
 * getRoot is its only accessor.
 */
package com.belvinix.players.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * R.layout.layout_marquee_inner_item (MarqueeImageAdapter declares a field of this type only).
 */
public final class LayoutMarqueeInnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutMarqueeInnerItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
