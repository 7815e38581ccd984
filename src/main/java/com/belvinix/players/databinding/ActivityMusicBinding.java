/*
 * Abstract base of the activity_music binding. It holds five views, given to it by
 * ActivityMusicBindingImpl through the protected constructor, plus the bindable vvm variable. The
 * static inflate and bind go through DataBindingUtil's default component, which resolves
 * R.layout.activity_music through the app's mapper to the Impl class. The concrete class decides
 * what setVvm does.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belvinix.players.R;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.google.android.material.tabs.TabLayout;

/** Base type for activity_music (variable vvm, bound to no view). */
public abstract class ActivityMusicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleMusic;

  @NonNull
  public final Toolbar toolbarMusic;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stored by the subclass's setVvm and read back by getVvm. It stays null until the variable is
   * set.
   */
  @Bindable
  protected VideoViewModel mVvm;

  protected ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, TabLayout tabLayout, TextView titleMusic, Toolbar toolbarMusic,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tabLayout = tabLayout;
    this.titleMusic = titleMusic;
    this.toolbarMusic = toolbarMusic;
    this.viewPager = viewPager;
  }

  public abstract void setVvm(@Nullable VideoViewModel vvm);

  @Nullable
  public VideoViewModel getVvm() {
    return mVvm;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component.
    return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMusicBinding bind(@NonNull View view) {
    // The mapper throws if the view's root tag does not match "layout/activity_music_0". If it
    // returns null, the cast lets null through to the caller.
    return (ActivityMusicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_music);
  }
}
