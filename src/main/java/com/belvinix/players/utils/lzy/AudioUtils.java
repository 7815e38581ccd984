/*
 * Reads music rows from MediaStore into AudioFile objects and groups them. getAllAudioFiles does
 * the single query. The two grouping methods each run that query again and bucket the results by
 * album or artist name, keeping the first-seen order of the title-sorted list. Only album grouping
 * loads cover art, once per album, through loadAlbumArt.
 */
package com.belvinix.players.utils.lzy;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's music from MediaStore, all of it or grouped by album or artist.
 */
public class AudioUtils {

    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * Music rows (IS_MUSIC) sorted by title; a null cursor gives an empty list.
     */
    public static List<AudioFile> getAllAudioFiles(Context context) {
        List<AudioFile> audioFiles = new ArrayList<>();
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA
        };
        ContentResolver contentResolver = context.getContentResolver();
        // Only rows flagged as music are read, ordered by title, with just the columns the
        // AudioFile constructor takes.
        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow can't fail here, since every column asked for is in the
                // projection.
                audioFiles.add(new AudioFile(
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))));
            }
            cursor.close();
        }
        return audioFiles;
    }

    /**
     * One non-empty list per album name, in title order; the first file of each carries the cover.
     */
    public static Map<String, List<AudioFile>> getAudioFilesByAlbum(Context context) {
        // LinkedHashMap keeps albums in the order their first title appears. For example, titles A
        // (album X), B (album Y) and C (album X) give X → [A, C], then Y → [B], and only A gets
        // X's cover.
        Map<String, List<AudioFile>> albums = new LinkedHashMap<>();
        for (AudioFile audioFile : getAllAudioFiles(context)) {
            List<AudioFile> list = albums.get(audioFile.album);
            if (list == null) {
                list = new ArrayList<>();
                albums.put(audioFile.album, list);
                // Decoding only when an album is first seen means one cover decode per album.
                // Every later file of that album keeps bitmap null.
                audioFile.bitmap = loadAlbumArt(context, audioFile.albumId);
            }
            list.add(audioFile);
        }
        return albums;
    }

    /**
     * One non-empty list per artist name, in title order.
     */
    public static Map<String, List<AudioFile>> getAudioFilesByArtist(Context context) {
        Map<String, List<AudioFile>> artists = new LinkedHashMap<>();
        for (AudioFile audioFile : getAllAudioFiles(context)) {
            // A null artist name is a valid map key, so such rows form their own group.
            List<AudioFile> list = artists.get(audioFile.artist);
            if (list == null) {
                list = new ArrayList<>();
                artists.put(audioFile.artist, list);
            }
            list.add(audioFile);
        }
        return artists;
    }

    /** The album's cover from MediaStore, or null when it has none. */
    private static Bitmap loadAlbumArt(Context context, long albumId) {
        // Opens the albumart content URI with the album id appended. try-with-resources closes the
        // stream, and a missing cover or any error while opening or decoding ends in null.
        try (InputStream in = context.getContentResolver()
                .openInputStream(ContentUris.withAppendedId(ALBUM_ART_URI, albumId))) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * One audio file. Lists of these travel in Intent extras, so the cover bitmap is transient.
     */
    public static class AudioFile implements Serializable {
        private long id;
        private String title;
        private String artist;
        private String album;
        private long albumId;
        private long duration;   // ms
        private String path;
        /**
         * transient keeps the bitmap out of serialization, so a copy taken from an Intent has
         * bitmap null.
         */
        public transient Bitmap bitmap;

        public AudioFile(long id, String title, String artist, String album, long albumId, long duration, String path) {
            this.id = id;
            this.title = title;
            this.artist = artist;
            this.album = album;
            this.albumId = albumId;
            this.duration = duration;
            this.path = path;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public long getAlbumId() {
            return albumId;
        }

        public long getDuration() {
            return duration;
        }

        public String getPath() {
            return path;
        }
    }
}
