/*
 * Keeps a history of search titles with time strings in a single-table SQLite database through
 * SQLiteOpenHelper. Each public method obtains its own database handle, runs its statement and
 * closes the handle, so no connection is held between calls. insertData refuses a title that is
 * already present, which keeps titles unique along that path rather than through a table
 * constraint. getAllData returns rows in whatever order SQLite yields them, since no ORDER BY is
 * given.
 */
package com.belvinix.players.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvinix.players.bean.lzy.SearchData;

import java.util.ArrayList;
import java.util.List;

public class Search_Sqlite extends SQLiteOpenHelper {
    private static final String DB_NAME =  "search_db";
    private static final String TABLE_NAME = "js";
    private static final int DB_VERSION = 1;

    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_TIME = "time";

    public Search_Sqlite(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Neither column is a key or UNIQUE, so uniqueness of title depends on callers using
        // insertData.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                COLUMN_TITLE + " VARCHAR, " +
                COLUMN_TIME + " VARCHAR)";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    /**
     * Returns false without writing when any row already has this exact title, and true after
     * inserting. Example: inserting "cat" twice returns true then false and leaves one row.
     */
    public boolean insertData(String title, String date) {
        SQLiteDatabase db = this.getWritableDatabase();

        // 查询是否已存在相同的 title
        Cursor cursor = db.query(TABLE_NAME,
                new String[]{COLUMN_TITLE},
                COLUMN_TITLE + "=?",
                new String[]{title},
                null, null, null);

        if (cursor.getCount() > 0) {
            // 已存在相同的 title，返回 false 未插入
            cursor.close();
            db.close();
            return false;
        }

        // 插入数据
        ContentValues values = new ContentValues();
        values.put(COLUMN_TITLE, title);
        values.put(COLUMN_TIME, date);
        db.insert(TABLE_NAME, null, values);

        cursor.close();
        db.close();
        return true;
    }
    public void deleteData(String title) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, COLUMN_TITLE + "=?", new String[]{title});
        db.close();
    }
    public void deleteAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }
    /**
     * Rewrites every row whose title equals oldTitle; unlike insertData, no check runs for
     * newTitle already existing.
     */
    public void updateData(String oldTitle, String newTitle, String newTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_TITLE, newTitle);
        values.put(COLUMN_TIME, newTime);
        db.update(TABLE_NAME, values, COLUMN_TITLE + "=?", new String[]{oldTitle});
        db.close();
    }
    /**
     * moveToNext starts before the first row, so an empty table yields an empty list, never null.
     */
    public List<SearchData> getAllData() {
        List<SearchData> dataList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{COLUMN_TITLE, COLUMN_TIME},
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            String title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
            String time = cursor.getString(cursor.getColumnIndex(COLUMN_TIME));
            dataList.add(new SearchData(title, time));
        }
        cursor.close();
        db.close();
        return dataList;

    }
}
