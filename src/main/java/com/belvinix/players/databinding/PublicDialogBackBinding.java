/*
 * Binds the public_dialog_back layout to typed fields so callers reach its six named views without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which resolves every required view and throws if any is absent. bind can also be called directly
 * on a tree inflated elsewhere. The finished binding only holds references, so the views stay in
 * whatever hierarchy they were inflated into.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

public final class PublicDialogBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGoHome;

  @NonNull
  public final FrameLayout flContentDialog;

  @NonNull
  public final ImageView imgPublicWarning;

  @NonNull
  public final LinearLayout tbBat;

  @NonNull
  public final TextView tvBack;

  private PublicDialogBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnGoHome, @NonNull FrameLayout flContentDialog,
      @NonNull ImageView imgPublicWarning, @NonNull LinearLayout tbBat, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoHome = btnGoHome;
    this.flContentDialog = flContentDialog;
    this.imgPublicWarning = imgPublicWarning;
    this.tbBat = tbBat;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent still supplies layout params. If attachToParent is true and parent is null, addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.public_dialog_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogBackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming the first missing view,
    // checked in declaration order. For example, if btn_close exists but btn_go_home does not, the
    // message names btn_go_home.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go_home;
      TextView btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.fl_content_dialog;
      FrameLayout flContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (flContentDialog == null) {
        break missingId;
      }

      id = R.id.img_public_warning;
      ImageView imgPublicWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgPublicWarning == null) {
        break missingId;
      }

      id = R.id.tb_bat;
      LinearLayout tbBat = ViewBindings.findChildViewById(rootView, id);
      if (tbBat == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root is cast here, so a tree whose root is not a LinearLayout throws
      // ClassCastException even when all six children are found.
      return new PublicDialogBackBinding((LinearLayout) rootView, btnClose, btnGoHome,
          flContentDialog, imgPublicWarning, tbBat, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
