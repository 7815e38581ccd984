/*
 * Holds typed references to a layout with a LinearLayout root and one required TextView. Both
 * inflate overloads finish in bind, which finds the TextView by id beneath the root. bind then
 * builds the immutable holder, or throws an exception naming the id that could not be found.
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

public final class PlayersComBelvinixPlayersZjdsiab26ActivityZafjtx23Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextHveryl;

  private PlayersComBelvinixPlayersZjdsiab26ActivityZafjtx23Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextHveryl) {
    this.rootView = rootView;
    this.tvTextHveryl = tvTextHveryl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityZafjtx23Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityZafjtx23Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so only the explicit addView attaches; with
    // attachToParent true and a null parent that call fails.
    View root = inflater.inflate(R.layout.players_com_belvinix_players_zjdsiab26_activity_zafjtx23, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersComBelvinixPlayersZjdsiab26ActivityZafjtx23Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_text_hveryl;
      // The lookup skips rootView itself and searches only its descendants, so the TextView must
      // sit below the root.
      TextView tvTextHveryl = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHveryl == null) {
        break missingId;
      }

      return new PlayersComBelvinixPlayersZjdsiab26ActivityZafjtx23Binding((LinearLayout) rootView,
          tvTextHveryl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
