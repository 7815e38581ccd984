/*
 * A fake MediaStore provider for the vault tests, holding its rows in a static list. add writes a
 * three-byte file and records a row tagged with the base URI it belongs to. query and delete pick
 * rows by exact URI match, either the base alone or base/id; delete also removes the file on disk.
 * install must run before use in each test, since it clears the rows and registers the provider
 * under MediaStore.AUTHORITY.
 */
package com.belvinix.players.vault;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.belvinix.players.MediaProviderBase;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The device's media for the tests: files on disk, listed by a "media" provider. */
public class VaultMedia extends MediaProviderBase {
    /**
     * Static so that the static add and the provider instance Robolectric creates see the same
     * list.
     */
    static final List<Map<String, Object>> rows = new ArrayList<>();

    static void install() {
        rows.clear();
        Robolectric.setupContentProvider(VaultMedia.class, MediaStore.AUTHORITY);
    }

    /** Writes a file and lists it under base (MediaStore.Images or Video EXTERNAL_CONTENT_URI). */
    static Uri add(Uri base, File file) throws IOException {
        // Creates the parent folders (for example Movies under external storage) before the file
        // is written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        Map<String, Object> row = new LinkedHashMap<>();
        // Ids follow the list size, so the first row added gets 1 and the second gets 2.
        row.put(MediaStore.MediaColumns._ID, (long) rows.size() + 1);
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        // Every row reports the same 1000 ms duration.
        row.put(MediaStore.MediaColumns.DURATION, 1000L);
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        // "base" is not a MediaStore column; match uses it to tell image rows from video rows.
        row.put("base", base.toString());
        rows.add(row);
        // Returns base/id, for example the video content URI followed by /1 for the first row.
        return ContentUris.withAppendedId(base, (Long) row.get(MediaStore.MediaColumns._ID));
    }

    /**
     * Compares the whole URI string: the bare base returns every row of that base, base/id returns
     * that one row, and any other URI returns none.
     */
    private List<Map<String, Object>> match(Uri uri) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            String base = (String) row.get("base");
            if (uri.toString().equals(base) || uri.toString().equals(base + "/" + row.get(MediaStore.MediaColumns._ID))) {
                found.add(row);
            }
        }
        return found;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // With no projection, only the four columns listed here are returned.
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : match(uri)) {
            Object[] values = new Object[columns.length];
            // Columns the row lacks are filled with null.
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Deletes each matched row's file first, then drops the rows and returns how many matched,
        // for example 1 for base/id.
        List<Map<String, Object>> found = match(uri);
        for (Map<String, Object> row : found) {
            new File((String) row.get(MediaStore.MediaColumns.DATA)).delete();
        }
        rows.removeAll(found);
        return found.size();
    }
}
