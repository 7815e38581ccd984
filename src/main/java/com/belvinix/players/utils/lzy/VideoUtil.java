/*
 * Lists videos in two ways. One reads MediaStore's shared video table, optionally grouped by
 * bucket name. The other reads .mp4 files from an app-private "videos" folder, taking each
 * duration from MediaMetadataRetriever. Every path returns Video beans, and an empty list when
 * nothing is found.
 */
package com.belvinix.players.utils.lzy;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.belvinix.players.bean.lzy.Video;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoUtil {

    public static List<Video> getAllVideos(Context context) {
        List<Video> videoList = new ArrayList<>();
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };

        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        // No selection or sort order is given, so every video row is returned in the provider's
        // order; a null cursor yields an empty list.
        Cursor cursor = contentResolver.query(videoUri, projection, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException for an absent column; each
                // name asked for here is in the projection.
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));

                Video video = new Video(id, displayName, duration, size, path, bucketName);
                videoList.add(video);
            }
            cursor.close();
        }

        return videoList;
    }

    /**
     * Groups keep the query order inside each list, but HashMap gives no order between groups. A
     * null bucket name is a valid HashMap key, so such videos share one group.
     */
    public static Map<String, List<Video>> getVideosByGroup(Context context) {
        List<Video> videoList = getAllVideos(context);
        Map<String, List<Video>> groupedVideos = new HashMap<>();

        for (Video video : videoList) {
            String group = video.getBucketName();
            if (!groupedVideos.containsKey(group)) {
                groupedVideos.put(group, new ArrayList<>());
            }
            groupedVideos.get(group).add(video);
        }

        return groupedVideos;
    }

    public static List<Video> getVideosFromPrivateDirectory(Context context) {
        List<Video> videoList = new ArrayList<>();
        File directory = new File(context.getFilesDir(), "videos");

        // A missing folder returns an empty list after logging, not an exception.
        if (!directory.exists()) {
            Log.e("TAG", "Private directory does not exist");
            return videoList;
        }

        // listFiles returns null when the path is not a directory or cannot be read, and that case
        // is treated like an empty folder.
        File[] files = directory.listFiles();
        if (files == null || files.length == 0) {
            Log.e("TAG", "No files found in private directory");
            return videoList;
        }

        for (File file : files) {
            // The suffix test is case-sensitive, so "clip.MP4" is skipped.
            if (file.isFile() && file.getName().endsWith(".mp4")) {
                try {
                    if (file.exists()) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(file.getAbsolutePath());
                            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            // A file without a duration value still gets listed, with duration 0.
                            long duration = durationStr != null ? Long.parseLong(durationStr) : 0;

                            Video video = new Video();
                            // The bucket name is not set for these videos, unlike those from
                            // getAllVideos.
                            video.setId(file.hashCode()); // ID derived from the file
                            video.setDisplayName(file.getName());
                            video.setPath(file.getAbsolutePath());
                            video.setSize(file.length());
                            video.setDuration(duration);

                            videoList.add(video);
                        } finally {
                            // The retriever is released even when reading fails; an IOException
                            // from release is caught by the multi-catch below, and only that file
                            // is skipped.
                            retriever.release();
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    // An unreadable file or duration is skipped; the other files are still listed.
                    e.printStackTrace();
                }
            }
        }

        return videoList;
    }
}
