/*
 * Provides typed access to a layout made of a LinearLayout root and one required TextView.
 * Whichever inflate overload is used, the view goes to bind. bind finds the TextView by id and
 * returns an immutable holder, or throws naming that id when it is absent.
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

public final class PlayersComBelvinixPlayersZjdsiab26ActivityZofpzqb42Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextEfkfdj;

  private PlayersComBelvinixPlayersZjdsiab26ActivityZofpzqb42Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextEfkfdj) {
    this.rootView = rootView;
    this.tvTextEfkfdj = tvTextEfkfdj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityZofpzqb42Binding inflate(
      @NonNull LayoutInflater inflater) {
    // The parentless overload yields a root with no container layout params, left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityZofpzqb42Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit addView does it and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.players_com_belvinix_players_zjdsiab26_activity_zofpzqb42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityZofpzqb42Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_text_efkfdj;
      // Only descendants of rootView are searched, so a matching id on the root itself would not
      // be found.
      TextView tvTextEfkfdj = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEfkfdj == null) {
        break missingId;
      }

      return new PlayersComBelvinixPlayersZjdsiab26ActivityZofpzqb42Binding((LinearLayout) rootView,
          tvTextEfkfdj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
