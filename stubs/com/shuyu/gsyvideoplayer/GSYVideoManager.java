// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: the one engine of the
// process and the player view it reports to (the small player, or its full-screen copy).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static SystemPlayerManager player;
    private static GSYBaseVideoPlayer listener;

    /** Releases the engine playing now and starts preparing url for the given view. */
    public static void prepare(GSYBaseVideoPlayer view, String url, float speed) {
        releaseAllVideos();
        listener = view;
        player = PlayerFactory.getPlayManager();
        player.prepare(url, speed, new SystemPlayerManager.Listener() {
            @Override
            public void onPrepared() {
                if (listener != null) listener.onPrepared();
            }

            @Override
            public void onCompletion() {
                if (listener != null) listener.onAutoCompletion();
            }

            @Override
            public void onError(int what, int extra) {
                if (listener != null) listener.onError(what, extra);
            }
        });
    }

    public static SystemPlayerManager player() {
        return player;
    }

    public static GSYBaseVideoPlayer listener() {
        return listener;
    }

    public static void setListener(GSYBaseVideoPlayer view) {
        listener = view;
    }

    /** Stops and frees the engine; the view it played for goes back to its start state. */
    public static void releaseAllVideos() {
        GSYBaseVideoPlayer view = listener;
        listener = null;
        if (player != null) {
            player.release();
            player = null;
        }
        if (view != null) {
            view.onReleased();
        }
    }

    public static void onPause() {
        if (listener != null) listener.onVideoPause();
    }

    public static void onResume() {
        if (listener != null) listener.onVideoResume();
    }

    /** Closes the full-screen player of this activity, if one is open; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full == null) return false;
        ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
        return true;
    }
}
