/*
 * Holds typed references to the three views of the grid_viewmanage_adapter layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up each child by id in order
 * and throws with the resource name of the first one missing. Otherwise it returns a binding whose
 * fields are fixed for its lifetime.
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

public final class GridViewmanageAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupSize;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final ImageView imageManager;

  private GridViewmanageAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupSize, @NonNull TextView groupText, @NonNull ImageView imageManager) {
    this.rootView = rootView;
    this.groupSize = groupSize;
    this.groupText = groupText;
    this.imageManager = imageManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewmanageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewmanageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand instead of through the inflater, so the call returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.grid_viewmanage_adapter, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewmanageAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; for
    // example, a missing image_manager leaves id as R.id.image_manager.
    missingId: {
      id = R.id.group_size;
      TextView groupSize = ViewBindings.findChildViewById(rootView, id);
      if (groupSize == null) {
        break missingId;
      }

      id = R.id.group_text;
      TextView groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.image_manager;
      ImageView imageManager = ViewBindings.findChildViewById(rootView, id);
      if (imageManager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if the bound view has another type.
      return new GridViewmanageAdapterBinding((ConstraintLayout) rootView, groupSize, groupText,
          imageManager);
    }
    // Converts the numeric id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
