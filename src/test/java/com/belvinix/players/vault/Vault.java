package com.belvinix.players.vault;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.belvinix.players.R;

import cn.hutool.crypto.SecureUtil;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the vault tests. */
final class Vault {
    private Vault() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** All-files access granted, as XXPermissions reads it through Environment. */
    static void grantAllFiles() {
        shadowOf((android.app.Application) app()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Stores the lock type and, unless null, the pattern as the app keeps it (hashed). */
    static void saveLock(int type, String pattern) {
        app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("type", type).commit();
        app().getSharedPreferences("PatternPrefs", Context.MODE_PRIVATE).edit()
                .putString("pattern_key", pattern == null ? null : SecureUtil.sha256(pattern)).commit();
    }

    static String savedPattern() {
        return app().getSharedPreferences("PatternPrefs", Context.MODE_PRIVATE).getString("pattern_key", null);
    }

    /** Drags a finger over the 3x3 pattern view through the given dots (0..8, row by row). */
    static void draw(Activity activity, int... dots) {
        View view = activity.findViewById(R.id.pattern_lock_view);
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, (dot % 3 + 0.5f) * w, (dot / 3 + 0.5f) * h, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The latest screen the activity started of the given class (others are skipped). */
    static Intent started(Activity activity, Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** Taps a view of the popup shown last. */
    static void tapInPopup(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
