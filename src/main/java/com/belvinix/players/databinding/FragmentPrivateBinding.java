/*
 * Declares the data-binding contract for the fragment_private layout: public final references to
 * its views, plus one bindable VideoViewModel variable. The concrete subclass supplies setVvm, and
 * getVvm reads the protected field that the subclass writes. The static inflate and bind methods
 * delegate to ViewDataBinding, which looks up the concrete binding registered for
 * R.layout.fragment_private. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.R;
import com.belvinix.players.ui.viewmodel.VideoViewModel;

public abstract class FragmentPrivateBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final FrameLayout flContent3;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView move;

  @NonNull
  public final TextView move2;

  @NonNull
  public final LinearLayout selectType;

  @NonNull
  public final LinearLayout ss;

  @NonNull
  public final ImageView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final ImageView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView textView;

  @Bindable
  protected VideoViewModel mVvm;

  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout zw;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views are stored as passed, with no null checks here.
   */
  protected FragmentPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, ConstraintLayout constraintLayout, EditText edit,
      ImageView exit, FrameLayout flContent3, LinearLayout lin1, ListView listview, TextView move,
      TextView move2, LinearLayout selectType, LinearLayout ss, ImageView t1, TextView t2,
      ImageView t3, TextView t4, TextView textView, View view, LinearLayout zw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.constraintLayout = constraintLayout;
    this.edit = edit;
    this.exit = exit;
    this.flContent3 = flContent3;
    this.lin1 = lin1;
    this.listview = listview;
    this.move = move;
    this.move2 = move2;
    this.selectType = selectType;
    this.ss = ss;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.textView = textView;
    this.view = view;
    this.zw = zw;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the list
   * adapter is refreshed from the new model.
   */
  public abstract void setVvm(@Nullable VideoViewModel vvm);

  @Nullable
  public VideoViewModel getVvm() {
    return mVvm;
  }

  @NonNull
  public static FragmentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentPrivateBinding>inflateInternal(inflater, R.layout.fragment_private, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivateBinding>inflateInternal(inflater, R.layout.fragment_private, null, false, component);
  }

  public static FragmentPrivateBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_private view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for this layout id being a FragmentPrivateBinding.
    return (FragmentPrivateBinding)bind(component, view, R.layout.fragment_private);
  }
}
