/*
 * Reads and writes integers in the private players_KEY_SP preferences through one shared instance.
 * The file is looked up from the application on each call.
 */
package com.belvinix.players.utils.dj;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvinix.players.PlayersApplication;

/** Counters kept in the app's preferences (e.g. how many items the vault holds). */
public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return PlayersApplication.getInstance().getSharedPreferences("players_KEY_SP", Context.MODE_PRIVATE);
    }

    public void setInt(String key, int value) {
        // apply returns at once and writes to disk in the background.
        prefs().edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A key that was never written reads as 0.
        return prefs().getInt(key, 0);
    }
}
