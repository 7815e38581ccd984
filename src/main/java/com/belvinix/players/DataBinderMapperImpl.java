/*
 * Connects layout resource ids, root view tags and BR variable ids to the app's data-binding
 * classes, so a binding object can be produced for an inflated layout. getDataBinder selects the
 * binding class for a layout id and validates the root view's tag through tagged before
 * constructing it. getLayoutId does the reverse lookup from a root tag string, and
 * convertBrIdToString turns a BR id back into its variable name. The class holds no state, so
 * every call is a pure lookup.
 */
package com.belvinix.players;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.databinding.ActivityEditPassWordBinding;
import com.belvinix.players.databinding.ActivityGifBinding;
import com.belvinix.players.databinding.ActivityImageManageBinding;
import com.belvinix.players.databinding.ActivityMusicBindingImpl;
import com.belvinix.players.databinding.ActivityMusicListBindingImpl;
import com.belvinix.players.databinding.ActivityRepositoryBinding;
import com.belvinix.players.databinding.ActivitySearchBindingImpl;
import com.belvinix.players.databinding.ActivityTransferBinding;
import com.belvinix.players.databinding.ActivityVideoListBindingImpl;
import com.belvinix.players.databinding.ActivityVideoManageBinding;
import com.belvinix.players.databinding.ActivityVideoPlayerBindingImpl;
import com.belvinix.players.databinding.FragmentCollectBindingImpl;
import com.belvinix.players.databinding.FragmentMainBindingImpl;
import com.belvinix.players.databinding.FragmentMainitemBindingImpl;
import com.belvinix.players.databinding.FragmentPrivateBindingImpl;
import com.belvinix.players.databinding.FragmentVideomanageBindingImpl;

/**
 * What the data binding compiler would generate for the app: one case per data-binding layout,
 * checked against the root tag "layout/NAME_0" that the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and shared by every case below; tagged throws rather than returning
        // false, so a listed layout whose root tag does not match ends in an
        // IllegalArgumentException instead of null.
        Object tag = view.getTag();
        // For example, layout activity_gif with root tag "layout/activity_gif_0" yields a new
        // ActivityGifBinding. Layouts with an abstract binding base (music, search, fragments)
        // construct the Impl subclass, while the others construct the binding class itself.
        switch (layoutId) {
            case R.layout.activity_music:
                return tagged(tag, "activity_music") ? new ActivityMusicBindingImpl(component, view) : null;
            case R.layout.activity_music_list:
                return tagged(tag, "activity_music_list") ? new ActivityMusicListBindingImpl(component, view) : null;
            case R.layout.activity_video_player:
                return tagged(tag, "activity_video_player") ? new ActivityVideoPlayerBindingImpl(component, view) : null;
            case R.layout.activity_edit_pass_word:
                return tagged(tag, "activity_edit_pass_word") ? new ActivityEditPassWordBinding(component, view) : null;
            case R.layout.activity_video_manage:
                return tagged(tag, "activity_video_manage") ? new ActivityVideoManageBinding(component, view) : null;
            case R.layout.activity_image_manage:
                return tagged(tag, "activity_image_manage") ? new ActivityImageManageBinding(component, view) : null;
            case R.layout.fragment_collect:
                return tagged(tag, "fragment_collect") ? new FragmentCollectBindingImpl(component, view) : null;
            case R.layout.fragment_private:
                return tagged(tag, "fragment_private") ? new FragmentPrivateBindingImpl(component, view) : null;
            case R.layout.fragment_videomanage:
                return tagged(tag, "fragment_videomanage") ? new FragmentVideomanageBindingImpl(component, view) : null;
            case R.layout.fragment_main:
                return tagged(tag, "fragment_main") ? new FragmentMainBindingImpl(component, view) : null;
            case R.layout.fragment_mainitem:
                return tagged(tag, "fragment_mainitem") ? new FragmentMainitemBindingImpl(component, view) : null;
            case R.layout.activity_video_list:
                return tagged(tag, "activity_video_list") ? new ActivityVideoListBindingImpl(component, view) : null;
            case R.layout.activity_search:
                return tagged(tag, "activity_search") ? new ActivitySearchBindingImpl(component, view) : null;
            case R.layout.activity_transfer:
                return tagged(tag, "activity_transfer") ? new ActivityTransferBinding(component, view) : null;
            case R.layout.activity_gif:
                return tagged(tag, "activity_gif") ? new ActivityGifBinding(component, view) : null;
            case R.layout.activity_repository:
                return tagged(tag, "activity_repository") ? new ActivityRepositoryBinding(component, view) : null;
        }
        // Any layout id without a case here gets no binding, including activity_main, whose views
        // go through ActivityMainBinding.bind instead.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root form returns null for every layout id, so none of the layouts above can
        // be bound from an array of roots.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is switched on as an empty string, which avoids the NullPointerException a
        // string switch throws on null and matches no case.
        switch (tag == null ? "" : tag) {
            // Each tag is "layout/" + layout name + "_0", the same form tagged builds. For example
            // "layout/fragment_main_0" gives R.layout.fragment_main.
            case "layout/activity_music_0": return R.layout.activity_music;
            case "layout/activity_music_list_0": return R.layout.activity_music_list;
            case "layout/activity_video_player_0": return R.layout.activity_video_player;
            case "layout/activity_edit_pass_word_0": return R.layout.activity_edit_pass_word;
            case "layout/activity_video_manage_0": return R.layout.activity_video_manage;
            case "layout/activity_image_manage_0": return R.layout.activity_image_manage;
            case "layout/fragment_collect_0": return R.layout.fragment_collect;
            case "layout/fragment_private_0": return R.layout.fragment_private;
            case "layout/fragment_videomanage_0": return R.layout.fragment_videomanage;
            case "layout/fragment_main_0": return R.layout.fragment_main;
            case "layout/fragment_mainitem_0": return R.layout.fragment_mainitem;
            case "layout/activity_video_list_0": return R.layout.activity_video_list;
            case "layout/activity_search_0": return R.layout.activity_search;
            case "layout/activity_transfer_0": return R.layout.activity_transfer;
            case "layout/activity_gif_0": return R.layout.activity_gif;
            case "layout/activity_repository_0": return R.layout.activity_repository;
        }
        // 0 stands for "no data-binding layout": returned for unknown tags, null tags and the
        // empty string.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Inverse of the constants in BR: 0 gives "_all", 1 "mvm", 2 "vvm", and any other id, such
        // as 3, gives null.
        switch (id) {
            case BR._all: return "_all";
            case BR.mvm: return "mvm";
            case BR.vvm: return "vvm";
            default: return null;
        }
    }

    private static boolean tagged(Object tag, String layout) {
        // equals is called on the built string, so a null tag simply compares false and reaches
        // the throw. For example, layout "activity_music" expects exactly
        // "layout/activity_music_0"; anything else produces a message ending in the received tag,
        // such as "Received: null".
        if (("layout/" + layout + "_0").equals(tag)) {
            return true;
        }
        throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
}
