/*
 * Stores collected video records in a SQLite table and keeps one writable handle in a field for
 * the object's lifetime. The constructor opens that handle through open(), and every query and
 * write method uses it, so they depend on open() having succeeded and on close() not having been
 * called. Rows are addressed by the uid column holding Video.getId(), not by the autoincrement id.
 * cursorToVideo maps a row back to a Video and leaves the autoincrement key out.
 */
package com.belvinix.players.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvinix.players.bean.lzy.Video;

import java.util.ArrayList;
import java.util.List;

public class VideoCollectHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "videos.db";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_VIDEOS = "videos";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_VIDEO_ID = "uid";
    public static final String COLUMN_DISPLAY_NAME = "displayName";
    public static final String COLUMN_DURATION = "duration";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_BUCKET_NAME = "bucketName";

    /**
     * id is assigned by SQLite on insert; uid carries the caller's video id with no uniqueness
     * constraint, so adding one video twice stores two rows.
     */
    private static final String TABLE_CREATE =
            "CREATE TABLE " + TABLE_VIDEOS + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_VIDEO_ID + " INTEGER, " +
                    COLUMN_DISPLAY_NAME + " TEXT, " +
                    COLUMN_DURATION + " INTEGER, " +
                    COLUMN_SIZE + " INTEGER, " +
                    COLUMN_PATH + " TEXT, " +
                    COLUMN_BUCKET_NAME + " TEXT);";

    private SQLiteDatabase database;

    /**
     * Name, factory and version come from the caller rather than the DATABASE_NAME and
     * DATABASE_VERSION constants; open() runs at once so the handle exists before other calls.
     */
    public VideoCollectHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        open();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 数据库升级时可以在这里处理表的更新
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
        // Recreating the table right after the drop means any version change leaves an empty table
        // and discards stored videos.
        onCreate(db);
    }

    /**
     * A failure while opening is printed and swallowed, leaving database unset; the declared
     * SQLException is not thrown from this body.
     */
    public void open() throws SQLException {
        try {
            database = getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes only the cached handle, and only when it is non-null and still open, so repeated
     * calls do nothing further.
     */
    @Override
    public void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    /**
     * The video's id is stored in uid; the video keeps it, as lookups match on uid.
     */
    public void addVideo(Video video) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DISPLAY_NAME, video.getDisplayName());
        values.put(COLUMN_DURATION, video.getDuration());
        values.put(COLUMN_SIZE, video.getSize());
        values.put(COLUMN_PATH, video.getPath());
        values.put(COLUMN_VIDEO_ID, video.getId());
        values.put(COLUMN_BUCKET_NAME, video.getBucketName());

        // The row id returned by insert is not passed back, so callers get no confirmation of the
        // write.
        database.insert(TABLE_VIDEOS, null, values);
    }

    /**
     * Deletes every row whose uid matches, including duplicates; id is a long, so the concatenated
     * clause is a numeric comparison.
     */
    public void deleteVideo(Video video) {
        long id = video.getId();
        database.delete(TABLE_VIDEOS, COLUMN_VIDEO_ID + " = " + id, null);
    }

    /**
     * Returns silently when no row has this uid; otherwise rewrites the other columns on all rows
     * with that uid, leaving uid unchanged.
     */
    public void updateVideo(Video video) {
        Video existingVideo = getVideo(video.getId());
        if (existingVideo == null) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put(COLUMN_DISPLAY_NAME, video.getDisplayName());
        values.put(COLUMN_DURATION, video.getDuration());
        values.put(COLUMN_SIZE, video.getSize());
        values.put(COLUMN_PATH, video.getPath());
        values.put(COLUMN_BUCKET_NAME, video.getBucketName());

        database.update(TABLE_VIDEOS, values, COLUMN_VIDEO_ID + " = " + video.getId(), null);
    }


    /**
     * Returns the first matching row mapped through cursorToVideo, or null when none matches; the
     * cursor is closed on both paths.
     */
    public Video getVideo(long id) {
        Cursor cursor = database.query(TABLE_VIDEOS, null, COLUMN_VIDEO_ID + " = " + id,
                null, null, null, null);
        if (cursor.moveToFirst()) {
            Video video = cursorToVideo(cursor);
            cursor.close();
            return video;
        }
        cursor.close();
        return null;
    }

    /**
     * 从数据库中获取所有视频数据
     *
     * @return List<Video> 包含所有视频数据的列表
     */
    public List<Video> getAllVideos() {
        List<Video> videos = new ArrayList<>();
        // Any exception during the query or mapping is printed, and the list built so far is
        // returned, so a mid-way failure yields a partial list.
        try{
        Cursor cursor = database.query(TABLE_VIDEOS, null, null, null, null, null, null);

        // On an empty cursor moveToFirst leaves it after the last row, so the loop never runs and
        // an empty list returns.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Video video = cursorToVideo(cursor);
            videos.add(video);
            cursor.moveToNext();
        }
        cursor.close();}catch (Exception e){
            e.printStackTrace();
        }
        return videos;
    }


    /**
     * Columns are found by name with getColumnIndexOrThrow, so a missing column throws
     * IllegalArgumentException; Video.id is filled from uid.
     */
    private Video cursorToVideo(Cursor cursor) {
        Video video = new Video();

        long id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_VIDEO_ID));
        video.setId(id);

        String displayName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DISPLAY_NAME));
        video.setDisplayName(displayName);

        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_DURATION));
        video.setDuration(duration);

        long size = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_SIZE));
        video.setSize(size);

        String path = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PATH));
        video.setPath(path);

        String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BUCKET_NAME));
        video.setBucketName(bucketName);

        return video;
    }

    /**
     * Matches displayName exactly through a bound argument and returns only the first row when
     * several share that name.
     */
    public Video getVideoFromName(String displayName) {
        String selection = COLUMN_DISPLAY_NAME + " = ?";
        String[] selectionArgs = {displayName};

        Cursor cursor = database.query(TABLE_VIDEOS, null, selection, selectionArgs, null, null, null);

        if (cursor.moveToFirst()) {
            Video video = cursorToVideo(cursor);
            cursor.close();
            return video;
        } else {
            cursor.close();
            return null; // 如果没有找到对应的 Video 对象，则返回 null
        }
    }

}
