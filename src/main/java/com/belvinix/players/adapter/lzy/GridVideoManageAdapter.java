/*
 * Backs a grid of videos and folders, where a size of -1 marks a folder. getView builds every row
 * from scratch and sets up three taps. Tapping a folder stores its display name on the shared view
 * model and opens VideoManageActivity. Tapping a video builds a playlist of the non-folder
 * entries, publishes it on the shared view model and opens VideoPlayerActivity with the path as an
 * extra. Tapping the check mark flips select. SelectIcon codes are the reverse of the image
 * grid's: 1 means at least one entry is selected, 0 means none is.
 */
package com.belvinix.players.adapter.lzy;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.listener.SelectIcon;
import com.belvinix.players.ui.activity.VideoManageActivity;
import com.belvinix.players.ui.activity.VideoPlayerActivity;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridVideoManageAdapter extends BaseAdapter {
    /**
     * Stored by reference, so select flips made here show up in the caller's list.
     */
    List<Video> videos;
    Context context;
    SelectIcon selectIcon;

    public GridVideoManageAdapter(Context context, List<Video> videos, SelectIcon selectIcon) {
        this.context = context;
        this.videos = videos;
        this.selectIcon = selectIcon;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row each time and ignores convertView, so the listeners below bind to
        // this position.
        View view = LayoutInflater.from(context).inflate(R.layout.videomanage_item, null);
        ImageView imageView = view.findViewById(R.id.imageView7);
        ImageView select = view.findViewById(R.id.ss);
        TextView textView = view.findViewById(R.id.textView6);
        TextView size = view.findViewById(R.id.size);

        textView.setText(videos.get(position).getDisplayName());
        //如果item是文件夹，则设置文件夹样式
        if (videos.get(position).getSize() == -1) {
            size.setText("文件夹");
            textView.setText(videos.get(position).getDisplayName());
            imageView.setImageResource(R.mipmap.ic_storage_item_folder);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("TAG", "地址是" + videos.get(position).getPath());
                    // Only the display name goes across; the intent carries no extras.
                    PlayersApplication.getSharedViewModel().videoPath = videos.get(position).getDisplayName();
                    Intent intent = new Intent(context, VideoManageActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {//如果item是视频，则设置视频样式
            // getDuration is in milliseconds and is cut to whole seconds, e.g. 3,725,000 ms gives
            // 3725 s, which is 62 minutes and 5 seconds.
            long duration = videos.get(position).getDuration() / 1000;  // 获取视频时长
            long seconds = duration % 60;
            long minutes = (duration / 60);
            long hours = minutes / 60;
            String time;
            // Hours appear only when at least 60 minutes: 3725 s shows as 1:02:05, while 125 s
            // shows as 02:05 with no hour field.
            if (hours > 0)
                time = String.format("%d:%02d:%02d", hours, minutes % 60, seconds);
            else
                time = String.format("%02d:%02d", minutes, seconds);
            size.setText(time);
            // Glide is given the file path and draws the result centre-cropped with corners
            // rounded by 25 pixels.
            Glide.with(context).load(videos.get(position).getPath()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(25))).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("path", videos.get(position).getPath());
                    List<Video> videoList = new ArrayList<>();
                    // Folders are left out, so the playlist's indices can differ from grid
                    // positions when folders come first.
                    for (Video video : videos) {
                        //过滤文件夹，不放入列表中
                        if (video.getSize() != -1) {
                            videoList.add(video);
                        }
                    }
                    // A new playlist adapter is built per tap from only the filtered videos; the
                    // two trailing arguments are null.
                    AllVideoFragmentAdapter playList = new AllVideoFragmentAdapter(context, videoList, null, null);
                    // The tapped video is the current entry, so "next" continues after it.
                    playList.select_position = videoList.indexOf(videos.get(position));
                    // The playlist is set on the shared view model before the player activity is
                    // started.
                    PlayersApplication.getSharedViewModel().getPlayListAdapter().setValue(playList);
                    context.startActivity(intent);
                }
            });
        }
        if (videos.get(position).select) {
            select.setImageResource(R.mipmap.ic_res_select);
        } else {
            select.setImageResource(R.mipmap.ic_res_un_select);
        }
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videos.get(position).select = !videos.get(position).select;
                notifyDataSetChanged();//刷新
                // A newly selected item reports 1 at once with no scan; only a deselect scans to
                // see if any selection remains.
                if (videos.get(position).select) {//切换为选中状态
                    selectIcon.selectIcon(1);
                } else {
                    for (Video video : videos) {//遍历列表，查找是否有选中的item
                        if (video.select) {
                            selectIcon.selectIcon(1);
                            return;
                        }
                    }
                    // Reached only when the scan finds no selected video.
                    selectIcon.selectIcon(0);//是否全选按钮
                }
            }
        });
        return view;
    }

    public void setVideos(List<Video> videos) {
        // Replaces the list reference. The caller's list is then the one toggled by row taps and
        // setAllSelected.
        this.videos = videos;
        notifyDataSetChanged();
    }

    /**
     * Reports 1 when everything becomes selected and 0 when everything is cleared, then redraws
     * all rows.
     */
    public void setAllSelected(boolean selected) {
        for (Video v : videos) {
            v.select = selected;
        }
        if (selected) {
            selectIcon.selectIcon(1);
        } else {
            selectIcon.selectIcon(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so the caller sees each row's current select flag.
     */
    public List<Video> getVideos() {
        return videos;
    }
}
