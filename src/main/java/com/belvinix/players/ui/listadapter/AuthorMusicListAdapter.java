/*
 * Shows one row per key of a map from a name to its audio files, with the key as the title and the
 * number of files as the subtitle. The keys are copied into a list once in the constructor, which
 * fixes row order and count. Tapping a row opens MusicListActivity with that key and its file list
 * as extras.
 */
package com.belvinix.players.ui.listadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvinix.players.R;
import com.belvinix.players.ui.activity.MusicListActivity;
import com.belvinix.players.utils.lzy.AudioUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthorMusicListAdapter extends BaseAdapter {
    private Context context;
    private Map<String, List<AudioUtils.AudioFile>> audioFiles;
    /**
     * Snapshot of the map's keys in its iteration order; keys added to the map later do not show
     * up as rows.
     */
    private List<String> key=new ArrayList<>();

    public AuthorMusicListAdapter(Context context, Map<String, List<AudioUtils.AudioFile>> audioFiles) {
        this.context = context;
        this.audioFiles = audioFiles;
        key = new ArrayList<>(audioFiles.keySet());

    }

    @Override
    public int getCount() {
        return key.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.music_list_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.musicImage);
            holder.name = convertView.findViewById(R.id.filename);
            holder.size = convertView.findViewById(R.id.filepath);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each key must map to a non-empty list, because get(0) throws on an empty one.
        List<AudioUtils.AudioFile> audioFile = audioFiles.get(key.get(position));
        AudioUtils.AudioFile audioFile1 = audioFile.get(0);

        holder.name.setText(key.get(position));
        // For example, a key with 12 files shows "12首音乐".
        holder.size.setText(audioFile.size() + "首音乐");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MusicListActivity.class);
                intent.putExtra("title", key.get(position));

                // The cast succeeds only if the list object itself is serializable, such as an
                // ArrayList.
                intent.putExtra("date", (Serializable) audioFile);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView name;
        TextView size;
    }
}
