/*
 * Binds the edit_popup layout: an EditText for input, yes and no text views, and one more text
 * view, all under a ConstraintLayout root. inflate creates the views and hands the root to bind.
 * bind checks each id in order and stops at the first missing one with a NullPointerException
 * naming it.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

/**
 * Instances come only from bind, so edit, selectNo, selectYes and textView3 are never null.
 */
public final class EditPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView selectNo;

  @NonNull
  public final TextView selectYes;

  @NonNull
  public final TextView textView3;

  private EditPopupBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull TextView selectNo, @NonNull TextView selectYes, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.edit = edit;
    this.selectNo = selectNo;
    this.selectYes = selectYes;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static EditPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout itself rather than the parent, which
    // bind relies on for its cast.
    View root = inflater.inflate(R.layout.edit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPopupBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so the last value at a break is the missing one.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.select_no;
      TextView selectNo = ViewBindings.findChildViewById(rootView, id);
      if (selectNo == null) {
        break missingId;
      }

      id = R.id.select_yes;
      TextView selectYes = ViewBindings.findChildViewById(rootView, id);
      if (selectYes == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of edit_popup.
      return new EditPopupBinding((ConstraintLayout) rootView, edit, selectNo, selectYes,
          textView3);
    }
    // Only reached through a break; builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
