// Stands in for com.rain.crow.controller.PhotoPickConfig (PhotoPick picker): the builder opens the
// picker screen for request code 10001; the pick comes back in "extra_select_photos".
package com.rain.crow.controller;

import android.app.Activity;
import android.content.Intent;

import com.rain.crow.loader.ImageLoader;
import com.rain.crow.ui.PhotoPickActivity;

public class PhotoPickConfig {
    public static final int GRID_SPAN_COUNT = 3;
    public static final int MODE_PICK_SINGLE = 1;
    public static final int DEFAULT_CHOOSE_SIZE = 1;
    public static final int PICK_REQUEST_CODE = 10001;
    public static final String EXTRA_SELECT_PHOTOS = "extra_select_photos";

    /** The loader of the open picker (not parcelable, so held here). */
    public static ImageLoader imageLoader;

    private PhotoPickConfig() {
    }

    public static class Builder {
        private final Activity activity;
        private ImageLoader imageLoader;
        private int spanCount = GRID_SPAN_COUNT;
        private int mimeType;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder imageLoader(ImageLoader loader) {
            imageLoader = loader;
            return this;
        }

        public Builder spanCount(int count) {
            spanCount = count;
            return this;
        }

        public Builder pickMode(int mode) {
            return this; // single pick only
        }

        public Builder maxPickSize(int size) {
            return this; // single pick only
        }

        /** 2 lists the videos, anything else the images. */
        public Builder setMimeType(int type) {
            mimeType = type;
            return this;
        }

        /**
         * showCamera, clipCircle, showOriginal and startCompression are accepted and dropped here,
         * so the stub's picker never offers a camera, cropping, an original-size choice or
         * compression.
         */
        public Builder showCamera(boolean show) {
            return this;
        }

        public Builder clipCircle(boolean clip) {
            return this;
        }

        public Builder showOriginal(boolean show) {
            return this;
        }

        public Builder startCompression(boolean compress) {
            return this;
        }

        public PhotoPickConfig build() {
            PhotoPickConfig.imageLoader = imageLoader;
            Intent intent = new Intent(activity, PhotoPickActivity.class)
                    .putExtra("spanCount", spanCount)
                    .putExtra("mimeType", mimeType);
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
            return new PhotoPickConfig();
        }
    }
}
