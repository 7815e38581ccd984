/*
 * Binds the fragment_example_java layout to typed fields: inflate builds the view tree from that
 * resource and bind finds seven required child views by id. If all seven are found, bind wraps
 * them and the ConstraintLayout root in a new instance; otherwise it throws. Every public field is
 * final and is set once in the private constructor, which only bind calls.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;
import com.belvinix.players.widget.button.LZYRippleButton;

public final class FragmentExampleJavaBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind; getRoot returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exampleLin;

  @NonNull
  public final Button examplePermissionButton;

  @NonNull
  public final LZYRippleButton exampleRipperButton;

  @NonNull
  public final Button exampleRipperSet1Button;

  @NonNull
  public final Button exampleRipperSet2Button;

  @NonNull
  public final ScrollView exampleScroll;

  @NonNull
  public final Button exampleToActivity;

  private FragmentExampleJavaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exampleLin, @NonNull Button examplePermissionButton,
      @NonNull LZYRippleButton exampleRipperButton, @NonNull Button exampleRipperSet1Button,
      @NonNull Button exampleRipperSet2Button, @NonNull ScrollView exampleScroll,
      @NonNull Button exampleToActivity) {
    this.rootView = rootView;
    this.exampleLin = exampleLin;
    this.examplePermissionButton = examplePermissionButton;
    this.exampleRipperButton = exampleRipperButton;
    this.exampleRipperSet1Button = exampleRipperSet1Button;
    this.exampleRipperSet2Button = exampleRipperSet2Button;
    this.exampleScroll = exampleScroll;
    this.exampleToActivity = exampleToActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExampleJavaBinding inflate(@NonNull LayoutInflater inflater) {
    // This form leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExampleJavaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root, not the container; parent only
    // shapes the layout params, and attaching, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_example_java, parent, false);
    // With attachToParent true, parent cannot be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExampleJavaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // The seven checks share one labelled block, so a single throw at the end covers them all. If
    // example_permission_button is missing, only example_lin has been found, id holds
    // R.id.example_permission_button, and the later views are never looked up.
    missingId: {
      id = R.id.example_lin;
      LinearLayout exampleLin = ViewBindings.findChildViewById(rootView, id);
      if (exampleLin == null) {
        break missingId;
      }

      id = R.id.example_permission_button;
      Button examplePermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (examplePermissionButton == null) {
        break missingId;
      }

      id = R.id.example_ripper_button;
      LZYRippleButton exampleRipperButton = ViewBindings.findChildViewById(rootView, id);
      if (exampleRipperButton == null) {
        break missingId;
      }

      id = R.id.example_ripper_set1_button;
      Button exampleRipperSet1Button = ViewBindings.findChildViewById(rootView, id);
      if (exampleRipperSet1Button == null) {
        break missingId;
      }

      id = R.id.example_ripper_set2_button;
      Button exampleRipperSet2Button = ViewBindings.findChildViewById(rootView, id);
      if (exampleRipperSet2Button == null) {
        break missingId;
      }

      id = R.id.example_scroll;
      ScrollView exampleScroll = ViewBindings.findChildViewById(rootView, id);
      if (exampleScroll == null) {
        break missingId;
      }

      id = R.id.example_to_activity;
      Button exampleToActivity = ViewBindings.findChildViewById(rootView, id);
      if (exampleToActivity == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as
      // ClassCastException and not as a missing-view error.
      return new FragmentExampleJavaBinding((ConstraintLayout) rootView, exampleLin,
          examplePermissionButton, exampleRipperButton, exampleRipperSet1Button,
          exampleRipperSet2Button, exampleScroll, exampleToActivity);
    }
    // The numeric id becomes its resource name here so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
