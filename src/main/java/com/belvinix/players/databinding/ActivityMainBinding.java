/*
 * View binding for the main screen, built without data binding, so it never passes through
 * DataBinderMapperImpl. bind looks up nine ids below the root in a fixed order and passes the
 * results to the private constructor, which assigns them by the same index. inflate inflates the
 * layout and then calls bind, so both entry points share the same checks.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvinix.players.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final LinearLayout mainPlaybarLinear;

  @NonNull
  public final RelativeLayout mainPlaybarRelative;

  @NonNull
  public final TextView musicFloatingArtist;

  @NonNull
  public final TextView musicFloatingName;

  @NonNull
  public final TextView musicFloatingNext;

  @NonNull
  public final TextView musicFloatingPlay;

  @NonNull
  public final TextView musicFloatingPre;

  @NonNull
  public final ViewPager viewPager;

  /**
   * v must follow the order of the ids array in bind: index 0 is bottom_nav and index 8 is
   * view_pager.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View[] v) {
    this.rootView = rootView;
    this.bottomNav = (BottomNavigationView) v[0];
    this.mainPlaybarLinear = (LinearLayout) v[1];
    this.mainPlaybarRelative = (RelativeLayout) v[2];
    this.musicFloatingArtist = (TextView) v[3];
    this.musicFloatingName = (TextView) v[4];
    this.musicFloatingNext = (TextView) v[5];
    this.musicFloatingPlay = (TextView) v[6];
    this.musicFloatingPre = (TextView) v[7];
    this.viewPager = (ViewPager) v[8];
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. Passing attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Order matters: the position of each id here is the index the constructor reads from.
    int[] ids = {R.id.bottom_nav, R.id.main_playbar_linear, R.id.main_playbar_relative,
        R.id.music_floating_artist, R.id.music_floating_name, R.id.music_floating_next,
        R.id.music_floating_play, R.id.music_floating_pre, R.id.view_pager};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first id not found stops the loop. The exception message carries the resource name in
      // package:type/entry form.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root itself must be a ConstraintLayout, or this cast throws.
    return new ActivityMainBinding((ConstraintLayout) rootView, views);
  }
}
