package com.belvinix.players;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvinix.players.databinding.ActivityEditPassWordBinding;
import com.belvinix.players.databinding.ActivityImageManageBinding;
import com.belvinix.players.databinding.ActivityVideoManageBinding;

/**
 * What the data binding compiler would generate for the app: one case per data-binding layout,
 * checked against the root tag "layout/NAME_0" that the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        switch (layoutId) {
            case R.layout.activity_music:
                return tagged(tag, "activity_music") ? new com.belvinix.players.databinding.ActivityMusicBindingImpl(component, view) : null;
            case R.layout.activity_music_list:
                return tagged(tag, "activity_music_list") ? new com.belvinix.players.databinding.ActivityMusicListBindingImpl(component, view) : null;
            case R.layout.activity_video_player:
                if (tagged(tag, "activity_video_player")) return new com.belvinix.players.databinding.ActivityVideoPlayerBindingImpl(component, view);
            case R.layout.activity_edit_pass_word:
                if (tagged(tag, "activity_edit_pass_word")) return new ActivityEditPassWordBinding(component, view);
                break;
            case R.layout.activity_video_manage:
                if (tagged(tag, "activity_video_manage")) return new ActivityVideoManageBinding(component, view);
                break;
            case R.layout.activity_image_manage:
                if (tagged(tag, "activity_image_manage")) return new ActivityImageManageBinding(component, view);
                break;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag == null ? "" : tag) {
            case "layout/activity_music_0": return R.layout.activity_music;
            case "layout/activity_music_list_0": return R.layout.activity_music_list;
            case "layout/activity_video_player_0": return R.layout.activity_video_player;
            case "layout/activity_edit_pass_word_0": return R.layout.activity_edit_pass_word;
            case "layout/activity_video_manage_0": return R.layout.activity_video_manage;
            case "layout/activity_image_manage_0": return R.layout.activity_image_manage;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        switch (id) {
            case BR._all: return "_all";
            case BR.mvm: return "mvm";
            case BR.vvm: return "vvm";
            default: return null;
        }
    }

    private static boolean tagged(Object tag, String layout) {
        if (("layout/" + layout + "_0").equals(tag)) {
            return true;
        }
        throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
}
