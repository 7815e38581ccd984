/*
 * Inflates one layout with a LinearLayout root and one required TextView and exposes both as typed
 * fields; both inflate overloads end in bind, so an instance only exists once that TextView has
 * been found.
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

public final class PlayersComBelvinixPlayersTzjwqrb43ActivitySrqenq16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextCwnpym;

  private PlayersComBelvinixPlayersTzjwqrb43ActivitySrqenq16Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextCwnpym) {
    this.rootView = rootView;
    this.tvTextCwnpym = tvTextCwnpym;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivitySrqenq16Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and the caller must add it to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivitySrqenq16Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens in the next
    // step via addView.
    View root = inflater.inflate(R.layout.players_com_belvinix_players_tzjwqrb43_activity_srqenq16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersComBelvinixPlayersTzjwqrb43ActivitySrqenq16Binding bind(
      @NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the shared throw below; a found view
    // returns from inside it.
    missingId: {
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_cwnpym);
      if (textView == null) {
        id = R.id.tv_text_cwnpym;
        break missingId;
      }
      return new PlayersComBelvinixPlayersTzjwqrb43ActivitySrqenq16Binding((LinearLayout) rootView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
