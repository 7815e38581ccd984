/*
 * Gives typed access to a layout whose root is a LinearLayout holding one required TextView. Both
 * inflate overloads end in bind, which looks the TextView up by id. It then either builds the
 * immutable holder or throws, so a holder never carries a null view.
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

public final class PlayersComBelvinixPlayersZjdsiab26ActivityXoeown13Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextUkeeey;

  private PlayersComBelvinixPlayersZjdsiab26ActivityXoeown13Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextUkeeey) {
    this.rootView = rootView;
    this.tvTextUkeeey = tvTextUkeeey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityXoeown13Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityXoeown13Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false holds off attaching
    // until the explicit addView below. If attachToParent is true, parent must not be null, or the
    // addView call fails.
    View root = inflater.inflate(R.layout.players_com_belvinix_players_zjdsiab26_activity_xoeown13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityXoeown13Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_text_ukeeey;
      TextView tvTextUkeeey = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUkeeey == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; any other root type raises
      // ClassCastException instead.
      return new PlayersComBelvinixPlayersZjdsiab26ActivityXoeown13Binding((LinearLayout) rootView,
          tvTextUkeeey);
    }
    // getResourceName turns the saved id into text of the form package:id/tv_text_ukeeey for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
