/*
 * Shows a titled list of audio tracks handed over by the calling screen and opens the player at
 * whichever row is tapped. The title and the serialized track list come from the launching intent.
 * The same list object is given to the row adapter and later put into the player intent, so a
 * tapped position always indexes the list the rows were built from. Optional cover artwork is
 * taken from the first track, and the back image closes the screen.
 */
package com.belvinix.players.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.BaseActivity;
import com.belvinix.players.databinding.ActivityMusicListBinding;
import com.belvinix.players.ui.listadapter.AllMusicListAdapter;
import com.belvinix.players.utils.lzy.AudioUtils;
import com.belvinix.players.utils.lzy.MediaUtiles;

import java.io.Serializable;
import java.util.List;

public class MusicListActivity extends BaseActivity {


    ActivityMusicListBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music_list);
        Intent intent = getIntent();
        binding.titile.setText(intent.getStringExtra("title"));
        // The tracks arrive as a serializable extra under the "date" key, and the cast assumes the
        // caller stored a list of AudioFile there.
        List<AudioUtils.AudioFile> audioFiles = (List<AudioUtils.AudioFile>) intent.getSerializableExtra("date");
        // Artwork is loaded only when the caller put a "log" value other than the default -1, and
        // the first track's id and album id choose the image.
        if (intent.getIntExtra("log", -1) != -1) {
            Bitmap artwork = MediaUtiles.getArtwork(this, audioFiles.get(0).getId(), audioFiles.get(0).getAlbumId(), false, false);
            if (artwork != null) {
                // Glide rounds the bitmap's corners with a 30 pixel radius before placing it in
                // imageView7; with no artwork the view keeps its layout image.
                Glide.with(this).load(artwork).transform(new RoundedCorners(30)).into(binding.imageView7);
            }
        }
        binding.listview.setAdapter(new AllMusicListAdapter(this, audioFiles));
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MusicListActivity.this, AudioPlayerActivity.class);
                // The player receives both the tapped position and the whole list, so position 2
                // refers to the third track of this same list.
                intent.putExtra("index", position);
                intent.putExtra("audioFiles", (Serializable) audioFiles);
                startActivity(intent);
            }
        });
        binding.imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
