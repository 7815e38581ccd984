/*
 * A fake MediaStore provider that serves video rows to VideoLibraryTest. install clears the rows,
 * registers the provider, and sets whether all-files access is granted. add writes a zero-filled
 * file of the given size under external storage and records a video row for it. query returns
 * every row, whatever the URI, selection or sort.
 */
package com.belvinix.players.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.belvinix.players.MediaProviderBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Video files written to Robolectric's storage and served to the app's MediaStore queries. */
public class MediaLibrary extends MediaProviderBase {
    /**
     * Static so that the static add and the provider instance Robolectric creates share the same
     * rows.
     */
    static final List<Map<String, Object>> ROWS = new ArrayList<>();

    /** Registers the media provider, with no videos yet, and grants all-files access or not. */
    static void install(boolean allFilesAccess) {
        ROWS.clear();
        Robolectric.setupContentProvider(MediaLibrary.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        // Environment.isExternalStorageManager() reads the first external dir and the app op
        ShadowEnvironment.addExternalDir("sdcard");
        // MODE_ALLOWED grants all-files access and MODE_ERRORED refuses it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                allFilesAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Writes bytes bytes to <storage>/folder/name and lists it with the given length. */
    static File add(String folder, String name, long durationMs, int bytes) throws IOException {
        // folder becomes the row's BUCKET_DISPLAY_NAME, which the folder tab groups by.
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes bytes zero bytes, so SIZE equals bytes; for example 1_500_000 bytes is listed
            // as 1,500,000.
            out.write(new byte[bytes]);
        }
        Map<String, Object> row = new HashMap<>();
        // Ids follow insertion order: the first video added gets 1.
        row.put(MediaStore.Video.Media._ID, (long) (ROWS.size() + 1));
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Video.Media.DURATION, durationMs);
        row.put(MediaStore.Video.Media.SIZE, file.length());
        row.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder);
        ROWS.add(row);
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // A projection is required, since its length sizes every row.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Ignores uri, selection, args and sort, so every caller gets all rows in the order they
        // were added.
        for (Map<String, Object> row : ROWS) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }
}
