/*
 * Binds the widget_navigationview layout, whose root is a LinearLayout, to typed fields for four
 * radio buttons, a radio group and a NoScrollableViewPager. inflate creates the view tree and
 * passes its root to bind. bind resolves each child by id in a fixed order and builds the instance
 * through the private constructor. The fields are final and assigned once, so a binding stays tied
 * to the tree it was built from.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;
import com.belvinix.players.widget.lzy.NoScrollableViewPager;

public final class WidgetNavigationviewBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton buttonIndex;

  @NonNull
  public final RadioButton buttonLocation;

  @NonNull
  public final RadioButton buttonMessage;

  @NonNull
  public final RadioButton buttonMine;

  /**
   * Looked up by id on its own; the buttons are resolved separately, not through this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NoScrollableViewPager viewPager;

  private WidgetNavigationviewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton buttonIndex, @NonNull RadioButton buttonLocation,
      @NonNull RadioButton buttonMessage, @NonNull RadioButton buttonMine,
      @NonNull RadioGroup radioGroup, @NonNull NoScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.buttonIndex = buttonIndex;
    this.buttonLocation = buttonLocation;
    this.buttonMessage = buttonMessage;
    this.buttonMine = buttonMine;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNavigationviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNavigationviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root while still using parent to build its layout params;
    // attachToParent then decides whether to add it.
    View root = inflater.inflate(R.layout.widget_navigationview, parent, false);
    // A true attachToParent needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNavigationviewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in the order button_index, button_location, button_message, button_mine,
    // radioGroup, viewPager, and the first null ends the block. For example, if button_message is
    // absent, the first two are found and id stays R.id.button_message, which the exception then
    // names, while the later three are never searched.
    missingId: {
      id = R.id.button_index;
      RadioButton buttonIndex = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndex == null) {
        break missingId;
      }

      id = R.id.button_location;
      RadioButton buttonLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.button_message;
      RadioButton buttonMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.button_mine;
      RadioButton buttonMine = ViewBindings.findChildViewById(rootView, id);
      if (buttonMine == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so every field of the new binding is
      // non-null.
      return new WidgetNavigationviewBinding((LinearLayout) rootView, buttonIndex, buttonLocation,
          buttonMessage, buttonMine, radioGroup, viewPager);
    }
    // The id is turned into its resource name so the error identifies the view rather than showing
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
