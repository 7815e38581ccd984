/*
 * Wraps one layout whose root is a LinearLayout holding a required TextView; inflate builds the
 * view tree and passes it to bind, which checks the TextView and creates the holder.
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

public final class PlayersComBelvinixPlayersTzjwqrb43ActivitySvitvlb37Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWdeqhl;

  private PlayersComBelvinixPlayersTzjwqrb43ActivitySvitvlb37Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextWdeqhl) {
    this.rootView = rootView;
    this.tvTextWdeqhl = tvTextWdeqhl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivitySvitvlb37Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivitySvitvlb37Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches; the parent, when given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.players_com_belvinix_players_tzjwqrb43_activity_svitvlb37, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivitySvitvlb37Binding bind(
      @NonNull View rootView) {
    TextView tvTextWdeqhl = ViewBindings.findChildViewById(rootView, R.id.tv_text_wdeqhl);
    // A missing child ends in a NullPointerException whose message carries the resource name of
    // the absent ID, so a layout without it fails at bind time.
    if (tvTextWdeqhl == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_text_wdeqhl)));
    }

    return new PlayersComBelvinixPlayersTzjwqrb43ActivitySvitvlb37Binding((LinearLayout) rootView,
        tvTextWdeqhl);
  }
}
