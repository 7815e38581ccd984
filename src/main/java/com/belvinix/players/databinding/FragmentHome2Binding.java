/*
 * Binds the fragment_home2 layout to typed fields. inflate builds the view tree from that
 * resource, and bind looks up twelve required child views in a fixed order. If all are found, they
 * are passed with the NestedScrollView root to the private constructor; if not, bind throws a
 * NullPointerException naming the first missing id. Callers reach the children through the public
 * final fields and the scrolling root through getRoot.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;
import com.github.mitavo.TickerLayout.MarqueeLayout;

public final class FragmentHome2Binding implements ViewBinding {
  /**
   * The view given to bind, cast to NestedScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivReflush;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MarqueeLayout mlMarquee;

  @NonNull
  public final LinearLayout noxiaomi;

  @NonNull
  public final RelativeLayout rlIconRepeca;

  @NonNull
  public final RelativeLayout rlPasswordSettings;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final LinearLayout xiaomi;

  @NonNull
  public final RelativeLayout xiaomiPassword;

  @NonNull
  public final RelativeLayout xiaomiRlVideo;

  /**
   * Private, so only bind creates instances, and each of the twelve fields is set exactly once
   * from a view bind found.
   */
  private FragmentHome2Binding(@NonNull NestedScrollView rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivReflush, @NonNull ImageView ivRight,
      @NonNull MarqueeLayout mlMarquee, @NonNull LinearLayout noxiaomi,
      @NonNull RelativeLayout rlIconRepeca, @NonNull RelativeLayout rlPasswordSettings,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvImage,
      @NonNull LinearLayout xiaomi, @NonNull RelativeLayout xiaomiPassword,
      @NonNull RelativeLayout xiaomiRlVideo) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivReflush = ivReflush;
    this.ivRight = ivRight;
    this.mlMarquee = mlMarquee;
    this.noxiaomi = noxiaomi;
    this.rlIconRepeca = rlIconRepeca;
    this.rlPasswordSettings = rlPasswordSettings;
    this.rlVideo = rlVideo;
    this.rvImage = rvImage;
    this.xiaomi = xiaomi;
    this.xiaomiPassword = xiaomiPassword;
    this.xiaomiRlVideo = xiaomiRlVideo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a free-standing root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects;
    // passing the parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    // attachToParent true with a null parent is not allowed, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // All twelve lookups break to the same exit, so the method reports only the earliest missing
    // id in this order. For example, if rv_image and xiaomi_rl_video are both absent, the first
    // eight views are found and dropped, id stops at R.id.rv_image, and the later ids are never
    // checked.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_reflush;
      ImageView ivReflush = ViewBindings.findChildViewById(rootView, id);
      if (ivReflush == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ml_marquee;
      MarqueeLayout mlMarquee = ViewBindings.findChildViewById(rootView, id);
      if (mlMarquee == null) {
        break missingId;
      }

      id = R.id.noxiaomi;
      LinearLayout noxiaomi = ViewBindings.findChildViewById(rootView, id);
      if (noxiaomi == null) {
        break missingId;
      }

      id = R.id.rl_icon_repeca;
      RelativeLayout rlIconRepeca = ViewBindings.findChildViewById(rootView, id);
      if (rlIconRepeca == null) {
        break missingId;
      }

      id = R.id.rl_password_settings;
      RelativeLayout rlPasswordSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordSettings == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.xiaomi;
      LinearLayout xiaomi = ViewBindings.findChildViewById(rootView, id);
      if (xiaomi == null) {
        break missingId;
      }

      id = R.id.xiaomi_password;
      RelativeLayout xiaomiPassword = ViewBindings.findChildViewById(rootView, id);
      if (xiaomiPassword == null) {
        break missingId;
      }

      id = R.id.xiaomi_rl_video;
      RelativeLayout xiaomiRlVideo = ViewBindings.findChildViewById(rootView, id);
      if (xiaomiRlVideo == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found; a root that is not a
      // NestedScrollView throws ClassCastException here rather than the missing-view error.
      return new FragmentHome2Binding((NestedScrollView) rootView, ivLeft, ivReflush, ivRight,
          mlMarquee, noxiaomi, rlIconRepeca, rlPasswordSettings, rlVideo, rvImage, xiaomi,
          xiaomiPassword, xiaomiRlVideo);
    }
    // getResourceName maps the id left by the break to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
