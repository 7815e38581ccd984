/*
 * Declares the single list view and the two view-model variables of the video list layout, and
 * leaves their binding to a subclass. inflate passes the layout to the data binding library, which
 * returns the concrete binding.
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
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;

/**
 * Base type for activity_video_list: one folder's videos, the list adapter bound to vvm.videoListAdapter.
 */
public abstract class ActivityVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ListView collectList;

  @Bindable
  protected MainViewModel mMvm;

  @Bindable
  protected VideoViewModel mVvm;

  /**
   * The subclass passes the list it found and its count of observed fields.
   */
  protected ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView collectList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectList = collectList;
  }

  public abstract void setMvm(@Nullable MainViewModel mvm);

  public abstract void setVvm(@Nullable VideoViewModel vvm);

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, adding the view to a parent is
    // left to the caller.
    return ViewDataBinding.<ActivityVideoListBinding>inflateInternal(inflater, R.layout.activity_video_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
