/*
 * Declares the data-binding contract for the fragment_collect layout: typed fields for its views
 * plus two bindable view-model variables. Callers get an instance through the static inflate or
 * bind methods, which route through ViewDataBinding and return the concrete subclass for that
 * layout. The setters are left abstract so that subclass decides which variable changes trigger a
 * rebind.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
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

/**
 * Abstract because the setters and binding logic live in FragmentCollectBindingImpl; this type
 * only fixes the fields and factory methods.
 */
public abstract class FragmentCollectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout collectAds;

  @NonNull
  public final ListView collectList;

  @NonNull
  public final FrameLayout feedContainerCollectVideo;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final TextView t1;

  /**
   * Read back by getMvm; only the subclass writes it, through setMvm.
   */
  @Bindable
  protected MainViewModel mMvm;

  /**
   * The video view model; its collect list adapter is what the subclass pushes into collectList.
   */
  @Bindable
  protected VideoViewModel mVvm;

  /**
   * The view arguments arrive already resolved by the subclass; _localFieldCount is passed on to
   * ViewDataBinding.
   */
  protected FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout collectAds, ListView collectList, FrameLayout feedContainerCollectVideo,
      LottieAnimationView lottieAnimationView2, TextView t1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectAds = collectAds;
    this.collectList = collectList;
    this.feedContainerCollectVideo = feedContainerCollectVideo;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.t1 = t1;
  }

  /**
   * Subclasses decide whether setting this value also marks the binding dirty.
   */
  public abstract void setMvm(@Nullable MainViewModel mvm);

  @Nullable
  public MainViewModel getMvm() {
    return mMvm;
  }

  public abstract void setVvm(@Nullable VideoViewModel vvm);

  @Nullable
  public VideoViewModel getVvm() {
    return mVvm;
  }

  /**
   * Uses the default binding component, so callers need not supply one.
   */
  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_collect through inflateInternal, which returns the binding for the new root.
   */
  @NonNull
  @Deprecated
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectBinding>inflateInternal(inflater, R.layout.fragment_collect, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and no attachment.
   */
  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectBinding>inflateInternal(inflater, R.layout.fragment_collect, null, false, component);
  }

  /**
   * Binds an already inflated fragment_collect view using the default component.
   */
  public static FragmentCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_collect, whose layout id is passed
    // along.
    return (FragmentCollectBinding)bind(component, view, R.layout.fragment_collect);
  }
}
