/*
 * Holds the root and the seven text views of the home layout, found once by id. bind looks up each
 * id in a fixed order and fails with a NullPointerException naming the first id it cannot find.
 * The inflate overloads inflate the layout and pass its root to bind.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinix.players.R;

/**
 * Views of R.layout.fragment_home (the home tiles).
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView GifAlbum;

  @NonNull
  public final TextView LocalAudio;

  @NonNull
  public final TextView constraintLayout;

  @NonNull
  public final TextView fileTransfer;

  @NonNull
  public final TextView gifGeneration;

  @NonNull
  public final TextView localVideo;

  @NonNull
  public final TextView privateVideo;

  /**
   * v must follow the order of the ids array in bind, since each field takes a fixed index.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView[] v) {
    this.rootView = rootView;
    this.GifAlbum = v[0];
    this.LocalAudio = v[1];
    this.constraintLayout = v[2];
    this.fileTransfer = v[3];
    this.gifGeneration = v[4];
    this.localVideo = v[5];
    this.privateVideo = v[6];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the call returns the layout's own root and not the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The order here sets each view's index, and through it the field it fills.
    int[] ids = {R.id.GifAlbum, R.id.LocalAudio, R.id.constraintLayout, R.id.file_transfer,
        R.id.gif_generation, R.id.local_video, R.id.private_video};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Searches the root's direct children for the id.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Turns the numeric id into its resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The cast requires the root of the layout to be a LinearLayout.
    return new FragmentHomeBinding((LinearLayout) rootView, views);
  }
}
