/*
 * Binds the fragment_allmusic layout: a ListView for the entries plus a Lottie animation view and
 * its caption text, under a ConstraintLayout root. inflate builds the tree and passes the root to
 * bind. bind looks up the three ids in order and throws on the first missing one.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvinix.players.R;

/**
 * Every field is set once by bind, so none of them is null on a returned instance.
 */
public final class FragmentAllmusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView lottieText;

  private FragmentAllmusicBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listview,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView lottieText) {
    this.rootView = rootView;
    this.listview = listview;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieText = lottieText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllmusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only touched when attachToParent is true, and must then be non-null.
   */
  @NonNull
  public static FragmentAllmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout root that bind casts; attachment, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_allmusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllmusicBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottie_text;
      TextView lottieText = ViewBindings.findChildViewById(rootView, id);
      if (lottieText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentAllmusicBinding((ConstraintLayout) rootView, listview, lottieAnimationView,
          lottieText);
    }
    // Converts the id that failed into its resource name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
