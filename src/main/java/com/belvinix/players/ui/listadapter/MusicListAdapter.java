/*
 * Shows one row per key of a map from a name to its audio files, with the first file's bitmap as a
 * rounded cover image, the key as the title and the file count below it. Row order and count come
 * from a key list copied once in the constructor. Tapping a row clears the first file's bitmap and
 * opens MusicListActivity with the title, the file list and a "log" extra of 1.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belvinix.players.R;
import com.belvinix.players.ui.activity.MusicListActivity;
import com.belvinix.players.utils.lzy.AudioUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MusicListAdapter extends BaseAdapter {
    private Context context;
    private Map<String, List<AudioUtils.AudioFile>> audioFiles;
    /**
     * Snapshot of the map keys in iteration order, fixed when the adapter is built.
     */
    private List<String> key=new ArrayList<>();

    public MusicListAdapter(Context context, Map<String, List<AudioUtils.AudioFile>> audioFiles) {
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


        // The music icon is used both while loading and if loading fails, so a missing bitmap
        // still shows an image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.music)
                .error(R.mipmap.music) // 加载失败时的占位图片
                .transform(new RoundedCorners(16)); // 设置图片圆角角度


        Glide.with(context).load(audioFile1.bitmap).apply(options).into(holder.imageView);

        holder.name.setText(key.get(position));
        holder.size.setText(audioFile.size() + "首音乐");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MusicListActivity.class);
                intent.putExtra("title", key.get(position));
                // The bitmap is set to null before the list goes into the Intent, so it is not
                // carried in the extras; later rebinds of this row then load that null value.
                audioFile.get(0).bitmap=null;
                intent.putExtra("date", (Serializable) audioFile);
                // This extra is not added by AuthorMusicListAdapter, which opens the same
                // activity.
                intent.putExtra("log",1);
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
