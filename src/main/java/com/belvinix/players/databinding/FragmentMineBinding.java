/*
 * Holds typed references to the views of the fragment_mine layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, and bind can also be called on a view that is already
 * inflated. bind looks up nine required children by id in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. If every lookup succeeds, it builds a
 * binding whose fields are final and never reassigned, and getRoot hands back the top view.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout only after every child
   * lookup succeeds, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mineAppImg;

  @NonNull
  public final TextView mineAppName;

  @NonNull
  public final TextView mineAppVersion;

  @NonNull
  public final TextView mineDjId;

  @NonNull
  public final LinearLayout mineLin;

  @NonNull
  public final LinearLayout mineLinPrivacy;

  @NonNull
  public final LinearLayout mineLinUserFb;

  @NonNull
  public final LinearLayout mineLinUserPro;

  @NonNull
  public final TextView mineTextCenter;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView mineAppImg,
      @NonNull TextView mineAppName, @NonNull TextView mineAppVersion, @NonNull TextView mineDjId,
      @NonNull LinearLayout mineLin, @NonNull LinearLayout mineLinPrivacy,
      @NonNull LinearLayout mineLinUserFb, @NonNull LinearLayout mineLinUserPro,
      @NonNull TextView mineTextCenter) {
    this.rootView = rootView;
    this.mineAppImg = mineAppImg;
    this.mineAppName = mineAppName;
    this.mineAppVersion = mineAppVersion;
    this.mineDjId = mineDjId;
    this.mineLin = mineLin;
    this.mineLinPrivacy = mineLinPrivacy;
    this.mineLinUserFb = mineLinUserFb;
    this.mineLinUserPro = mineLinUserPro;
    this.mineTextCenter = mineTextCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params generated from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so the call returns the
    // layout's own root rather than the parent, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that failed; for
    // example, if mine_lin is absent the first four lookups succeed, id becomes R.id.mine_lin, and
    // the message names mine_lin.
    missingId: {
      id = R.id.mine_app_img;
      ImageView mineAppImg = ViewBindings.findChildViewById(rootView, id);
      if (mineAppImg == null) {
        break missingId;
      }

      id = R.id.mine_app_name;
      TextView mineAppName = ViewBindings.findChildViewById(rootView, id);
      if (mineAppName == null) {
        break missingId;
      }

      id = R.id.mine_app_version;
      TextView mineAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (mineAppVersion == null) {
        break missingId;
      }

      id = R.id.mine_dj_id;
      TextView mineDjId = ViewBindings.findChildViewById(rootView, id);
      if (mineDjId == null) {
        break missingId;
      }

      id = R.id.mine_lin;
      LinearLayout mineLin = ViewBindings.findChildViewById(rootView, id);
      if (mineLin == null) {
        break missingId;
      }

      id = R.id.mine_lin_privacy;
      LinearLayout mineLinPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mineLinPrivacy == null) {
        break missingId;
      }

      id = R.id.mine_lin_user_fb;
      LinearLayout mineLinUserFb = ViewBindings.findChildViewById(rootView, id);
      if (mineLinUserFb == null) {
        break missingId;
      }

      id = R.id.mine_lin_user_pro;
      LinearLayout mineLinUserPro = ViewBindings.findChildViewById(rootView, id);
      if (mineLinUserPro == null) {
        break missingId;
      }

      id = R.id.mine_text_center;
      TextView mineTextCenter = ViewBindings.findChildViewById(rootView, id);
      if (mineTextCenter == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new FragmentMineBinding((LinearLayout) rootView, mineAppImg, mineAppName,
          mineAppVersion, mineDjId, mineLin, mineLinPrivacy, mineLinUserFb, mineLinUserPro,
          mineTextCenter);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
