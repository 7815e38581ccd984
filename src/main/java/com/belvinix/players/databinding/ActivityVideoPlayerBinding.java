/*
 * Declares the player layout's list and TyVideo view and its one view-model variable, mvm, with a
 * getter, and leaves binding to a subclass. Instances come from the inflate overloads or, for a
 * view already inflated from this layout, from bind.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.R;
import com.belvinix.players.ui.myview.TyVideo;
import com.belvinix.players.ui.viewmodel.MainViewModel;

/**
 * Base type for activity_video_player: the player and the playlist, whose adapter comes from
 * mvm.playListAdapter.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ListView listview;

  @NonNull
  public final TyVideo tyVideo;

  @Bindable
  protected MainViewModel mMvm;

  /**
   * The subclass supplies both views already cast from its slots, plus its observed-field count.
   */
  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listview, TyVideo tyVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.tyVideo = tyVideo;
  }

  public abstract void setMvm(@Nullable MainViewModel mvm);

  @Nullable
  public MainViewModel getMvm() {
    return mMvm;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_video_player through the library with the default component.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    // Binds an existing view inflated from activity_video_player, casting the library's result to
    // this type.
    return (ActivityVideoPlayerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_player);
  }
}
