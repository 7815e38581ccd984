// Stands in for the picker screen of com.rain.crow (PhotoPick picker): a grid of the device's videos
// (or images) from the MediaStore; tapping one returns it as "extra_select_photos".
package com.rain.crow.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.rain.crow.bean.MediaData;
import com.rain.crow.controller.PhotoPickConfig;

import java.util.ArrayList;

public class PhotoPickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getIntExtra("mimeType", 0) == 2
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ArrayList<String> paths = new ArrayList<>();
        try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                paths.add(c.getString(0));
            }
        }
        int size = getResources().getDisplayMetrics().widthPixels / getIntent().getIntExtra("spanCount", 3);
        GridView grid = new GridView(this);
        grid.setNumColumns(getIntent().getIntExtra("spanCount", 3));
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                cell.setContentDescription(getItem(position));
                if (PhotoPickConfig.imageLoader != null) {
                    PhotoPickConfig.imageLoader.displayImage(getContext(), getItem(position), cell, false);
                }
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<MediaData> picked = new ArrayList<>();
            picked.add(new MediaData(paths.get(position)));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PhotoPickConfig.EXTRA_SELECT_PHOTOS, picked));
            finish();
        });
        setContentView(grid);
    }
}
