// Stands in for com.rain.crow.loader.ImageLoader (PhotoPick picker): how the picker draws its thumbnails.
package com.rain.crow.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, String thumbnailPath, ImageView imageView, boolean clipX, boolean clipY);

    void displayImage(Context context, String path, ImageView imageView, boolean isBorder);

    void clearMemoryCache();
}
