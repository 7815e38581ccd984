/*
 * Binds a list of Video items to list rows showing a rounded thumbnail, title, formatted duration
 * and size, with the row at select_position highlighted. Each row's menu button opens an attached
 * popup whose entries save or remove the video from a collection helper, rename the file, delete
 * it or share it. Removals go through removeWithAnimation, which slides the on-screen row out
 * before dropping the item from videos and refreshing. The collect label switches the collection
 * entry between adding and removing, and the ListView passed in is what lets removals find the
 * visible row.
 */
package com.belvinix.players.ui.listadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.helper.VideoCollectHelper;
import com.belvinix.players.ui.myview.MyBottomPopupView;

import dev.utils.app.ResourceUtils;

import java.io.File;
import java.util.List;

public  class AllVideoFragmentAdapter2 extends BaseAdapter {
    /**
     * Backing list read by getCount, getItem and getView, and shrunk in place by
     * removeWithAnimation, so the caller's list changes too.
     */
    public List<Video> videos;

    /**
     * Label of the second menu entry; while it equals this default text the entry adds to the
     * collection, and any other text set through setTag makes it remove instead.
     */
    String collect = "添加到收藏列表";
    private Context context;
    private final LayoutInflater inflater; // 添加LayoutInflater引用
    /**
     * Position drawn in the highlight colour; -1 matches no row, so nothing is highlighted.
     */
    public int select_position = -1;
    /**
     * Needed by removeWithAnimation to map an adapter position to its on-screen child view.
     */
    ListView listView;
    public AllVideoFragmentAdapter2(Context context, List<Video> videos, ListView listView) {
        this.context = context;
        this.videos = videos;
        this.inflater = LayoutInflater.from(context); // 初始化LayoutInflater
        this.listView=listView;

    }



    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Video getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // 检查convertView是否已经存在，避免重复创建視图
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout params from the row XML
            // without adding the view to the list twice.
            convertView = inflater.inflate(R.layout.allvideo_listitem, parent, false); // 使用inflater加载布局
            holder = new ViewHolder();
            holder.image_fm = convertView.findViewById(R.id.imageView);
            holder.player_fm = convertView.findViewById(R.id.player);
            holder.textView_title = convertView.findViewById(R.id.textView2);
            holder.textView_time = convertView.findViewById(R.id.text_time);
            holder.textView_size = convertView.findViewById(R.id.text_size);
            holder.menu = convertView.findViewById(R.id.menu);
            // The holder stored as the tag is what the else branch reads back when a recycled row
            // comes in.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 获取当前位置的视频对象
        Video video = getItem(position);

