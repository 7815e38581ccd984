// Stands in for DevUtils' dev.utils.app.ResourceUtils: the resources of DevUtils' context.
package dev.utils.app;

import android.content.res.Resources;

import dev.DevUtils;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static Resources getResources() {
        return DevUtils.getContext().getResources();
    }
}
