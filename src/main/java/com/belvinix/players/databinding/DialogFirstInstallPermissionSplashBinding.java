/*
 * Holds typed references to every view of the dialog_first_install_permission_splash layout that
 * the code requires. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or passes an existing root straight to bind. bind finds each required child by id and
 * either returns one object holding all of them or throws if any is missing. The returned object
 * keeps no state of its own beyond these final view references.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

/**
 * Every public field is final and set once in the private constructor, so the only way to get an
 * instance is through bind, which guarantees that no field is null.
 */
public final class DialogFirstInstallPermissionSplashBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind casts the given root to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView refText2;

  @NonNull
  public final TextView refText3;

  @NonNull
  public final TextView refTitle;

  @NonNull
  public final LinearLayout indicatorRow;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Only stores the views; all lookup and null checks happen in bind before this is called.
   */
  private DialogFirstInstallPermissionSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentScroll, @NonNull LinearLayout buttonRow,
      @NonNull TextView bodyText, @NonNull TextView subtitleText, @NonNull ImageView ivOne,
      @NonNull ImageView ivTwo, @NonNull ConstraintLayout footerLayout, @NonNull TextView okText,
      @NonNull TextView cancelText, @NonNull TextView linkText, @NonNull TextView refText2,
      @NonNull TextView refText3, @NonNull TextView refTitle, @NonNull LinearLayout indicatorRow,
      @NonNull TextView tvOne, @NonNull TextView descText, @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.buttonRow = buttonRow;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.footerLayout = footerLayout;
    this.okText = okText;
    this.cancelText = cancelText;
    this.linkText = linkText;
    this.refText2 = refText2;
    this.refText3 = refText3;
    this.refTitle = refTitle;
    this.indicatorRow = indicatorRow;
    this.tvOne = tvOne;
    this.descText = descText;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Returns the view a dialog or parent should actually show; the other fields are all descendants
   * of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is built without parent layout params and is left
   * detached for the caller to place.
   */
  @NonNull
  public static DialogFirstInstallPermissionSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static DialogFirstInstallPermissionSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand, so the
    // returned View is always the layout root and not the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_first_install_permission_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id instead of returning null, so callers never
   * receive a partly filled binding.
   */
  @NonNull
  public static DialogFirstInstallPermissionSplashBinding bind(@NonNull View rootView) {
    // id always holds the id checked last, so when a lookup fails it still names that view for the
    // error message built after the block.
    int id;
    // The labeled block lets every failed lookup jump past the constructor call to the single
    // throw; lookups run in the order written, so only the first missing id is reported, e.g. with
    // a1j present and dz1 absent the message names dz1 and no later id is tried.
    missingId: {
      id = R.id.a1j;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.dz1;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.hpb;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.htl;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.l48;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ocz;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.ocz1;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.qbi;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.ref_text2;
      TextView refText2 = ViewBindings.findChildViewById(rootView, id);
      if (refText2 == null) {
        break missingId;
      }

      id = R.id.ref_text3;
      TextView refText3 = ViewBindings.findChildViewById(rootView, id);
      if (refText3 == null) {
        break missingId;
      }

      id = R.id.ref_title;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      id = R.id.ske;
      // Declared as LinearLayout here, while the Two binding reads the same id ske as
      // ConstraintLayout, so each layout file must give that view the type its own binding
      // expects.
      LinearLayout indicatorRow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRow == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.w0m;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.y1u;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogFirstInstallPermissionSplashBinding((ConstraintLayout) rootView,
          contentScroll, buttonRow, bodyText, subtitleText, ivOne, ivTwo, footerLayout, okText,
          cancelText, linkText, refText2, refText3, refTitle, indicatorRow, tvOne, descText,
          bottomLayout);
    }
    // Turns the numeric id back into its full resource name, so the exception text reads as
    // package:id/name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