        // 加载视频缩略图
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(30));
        // Glide is given the video file path, so the thumbnail is decoded from the video itself,
        // with the placeholder shown until it is ready.
        Glide.with(context).load(video.getPath())
                .apply(options)
                .placeholder(R.mipmap.image_load)
                .into(holder.image_fm);

        holder.player_fm.setVisibility(View.VISIBLE);
        holder.textView_title.setText(video.getDisplayName());

        // 设置视频时长
        long duration = video.getDuration() / 1000;
        // The duration is in milliseconds, cut to whole seconds: 3,725,000 ms gives 3725 s, 62 min
        // and 1 h, shown as "1:02:05"; 125,000 ms gives 0 h and shows "02:05".
        long minutes = duration / 60;
        long hours = minutes / 60;
        String timeText = hours > 0 ? String.format("%d:%02d:%02d", hours, minutes % 60, duration % 60) :
                String.format("%02d:%02d", minutes, duration % 60);
        holder.textView_time.setText(timeText);

        // 设置视频大小
        double fileSizeMB = video.getSize() / 1000.0 / 1000;
        // Decimal units are used: 1,500,000,000 bytes is 1500 MB, above 1000, so it shows
        // "1.50GB"; 250,000,000 bytes shows "250.00M".
        if (fileSizeMB > 1000) {
            holder.textView_size.setText(String.format("%.2fGB", fileSizeMB / 1000));
        } else {
            holder.textView_size.setText(String.format("%.2fM", fileSizeMB));
        }
        Log.d("TAG", video.getId()+"bbb");

        // 根据当前位置设置文本颜色
        if (select_position == position) {
            holder.textView_size.setTextColor(ResourceUtils.getResources().getColor(R.color.main));
            holder.textView_title.setTextColor(ResourceUtils.getResources().getColor(R.color.main));
        } else {
            // Both branches set a colour because recycled rows may still carry the highlight from
            // another position.
            holder.textView_size.setTextColor(ResourceUtils.getResources().getColor(R.color.black_1));
            holder.textView_title.setTextColor(ResourceUtils.getResources().getColor(R.color.black_1));
        }

        // 设置更多菜单按钮点击事件
        holder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View menuView) {
                // Menu indices follow the label array: 1 is the collection entry, 2 rename, 3
                // delete, 4 share; the video and position captured from this getView call are what
                // each action uses.
                new XPopup.Builder(context)
                        .atView(menuView)
                        .asAttachList(new String[]{"转为私密视频", collect, "重命名", "删除", "分享"},
                                new int[]{R.mipmap.pop_encryption, R.mipmap.pop_collect, R.mipmap.pop_rename,
                                        R.mipmap.pop_delete, R.mipmap.pop_share},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int menuPosition, String menuText) {
                                        if (menuPosition == 1) {
                                            VideoCollectHelper videoCollectHelper = new VideoCollectHelper(context, "collect.bd", null, 1);
                                            if (collect.equals("添加到收藏列表")) {
                                                // A lookup by id keeps the same video from being
                                                // stored twice; a duplicate only shows a notice.
                                                if (videoCollectHelper.getVideo(video.getId()) == null) {
                                                    videoCollectHelper.addVideo(video);
                                                    videoCollectHelper.close();
                                                    Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(context, "此视频已经添加到收藏列表", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                // In removal mode the row also leaves this list,
                                                // since the list is then showing collected videos.
                                                videoCollectHelper.deleteVideo(video);
                                                removeWithAnimation(position,listView);
                                            }
                                        }
                                        if (menuPosition == 2) {
                                            rename(video);
                                        }
                                        if (menuPosition == 3) {
                                            delete(video, position);
                                        }
                                        if (menuPosition == 4) {
                                            share(video);
                                        }
                                    }
                                },
                                0, 0, Gravity.START)
                        .show();
            }
        });
        return convertView;
    }

    private void share(Video video) {

        File videoFile = new File(video.getPath());
        // The authority is the package name plus ".fileprovider", so a provider with exactly that
        // authority must be declared, or FileProvider throws for the file.
        Uri videoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", videoFile);

        // 创建分享Intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        // Without this flag the receiving app could not open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        // The chooser is started only if something resolves it; otherwise a toast is shown instead
        // of letting startActivity fail.
        Intent chooserIntent = Intent.createChooser(shareIntent, "分享视频");

        // 检查是否有应用可以处理这个Intent
        if (chooserIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        } else {
            // 处理无可用应用的情况
            Toast.makeText(context, "未找到分享应用", Toast.LENGTH_SHORT).show();
        }

    }

    private void delete(Video video,int position) {
        // The file is deleted from storage first, then the row is removed from the list.
        FileUtils.delete(video.getPath());
        // removeWithAnimation removes the item from the list itself
        removeWithAnimation(position,listView);
    }

    private void rename(Video video) {
        MyBottomPopupView popupView = new MyBottomPopupView(context, "重命名", new MyBottomPopupView.OnClick() {
            @Override
            public void onClick(String etInputText) {
                // The old extension is kept: renaming "clip.mp4" with input "holiday" produces
                // "holiday.mp4".
                String displayName = video.getDisplayName();


                video.setDisplayName(etInputText + getFileExtension(displayName));

                // The display name is already updated, but the path is rebuilt from the parent
                // folder and new name only when the file rename succeeds.
                if (FileUtils.rename(video.getPath(), etInputText + getFileExtension(displayName))) {
                    video.setPath(new File(new File(video.getPath()).getParent(), video.getDisplayName()).getAbsolutePath());
                }

                // Refreshes the rows so the new title is shown.
                notifyDataSetChanged();

            }
        });
        new XPopup.Builder(context)
                .asCustom(popupView).show(); // 注意这里要调用show()方法来显示
    }
    /**
     * Returns the text from the last dot, dot included: "a.b.mp4" gives ".mp4". Returns "" for
     * null or a name without a dot.
     */
    public String getFileExtension(String fileName) {
        if (fileName == null || fileName.lastIndexOf(".") == -1) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf("."));
    }


    public void removeWithAnimation(int position,ListView listView) {
        // 获取要移除项的视图
        final View view = listView.getChildAt(position - listView.getFirstVisiblePosition());

        // getChildAt takes an index among visible children, hence the subtraction; a row scrolled
        // out of view gives null, and its item is removed at once without animation.
        if (view != null) {
            // 创建动画
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
            animation.setDuration(300); // 可以根据需要调整动画时长
            // The standard slide-right animation is shortened to 300 ms.
            view.startAnimation(animation);

            // 监听动画结束事件
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Not used
                }

                // The item is removed only when the slide ends, so the row stays in place while it
                // animates out.
                @Override
                public void onAnimationEnd(Animation animation) {
                    // 动画结束后移除数据并让适配器刷新显示
                    videos.remove(position);
                    notifyDataSetChanged();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Not used
                }
            });
        } else {
            // 如果视图不在当前显示范围内，则直接移除并刷新
            videos.remove(position);
            notifyDataSetChanged();
        }
    }
    /**
     * Switches the collection menu entry's label and, with it, whether that entry adds or removes.
     */
    public void setTag(String collect) {
        this.collect=collect;
    }
    /**
     * Replaces the context and list used for popups, intents, images and removal lookups.
     */
    public void setContext(Context context, ListView listView) {
        this.context = context;
        this.listView=listView;

    }
    /**
     * Caches the row's child views so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        ImageView image_fm;
        TextView textView_title;
        TextView textView_time;
        TextView textView_size;
        ImageView menu;
        ImageView player_fm;
    }

}
