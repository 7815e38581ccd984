/*
 * Binds a layout whose RelativeLayout root holds a required ImageView and a required TextView.
 * Both inflate overloads end in bind, which finds the two children by id in that order. It builds
 * the immutable holder only if both exist, and otherwise throws naming the missing id.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

public final class PopupScreenshotOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewMessage;

  private PopupScreenshotOkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScreenshotOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScreenshotOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the explicit addView attaches afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_screenshot_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScreenshotOkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // If imageView was found but textViewMessage is absent, id still holds R.id.textViewMessage
      // at the break, so that name is reported.
      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, else ClassCastException is
      // thrown.
      return new PopupScreenshotOkBinding((RelativeLayout) rootView, imageView, textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
