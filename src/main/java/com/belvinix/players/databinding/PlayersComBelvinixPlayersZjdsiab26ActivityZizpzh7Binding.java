/*
 * Exposes a LinearLayout root and its one required TextView from a single layout. inflate always
 * routes through bind, which looks the TextView up by id. bind either constructs the immutable
 * holder or throws with the absent id's resource name, so both fields are non-null whenever a
 * holder exists.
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

public final class PlayersComBelvinixPlayersZjdsiab26ActivityZizpzh7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextJxmbof;

  private PlayersComBelvinixPlayersZjdsiab26ActivityZizpzh7Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextJxmbof) {
    this.rootView = rootView;
    this.tvTextJxmbof = tvTextJxmbof;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityZizpzh7Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityZizpzh7Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent just for layout params; attaching happens through addView below.
    // That call requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.players_com_belvinix_players_zjdsiab26_activity_zizpzh7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityZizpzh7Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_text_jxmbof;
      TextView tvTextJxmbof = ViewBindings.findChildViewById(rootView, id);
      if (tvTextJxmbof == null) {
        break missingId;
      }

      // The bound view must itself be a LinearLayout, otherwise this cast raises
      // ClassCastException.
      return new PlayersComBelvinixPlayersZjdsiab26ActivityZizpzh7Binding((LinearLayout) rootView,
          tvTextJxmbof);
    }
    // The failing id is converted to a name of the form package:id/tv_text_jxmbof for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
