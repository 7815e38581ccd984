// Stands in for droidninja FilePicker's picker screen: lists the device's images and/or videos
// from the MediaStore, lets the user tick up to the maximum count, and on "确定" returns the ticked
// content Uris as the ArrayList<Uri> extra "SELECTED_PHOTOS" (RESULT_OK). Back returns nothing.
package droidninja.filepicker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class FilePickerActivity extends Activity {
    static final String EXTRA_THEME = "theme";
    static final String EXTRA_IMAGES = "images";
    static final String EXTRA_VIDEOS = "videos";
    static final String EXTRA_MAX = "max";
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    final ArrayList<Uri> uris = new ArrayList<>();
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(EXTRA_MAX, 9);
        ArrayList<String> names = new ArrayList<>();
        if (getIntent().getBooleanExtra(EXTRA_IMAGES, true)) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, names);
        }
        if (getIntent().getBooleanExtra(EXTRA_VIDEOS, false)) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, names);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // A plain list of display names with check boxes, where the FilePicker library shows a
        // grid of thumbnails.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            }
        });
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            ArrayList<Uri> picked = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) {
                if (list.isItemChecked(i)) picked.add(uris.get(i));
            }
            Intent data = new Intent();
            data.putParcelableArrayListExtra(KEY_SELECTED_MEDIA, picked);
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void load(Uri base, ArrayList<String> names) {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor c = getContentResolver().query(base, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (c == null) return;
            while (c.moveToNext()) {
                uris.add(ContentUris.withAppendedId(base, c.getLong(0)));
                names.add(c.getString(1));
            }
        }
    }
}
