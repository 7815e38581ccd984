/*
 * Binds a splash layout whose ConstraintLayout root holds two FrameLayouts, an ImageView, a
 * ProgressBar and two TextViews, all required. bind looks the six children up by id in field order
 * and stops at the first absent one, which the thrown message names. When all six are found it
 * builds an immutable holder. publicSplashId is the root itself, so it and getRoot always return
 * the same object.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

public final class PublicActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flContentS;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ConstraintLayout publicSplashId;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView userNo;

  private PublicActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flContentS, @NonNull ImageView ivBg,
      @NonNull ProgressBar pbProgress, @NonNull ConstraintLayout publicSplashId,
      @NonNull TextView tvTips, @NonNull TextView userNo) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flContentS = flContentS;
    this.ivBg = ivBg;
    this.pbProgress = pbProgress;
    this.publicSplashId = publicSplashId;
    this.tvTips = tvTips;
    this.userNo = userNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so each id looked up here must belong to a
      // descendant; the root's own id is handled separately further down.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_content_s;
      FrameLayout flContentS = ViewBindings.findChildViewById(rootView, id);
      if (flContentS == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup because findChildViewById would never return
      // rootView itself. The cast runs before tvTips and userNo are checked, so a root of another
      // type throws ClassCastException even if one of those two views is absent.
      ConstraintLayout publicSplashId = (ConstraintLayout) rootView;

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.userNo;
      TextView userNo = ViewBindings.findChildViewById(rootView, id);
      if (userNo == null) {
        break missingId;
      }

      return new PublicActivitySplashBinding((ConstraintLayout) rootView, flContent, flContentS,
          ivBg, pbProgress, publicSplashId, tvTips, userNo);
    }
    // For example, with every view present except userNo, id holds R.id.userNo here and the
    // message ends with id/userNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
