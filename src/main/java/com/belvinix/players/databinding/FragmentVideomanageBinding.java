/*
 * Declares the data-binding contract for the fragment_videomanage layout. It exposes a GridView, a
 * LottieAnimationView with its text, a FrameLayout and a ConstraintLayout, plus two bindable
 * variables: a MainViewModel and a VideoViewModel. The concrete subclass supplies both setters,
 * and the getters read the protected fields it writes. The static inflate and bind methods
 * delegate to ViewDataBinding with R.layout.fragment_videomanage, and overloads without a
 * component use DataBindingUtil's default component.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belvinix.players.R;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;

public abstract class FragmentVideomanageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout feedContainerManageVideo;

  @NonNull
  public final GridView gridTool;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView lottieText;

  @NonNull
  public final ConstraintLayout videoManageAds;

  /**
   * Bindable variable with its own BR id; null until setMvm runs.
   */
  @Bindable
  protected MainViewModel mMvm;

  /**
   * Bindable variable whose LiveData supplies the grid adapter; null until setVvm runs.
   */
  @Bindable
  protected VideoViewModel mVvm;

  protected FragmentVideomanageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout feedContainerManageVideo, GridView gridTool,
      LottieAnimationView lottieAnimationView, TextView lottieText,
      ConstraintLayout videoManageAds) {
    // _localFieldCount is the number of observable fields the subclass tracks; it passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedContainerManageVideo = feedContainerManageVideo;
    this.gridTool = gridTool;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieText = lottieText;
    this.videoManageAds = videoManageAds;
  }

  /**
   * The implementation only stores the value; it does not schedule a rebind.
   */
  public abstract void setMvm(@Nullable MainViewModel mvm);

  @Nullable
  public MainViewModel getMvm() {
    return mMvm;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVvm(@Nullable VideoViewModel vvm);

  @Nullable
  public VideoViewModel getVvm() {
    return mVvm;
  }

  @NonNull
  public static FragmentVideomanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideomanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, adding the view to root when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentVideomanageBinding>inflateInternal(inflater, R.layout.fragment_videomanage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideomanageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideomanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideomanageBinding>inflateInternal(inflater, R.layout.fragment_videomanage, null, false, component);
  }

  public static FragmentVideomanageBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_videomanage view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideomanageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for this layout id being a
    // FragmentVideomanageBinding.
    return (FragmentVideomanageBinding)bind(component, view, R.layout.fragment_videomanage);
  }
}
