/*
 * Wraps a layout whose root is a LinearLayout with a single required TextView, exposing both as
 * typed fields. Each inflate path hands the new view to bind. bind resolves the TextView by id and
 * builds the holder, or throws with the missing id's name, so no half-filled holder is returned.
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

public final class PlayersComBelvinixPlayersZjdsiab26ActivityYxufmab26Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextPuqoxh;

  private PlayersComBelvinixPlayersZjdsiab26ActivityYxufmab26Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextPuqoxh) {
    this.rootView = rootView;
    this.tvTextPuqoxh = tvTextPuqoxh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityYxufmab26Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityYxufmab26Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params; attaching waits for
    // the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.players_com_belvinix_players_zjdsiab26_activity_yxufmab26, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityYxufmab26Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_text_puqoxh;
      TextView tvTextPuqoxh = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPuqoxh == null) {
        break missingId;
      }

      // The root must really be a LinearLayout for this cast; a different type throws
      // ClassCastException.
      return new PlayersComBelvinixPlayersZjdsiab26ActivityYxufmab26Binding((LinearLayout) rootView,
          tvTextPuqoxh);
    }
    // The id left from the failed lookup becomes a readable name such as
    // package:id/tv_text_puqoxh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
