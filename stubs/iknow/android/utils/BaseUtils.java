// Stands in for iknow.android.utils.BaseUtils (the video-trimmer sample's utils): init keeps the
// application context for later use.
package iknow.android.utils;

import android.content.Context;

public final class BaseUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
