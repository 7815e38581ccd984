/*
 * Binds the dialog_first_install_permission_splash_two layout, a smaller variant that reuses
 * several ids of the first splash binding (a1j, hpb, htl, ref_title, ske, y1u) and adds caption
 * and note text views. inflate creates the view tree and passes its root to bind. bind looks up
 * each required child in a fixed order and either builds the binding or throws on the first id it
 * cannot find. The instance only holds the found views and the root.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

/**
 * Instances exist only through bind, so each public view field is known to be non-null.
 */
public final class DialogFirstInstallPermissionSplashTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView refTitle;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Only assigns the arguments; bind has already checked that each one is present.
   */
  private DialogFirstInstallPermissionSplashTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentScroll, @NonNull TextView captionText,
      @NonNull TextView bodyText, @NonNull TextView subtitleText, @NonNull TextView noteText,
      @NonNull TextView refTitle, @NonNull ConstraintLayout indicatorLayout,
      @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.captionText = captionText;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
    this.noteText = noteText;
    this.refTitle = refTitle;
    this.indicatorLayout = indicatorLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstInstallPermissionSplashTwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static DialogFirstInstallPermissionSplashTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind casts;
    // attachment is done separately by addView below.
    View root = inflater.inflate(R.layout.dialog_first_install_permission_splash_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstInstallPermissionSplashTwoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw after the block can name whichever view was
    // missing first.
    int id;
    missingId: {
      id = R.id.a1j;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.cxv;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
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

      id = R.id.nq7;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.ref_title;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      id = R.id.ske;
      // The same id ske is a LinearLayout in the first splash binding; here the layout must
      // declare it as a ConstraintLayout or the assignment fails with ClassCastException.
      ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.y1u;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root itself must be a ConstraintLayout
      // for this cast.
      return new DialogFirstInstallPermissionSplashTwoBinding((ConstraintLayout) rootView,
          contentScroll, captionText, bodyText, subtitleText, noteText, refTitle, indicatorLayout,
          bottomLayout);
    }
    // Every break lands here with id still set to the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
