/*
 * Maps the public_setting_fragment layout onto ten typed fields under a NestedScrollView root.
 * inflate creates the tree and hands it to bind, which looks up every id beneath the root in a
 * fixed order and builds the binding only when all are present. A missing id raises a
 * NullPointerException carrying that id's resource name. A root of another class raises
 * ClassCastException at the final cast.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

public final class PublicSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flContent4;

  @NonNull
  public final LinearLayout homeList;

  @NonNull
  public final AppCompatTextView tvAppName;

  /**
   * Typed as a LinearLayout, not a text view, so text-setting calls do not apply to it; tvAppVText
   * is a separate TextView.
   */
  @NonNull
  public final LinearLayout tvAppV;

  @NonNull
  public final TextView tvAppVText;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final LinearLayout tvUserYhfk;

  @NonNull
  public final LinearLayout tvUserYhxx;

  @NonNull
  public final LinearLayout tvUserYxxx;

  /**
   * Typed as plain View, so the layout may use any view class under id v1 without breaking bind.
   */
  @NonNull
  public final View v1;

  private PublicSettingFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flContent4, @NonNull LinearLayout homeList,
      @NonNull AppCompatTextView tvAppName, @NonNull LinearLayout tvAppV,
      @NonNull TextView tvAppVText, @NonNull AppCompatTextView tvUserId,
      @NonNull LinearLayout tvUserYhfk, @NonNull LinearLayout tvUserYhxx,
      @NonNull LinearLayout tvUserYxxx, @NonNull View v1) {
    this.rootView = rootView;
    this.flContent4 = flContent4;
    this.homeList = homeList;
    this.tvAppName = tvAppName;
    this.tvAppV = tvAppV;
    this.tvAppVText = tvAppVText;
    this.tvUserId = tvUserId;
    this.tvUserYhfk = tvUserYhfk;
    this.tvUserYhxx = tvUserYhxx;
    this.tvUserYxxx = tvUserYxxx;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML layout params of the scroll view root are not applied; callers
    // that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the NestedScrollView itself. Passing true would
    // return parent instead, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.public_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the code after the labelled block knows which
      // lookup failed. With ten lookups, a layout missing both tv_user_id and v1 reports only
      // tv_user_id.
      id = R.id.fl_content_4;
      FrameLayout flContent4 = ViewBindings.findChildViewById(rootView, id);
      if (flContent4 == null) {
        break missingId;
      }

      id = R.id.home_list;
      LinearLayout homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_v;
      LinearLayout tvAppV = ViewBindings.findChildViewById(rootView, id);
      if (tvAppV == null) {
        break missingId;
      }

      id = R.id.tv_app_v_text;
      TextView tvAppVText = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVText == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_yhfk;
      LinearLayout tvUserYhfk = ViewBindings.findChildViewById(rootView, id);
      if (tvUserYhfk == null) {
        break missingId;
      }

      id = R.id.tv_user_yhxx;
      LinearLayout tvUserYhxx = ViewBindings.findChildViewById(rootView, id);
      if (tvUserYhxx == null) {
        break missingId;
      }

      id = R.id.tv_user_yxxx;
      LinearLayout tvUserYxxx = ViewBindings.findChildViewById(rootView, id);
      if (tvUserYxxx == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // All ten checks have passed at this point, so the constructor never receives a null.
      return new PublicSettingFragmentBinding((NestedScrollView) rootView, flContent4, homeList,
          tvAppName, tvAppV, tvAppVText, tvUserId, tvUserYhfk, tvUserYhxx, tvUserYxxx, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
