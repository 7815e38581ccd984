/*
 * Reads the external image MediaStore for rows whose MIME type is image/gif, sorted by ascending
 * _ID, and wraps each row in a Video. A null cursor or no matching rows gives an empty list.
 */
package com.belvinix.players.utils.lzy;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.belvinix.players.bean.lzy.Video;

import java.util.ArrayList;
import java.util.List;

/** Finds the device's GIFs: MediaStore images of type image/gif, oldest first. */
public class GifFetcher {

    public static List<Video> fetchAllGifs(Context context) {
        List<Video> gifs = new ArrayList<>();
        // The getLong/getString indexes below follow this projection's order, so reordering it
        // would misread the columns.
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/gif"}, MediaStore.Images.Media._ID + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Passes ID, display name, size and data path in the first, second, fourth and
                // fifth positions, with 0 and null in the other two.
                gifs.add(new Video(cursor.getLong(0), cursor.getString(1), 0, cursor.getLong(2), cursor.getString(3), null));
            }
        }
        return gifs;
    }
}
