package com.belvinix.players.utils.lzy;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/** Album art of the device's music, as the MediaStore keeps it. */
public class MediaUtiles {

    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    /**
     * The album's cover, or else the song's own picture; null when there is none. small asks for
     * a quarter-size bitmap. allowDefault is kept for callers: there is no default picture.
     */
    public static Bitmap getArtwork(Context context, long songId, long albumId, boolean allowDefault, boolean small) {
        Bitmap art = albumId < 0 ? null : decode(context, ContentUris.withAppendedId(ALBUM_ART, albumId), small);
        if (art == null && songId >= 0) {
            art = decode(context, Uri.parse("content://media/external/audio/media/" + songId + "/albumart"), small);
        }
        return art;
    }

    private static Bitmap decode(Context context, Uri uri, boolean small) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (pfd == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = small ? 4 : 1;
            return BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, options);
        } catch (Exception e) {
            return null;
        }
    }
}
