/*
 * Gives content-provider tests a base where query, getType, insert, delete and update return null
 * or zero and onCreate reports success. A subclass overrides only the calls its test needs.
 */
package com.belvinix.players;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** Base of the tests' stand-ins for the device's MediaStore: each answers only what it overrides. */
public abstract class MediaProviderBase extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // A resolver caller receives this null as no cursor at all.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
