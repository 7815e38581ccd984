// Stands in for com.rain.crow.PhotoPick (PhotoPick picker): init keeps the options for the picker.
package com.rain.crow;

import android.content.Context;

public final class PhotoPick {
    private static PhotoPickOptions options;

    public static void init(Context context, PhotoPickOptions pickOptions) {
        options = pickOptions;
    }
}
