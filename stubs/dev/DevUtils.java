// Stands in for DevUtils' dev.DevUtils: init keeps the application context, getContext returns it.
package dev;

import android.content.Context;

public final class DevUtils {
    private static Context context;

    private DevUtils() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
