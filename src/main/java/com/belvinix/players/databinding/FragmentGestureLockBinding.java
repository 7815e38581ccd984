/*
 * Binds the fragment_gesture_lock layout: inflate builds the view tree, and bind requires an
 * ImageView with id imageView2 and a PatternLockView with id pattern_lock_view. If both are found,
 * they and the ConstraintLayout root go into a new instance. Otherwise a NullPointerException
 * names the first missing id.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.belvinix.players.R;

public final class FragmentGestureLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final PatternLockView patternLockView;

  private FragmentGestureLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull PatternLockView patternLockView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.patternLockView = patternLockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestureLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestureLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_gesture_lock, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestureLockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // imageView2 is checked before pattern_lock_view, so if both are absent only imageView2 is
    // reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      return new FragmentGestureLockBinding((ConstraintLayout) rootView, imageView2,
          patternLockView);
    }
    // getResourceName gives the full resource name for the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
