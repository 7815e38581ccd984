/*
 * Holds typed references to the views of the videomanage_item layout. inflate builds the layout
 * and hands its root to bind. bind looks up each required child by id and either wraps them in a
 * new instance or throws, naming the first id it could not find.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

public final class VideomanageItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * the layout's top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView ss;

  @NonNull
  public final TextView textView6;

  private VideomanageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7, @NonNull TextView size, @NonNull ImageView ss,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.size = size;
    this.ss = ss;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideomanageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideomanageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root's layout attributes, and false makes
    // inflate return the inflated root rather than the parent, so the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.videomanage_item, parent, false);
    // With attachToParent true, the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideomanageItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was absent. For
    // example, if size is missing, imageView7 was already found, id equals R.id.size, and ss and
    // textView6 are never looked up.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.ss;
      ImageView ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new VideomanageItemBinding((ConstraintLayout) rootView, imageView7, size, ss,
          textView6);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
