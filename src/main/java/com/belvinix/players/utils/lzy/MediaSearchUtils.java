package com.belvinix.players.utils.lzy;

import android.content.Context;

import com.belvinix.players.bean.lzy.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the device's videos by name. The MediaStore list is read once by initCache.
 */
public class MediaSearchUtils {

    private static List<Video> cache;

    public static void initCache(Context context) {
        cache = VideoUtil.getAllVideos(context);
    }

    /**
     * Videos whose display name contains the keyword, ignoring case, in MediaStore order.
     */
    public static List<Video> searchVideosByKeyword(Context context, String keyword) {
        if (cache == null) {
            initCache(context);
        }
        String key = keyword.toLowerCase(Locale.ROOT);
        List<Video> result = new ArrayList<>();
        for (Video video : cache) {
            String name = video.getDisplayName();
            if (name != null && name.toLowerCase(Locale.ROOT).contains(key)) {
                result.add(video);
            }
        }
        return result;
    }
}
