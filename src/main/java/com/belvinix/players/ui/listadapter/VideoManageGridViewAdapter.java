/*
 * Shows each group of a map from a group name to its videos as a grid cell with the name, the
 * video count and the first video's frame as a rounded cover. Group order is fixed by a key list
 * copied in the constructor. Tapping a cell opens VideoListActivity with the group name and its
 * video list, running a shared-element transition from the name text.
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

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.ui.activity.VideoListActivity;
import com.belvinix.players.utils.lzy.TouchUtils;

import dev.utils.app.ActivityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoManageGridViewAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Copied from the map's key set, so grid order follows the map's iteration order.
     */
    private final List<String> groups; // Using a List for ordered groups
    private final Map<String, List<Video>> videosByGroup;
    private final LayoutInflater inflater;

    public VideoManageGridViewAdapter(Context context, Map<String, List<Video>> videosByGroup) {
        this.context = context;
        this.videosByGroup = videosByGroup;
        this.groups = new ArrayList<>(videosByGroup.keySet());
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return videosByGroup.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole video list of the group, not a single video.
        return videosByGroup.get(groups.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout params of the cell XML.
            convertView = inflater.inflate(R.layout.grid_viewmanage_adapter, parent, false);
            holder = new ViewHolder();
            holder.groupName = convertView.findViewById(R.id.group_text);
            holder.groupSize = convertView.findViewById(R.id.group_size);
            holder.image = convertView.findViewById(R.id.image_manager);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String group = groups.get(position);
        List<Video> videos = videosByGroup.get(group);

        // Set group information
        holder.groupName.setText(group);
        holder.groupSize.setText(String.valueOf(videos.size()));

        // Load image for the group (using the first video in the list)
        if(videos!=null &&!videos.isEmpty()){
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(30));

            // Glide is given the video file path, so the cover is decoded from the first video
            // itself.
            Glide.with(context).load(videos.get(0).getPath())
                    .apply(options)
                    .placeholder(R.mipmap.image_load)
                    .into(holder.image);
        }

        TouchUtils.onTouchISFalse(convertView);

        // Define click listener for grid item
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoListActivity.class);
                intent.putExtra("title", groups.get(position));
                // The cast succeeds only if the group's list object is serializable.
                intent.putExtra("date", (Serializable) videos);

                // Create an ActivityOptions to use with the shared transition
                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(ActivityUtils.getActivity(context),
                                holder.groupName, // The view which starts the transition
                                ViewCompat.getTransitionName(holder.groupName));

                // Start the new Activity with the shared element transition
                context.startActivity(intent, options.toBundle());
            }
        });

        return convertView;
    }

    /**
     * ViewHolder class to hold references to the views for each grid item.
     */
    private static class ViewHolder {
        TextView groupName;
        TextView groupSize;
        ImageView image;
    }
}
