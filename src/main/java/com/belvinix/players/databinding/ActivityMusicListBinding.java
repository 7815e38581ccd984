/*
 * Abstract base of the activity_music_list binding. It holds the two images, the list and the
 * title, passed in by ActivityMusicListBindingImpl. The layout declares no variables. The static
 * inflate and bind resolve R.layout.activity_music_list through the default component and the
 * app's mapper.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.R;

/** Base type for activity_music_list (no variables). */
public abstract class ActivityMusicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView titile;

  /**
   * Field assignment is pure hand-off: the subclass decides which slot supplies each view.
   */
  protected ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView6, ImageView imageView7, ListView listview, TextView titile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.listview = listview;
    this.titile = titile;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMusicListBinding bind(@NonNull View view) {
    // Throws through the mapper if the root tag is not "layout/activity_music_list_0". The cast
    // passes on a null result.
    return (ActivityMusicListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_music_list);
  }
}
