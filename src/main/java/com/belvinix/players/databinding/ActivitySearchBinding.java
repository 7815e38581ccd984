/*
 * Declares the ten view handles and the two view-model variables of the search layout, and leaves
 * it to a subclass to bind them. Callers get an instance from inflate, which passes the layout to
 * the data binding library. The result exposes the views as final fields and takes the view models
 * through setMvm and setVvm.
 */
package com.belvinix.players.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.R;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.belvinix.players.widget.lzy.FlowLayout;

/**
 * Base type for activity_search: search box, history and results, the list adapter bound to vvm.searchListAdapter.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView del;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final FlowLayout flawLayout;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final FrameLayout searchAds;

  @NonNull
  public final TextView searchSs;

  @NonNull
  public final View zw;

  /**
   * Set only through setMvm, which the subclass implements.
   */
  @Bindable
  protected MainViewModel mMvm;

  /**
   * Set only through setVvm; the subclass reads it to find the list adapter LiveData.
   */
  @Bindable
  protected VideoViewModel mVvm;

  /**
   * The subclass finds every view first and casts each one out of its slot array. _localFieldCount
   * is how many observable fields it watches; the shown subclass passes 1.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancel, ImageView del, EditText edit, ImageView exit, FlowLayout flawLayout, ListView listview, RelativeLayout rela, FrameLayout searchAds, TextView searchSs, View zw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.del = del;
    this.edit = edit;
    this.exit = exit;
    this.flawLayout = flawLayout;
    this.listview = listview;
    this.rela = rela;
    this.searchAds = searchAds;
    this.searchSs = searchSs;
    this.zw = zw;
  }

  public abstract void setMvm(@Nullable MainViewModel mvm);

  public abstract void setVvm(@Nullable VideoViewModel vvm);

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.activity_search with the default binding component. The library picks the
    // concrete binding class for that layout and returns it typed as this base.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
