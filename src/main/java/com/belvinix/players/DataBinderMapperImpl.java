package com.belvinix.players;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the data binding compiler would generate for the app: one case per data-binding layout,
 * checked against the root tag "layout/NAME_0" that the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        switch (layoutId) {
            case R.layout.fragment_collect:
                if (tagged(tag, "fragment_collect")) return new com.belvinix.players.databinding.FragmentCollectBindingImpl(component, view);
                break;
            case R.layout.fragment_private:
                if (tagged(tag, "fragment_private")) return new com.belvinix.players.databinding.FragmentPrivateBindingImpl(component, view);
                break;
            case R.layout.fragment_videomanage:
                if (tagged(tag, "fragment_videomanage")) return new com.belvinix.players.databinding.FragmentVideomanageBindingImpl(component, view);
                break;
            case R.layout.fragment_main:
                if (tagged(tag, "fragment_main")) return new com.belvinix.players.databinding.FragmentMainBindingImpl(component, view);
                break;
            case R.layout.fragment_mainitem:
                if (tagged(tag, "fragment_mainitem")) return new com.belvinix.players.databinding.FragmentMainitemBindingImpl(component, view);
                break;
            case R.layout.activity_video_list:
                if (tagged(tag, "activity_video_list")) return new com.belvinix.players.databinding.ActivityVideoListBindingImpl(component, view);
                break;
            case R.layout.activity_search:
                if (tagged(tag, "activity_search")) return new com.belvinix.players.databinding.ActivitySearchBindingImpl(component, view);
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
            case "layout/fragment_collect_0": return R.layout.fragment_collect;
            case "layout/fragment_private_0": return R.layout.fragment_private;
            case "layout/fragment_videomanage_0": return R.layout.fragment_videomanage;
            case "layout/fragment_main_0": return R.layout.fragment_main;
            case "layout/fragment_mainitem_0": return R.layout.fragment_mainitem;
            case "layout/activity_video_list_0": return R.layout.activity_video_list;
            case "layout/activity_search_0": return R.layout.activity_search;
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
