/*
 * Builds a typed holder for one layout: a LinearLayout root plus one required TextView. The
 * inflate overloads create the tree, optionally attach it, then call bind; bind can also be called
 * on an existing tree and either returns a holder or throws.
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

public final class PlayersComBelvinixPlayersTzjwqrb43ActivityTiwsmwb48Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextGrwwlz;

  private PlayersComBelvinixPlayersTzjwqrb43ActivityTiwsmwb48Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextGrwwlz) {
    this.rootView = rootView;
    this.tvTextGrwwlz = tvTextGrwwlz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root the holder was built with, ready to be placed in a view tree.
    return rootView;
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivityTiwsmwb48Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivityTiwsmwb48Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.players_com_belvinix_players_tzjwqrb43_activity_tiwsmwb48, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivityTiwsmwb48Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches beneath rootView by ID; a null result means the layout lacks this
      // view.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_grwwlz);
      if (textView == null) {
        id = R.id.tv_text_grwwlz;
        break missingId;
      }
      return new PlayersComBelvinixPlayersTzjwqrb43ActivityTiwsmwb48Binding((LinearLayout) rootView,
          textView);
    }
    // Reached only through the break above; the resource name makes the error message name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
