/*
 * Holds the inflated views of one layout, a LinearLayout root and one TextView, after checking
 * that the TextView exists. inflate creates the tree and forwards it to bind, which is where the
 * check and construction happen.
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

public final class PlayersComBelvinixPlayersTzjwqrb43ActivityTqdqxg6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextTxoxik;

  /**
   * Private so that instances come only from bind, after the TextView lookup has succeeded.
   */
  private PlayersComBelvinixPlayersTzjwqrb43ActivityTqdqxg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextTxoxik) {
    this.rootView = rootView;
    this.tvTextTxoxik = tvTextTxoxik;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivityTqdqxg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) becomes inflate(inflater, null, false), so nothing is attached
    // and the root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivityTqdqxg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.players_com_belvinix_players_tzjwqrb43_activity_tqdqxg6, parent, false);
    // attachToParent true needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivityTqdqxg6Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_txoxik);
      if (textView == null) {
        id = R.id.tv_text_txoxik;
        break missingId;
      }
      return new PlayersComBelvinixPlayersTzjwqrb43ActivityTqdqxg6Binding((LinearLayout) rootView,
          textView);
    }
    // The ID saved before the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
