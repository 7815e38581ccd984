package com.belvinix.players;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;

import dev.DevUtils;

/** The app's Application: the process-wide instance the app's classes ask for. */
public class PlayersApplication extends Application {

    private static PlayersApplication instance;

    public static boolean ifMainActivity = false;

    public static PlayersApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ToastUtils.init(this);
        DevUtils.init(this);
    }
}
