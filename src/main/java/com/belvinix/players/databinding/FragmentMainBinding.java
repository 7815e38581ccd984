/*
 * Declares the views of the main hub fragment layout and its one view-model variable, and leaves
 * binding to a subclass. inflate passes R.layout.fragment_main to the data binding library with
 * the default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belvinix.players.R;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Base type for fragment_main: the video hub with its search box and tabs.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MainViewModel mMvm;

  /**
   * The subclass passes the five views it found, cast from their slots, and its observed-field
   * count.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView edit, ImageView exit, LinearLayout lin1, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.exit = exit;
    this.lin1 = lin1;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setMvm(@Nullable MainViewModel mvm);

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves attaching to the caller, who can then add the view itself.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
