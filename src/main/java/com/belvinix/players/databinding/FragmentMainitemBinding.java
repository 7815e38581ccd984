/*
 * Declares the typed view handles and the vvm variable of the fragment_mainitem layout, and leaves
 * the binding logic to a generated subclass. Callers inflate through the static inflate method and
 * then hand it a VideoViewModel with setVvm. The subclass reads the list adapter from that model
 * and puts it on listview.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belvinix.players.R;
import com.belvinix.players.ui.viewmodel.VideoViewModel;

/**
 * Base type for fragment_mainitem: the list of all videos, its list adapter bound to vvm.mainListAdapter.
 */
public abstract class FragmentMainitemBinding extends ViewDataBinding {
  @NonNull
  public final ListView listview;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView lottieText;

  @NonNull
  public final TextView move;

  @Bindable
  protected VideoViewModel mVvm;

  /**
   * The three leading arguments go straight to ViewDataBinding. _localFieldCount is how many
   * observable fields the subclass tracks, and the four views arrive already found by the
   * subclass.
   */
  protected FragmentMainitemBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listview, LottieAnimationView lottieAnimationView, TextView lottieText, TextView move) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieText = lottieText;
    this.move = move;
  }

  public abstract void setVvm(@Nullable VideoViewModel vvm);

  @NonNull
  public static FragmentMainitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal returns the generated subclass for R.layout.fragment_mainitem, built through
    // the default binding component.
    return ViewDataBinding.<FragmentMainitemBinding>inflateInternal(inflater, R.layout.fragment_mainitem, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
