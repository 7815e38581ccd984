/*
 * Backs a ListView of videos, drawing each row with a Glide thumbnail, display name, formatted
 * duration and size, plus a popup menu that can move the file to or from private storage, add it
 * to or remove it from collect.bd, rename, delete or share it. One adapter class serves several
 * lists: the collect and private_s labels, changed through setTag and setPrivate_s, decide whether
 * the collect and move actions add or remove, and whether delete also clears database rows. Every
 * action that takes a video out of the list ends in removeWithAnimation, which drops it from
 * videos after a slide-out. The select mode swaps the menu icon for a checkbox drawn from each
 * Video's select flag.
 */
package com.belvinix.players.ui.listadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.helper.VideoCollectHelper;
import com.belvinix.players.ui.myview.MyBottomPopupView;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.belvinix.players.utils.lzy.LZYFileUtils;

import dev.utils.app.anim.ViewAnimationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//视频文件列表适配器
public class AllVideoFragmentAdapter extends BaseAdapter {
    /**
     * Working list shown by the adapter. Each constructor fills it with a copy, but setVideos
     * stores the list it is given.
     */
    public List<Video> videos;

    private final LayoutInflater inflater;

    private Context context;

    /**
     * Both view models stay null with the four-argument constructor, and mainviewModel is also
     * replaced from the application inside moveVideoToOriginal.
     */
    VideoViewModel viewModel;
    MainViewModel mainviewModel;

    Activity activity;

    /**
     * Row that is highlighted and shows its ads container. -1 means no row is selected, and in
     * that case row 0 shows the ads container instead.
     */
    public int select_position=-1;

    /**
     * Collect menu label. While it holds its default value the collect action adds to collect.bd,
     * and any other value set through setTag makes that action remove the video from collect.bd
     * and from this list.
     */
    String collect="添加到收藏列表";

    /**
     * Move menu label. While it holds its default value the move action moves the video into
     * private storage, and any other value makes it restore the video to its original place.
     */
    String private_s="转为私密视频";

    /**
     * 0 is normal mode, which shows the menu icon and opens the popup. 1 is selection mode, which
     * shows each video's select state and ignores menu taps.
     */
    public int select=0;

    /**
     * Used by removeWithAnimation to find the on-screen child for a position and by updateVideos
     * for the fade animation.
     */
    ListView listView;

    public AllVideoFragmentAdapter(Context context, List<Video> videos,ListView listView,Activity activity) {
        this.context = context;
        // The copy means removals made by this adapter leave the caller's list unchanged.
        this.videos = new ArrayList<>(videos);
        inflater=LayoutInflater.from(context);
        this.listView=listView;
        this.activity=activity;
    }

    public AllVideoFragmentAdapter(Context context, List<Video> videos,ListView listView,Activity activity,
                                   VideoViewModel viewModel,MainViewModel mainViewModel) {
        this.context = context;
        this.videos = new ArrayList<>(videos);
        inflater=LayoutInflater.from(context);
        this.listView=listView;
        this.activity=activity;
        this.viewModel=viewModel;
        this.mainviewModel=mainViewModel;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Any exception during binding is printed, and the view is still returned as far as it got
        // bound.
        try {
            if(view==null){

                view = inflater.inflate(R.layout.allvideo_listitem, viewGroup,false);
                holder = new ViewHolder();

                holder.image_fm =  view.findViewById(R.id.imageView);
                holder.player_fm = (ImageView)view.findViewById(R.id.player);
                holder.textView_title = (TextView) view.findViewById(R.id.textView2);
                holder.textView_time = (TextView) view.findViewById(R.id.text_time);
                holder.textView_size = (TextView) view.findViewById(R.id.text_size);
                holder.menu = (ImageView)view.findViewById(R.id.menu);
                holder.ads=(ConstraintLayout)view.findViewById(R.id.item_video_ads);
                holder.ads_frame=(FrameLayout)view.findViewById(R.id.feed_container_video_item);
                view.setTag(holder);


            }
            else{
                holder=(ViewHolder) view.getTag();

            }
            // The ads container shows on the selected row, or on row 0 when nothing is selected.
            // Every other row hides it, which also resets recycled rows.
            if(position==select_position){
                holder.ads.setVisibility(View.VISIBLE);



            }
            else if(position==0&&select_position ==-1){
                holder.ads.setVisibility(View.VISIBLE);



            }else {
                holder.ads.setVisibility(View.GONE);
            }




            Video video = getItem(position);
            // Loads the thumbnail from the video's file path, centre-cropped and then given
            // corners with a 30 px radius, and shows image_load until the thumbnail arrives.
            Glide.with(context)
                    .load(video.getPath())
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(),new RoundedCorners(30)))
                    .placeholder(R.mipmap.image_load)
                    .into(holder.image_fm);
            holder.player_fm.setVisibility(View.VISIBLE);
            holder.textView_title.setText(video.getDisplayName());
            // In normal mode every row shows the menu icon. In selection mode the icon reflects
            // that row's select flag.
            if (select==0){
                holder.menu.setImageResource(R.mipmap.menu_image);
            }
            else if(select==1){

                if(video.select){
                    holder.menu.setImageResource(R.mipmap.select_true);


                }else {
                    holder.menu.setImageResource(R.mipmap.select_false);
                }


            }



            // Duration is in milliseconds. For example, 3725000 gives 3725 s, which is hours 1,
            // minutes 2 and seconds 5, shown as "1:02:05". Under an hour, 125000 gives "02:05".
            long duration=video.getDuration();
            long seconds=duration/1000 %60;
            long hours=duration/1000/60/60;
            long minute=duration/1000/60 %60;
            String time="";
            if (hours>0){
                time=String.format("%d:%02d:%02d",hours,minute,seconds);
            }else {
                time=String.format("%02d:%02d",minute,seconds);
            }
            holder.textView_time.setText(time);
            // Converts bytes to decimal megabytes by dividing by 1000 twice. 1500000000 bytes
            // gives 1500.0, which is above 1000, so it is shown as "1.50GB", while 250000000 bytes
            // gives "250.00M".
            double size= (double) video.getSize() /1000/1000;
            if (size>1000){
                double new_size=size/1000;
                holder.textView_size.setText(String.format("%.2fGB",new_size));

            }else {
                holder.textView_size.setText(String.format("%.2fM",size));

            }
            if(select_position==position){
                holder.textView_size.setTextColor(context.getResources().getColor(R.color.main_pap));
                holder.textView_title.setTextColor(context.getResources().getColor(R.color.main_pap));
            }else {
                holder.textView_size.setTextColor(context.getResources().getColor(R.color.white));
                holder.textView_title.setTextColor(context.getResources().getColor(R.color.white));

            }
            // The anonymous listener needs an effectively final variable, and holder is assigned
            // in two branches.
            ViewHolder finalHolder = holder;
            // A new listener is set on every bind, replacing the one from the row's earlier
            // position, so it always acts on the current video and position.
            holder.menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode the menu tap is ignored and no popup opens.
                    if (select!=0){
                        return;
                    }
                    // The item order here must match the menuPosition checks below: 0 is private
                    // move, 1 is collect, 2 is rename, 3 is delete, 4 is share.
                    new XPopup.Builder(context)
                            .isDarkTheme(true)
                            .atView(v)
                            .asAttachList(new String[]{private_s, collect, "重命名","删除","分享"},
                                    new int[]{R.mipmap.pop_encryption, R.mipmap.pop_collect, R.mipmap.pop_rename,R.mipmap.pop_delete,R.mipmap.pop_share},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int menuPosition, String text) {
                                            // Opens collect.bd for each tap. With the default
                                            // label, a video whose id is already stored is
                                            // rejected with a toast, so duplicates are not added.
                                            if (menuPosition==1){
                                                //收藏列表数据库
                                                VideoCollectHelper videoCollectHelper=new VideoCollectHelper(context,
                                                        "collect.bd",null,1);

                                                if (collect.equals("添加到收藏列表")){
                                                    if (videoCollectHelper.getVideo(video.getId())==null){

                                                        videoCollectHelper.addVideo(video);
                                                        videoCollectHelper.close();
                                                        Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();

                                                    }else {
                                                        Toast.makeText(context, "此视频已经添加到收藏列表", Toast.LENGTH_SHORT).show();
                                                    }

                                                }else {
                                                    // A non-default label means this adapter is showing
                                                    // the collect list, so the video leaves both the
                                                    // database and the on-screen list.
                                                    videoCollectHelper.deleteVideo(video);
                                                    removeWithAnimation(position,listView);
                                                }

                                                videoCollectHelper.close();
                                            }
                                            if (menuPosition==0){
                                                // The loading popup cannot be closed by back or
                                                // outside taps. It is closed by the Runnable posted
                                                // to the menu view, which runs on a later UI-thread
                                                // pass after the move call has returned.
                                                BasePopupView popupView=new XPopup.Builder(context)
                                                        .dismissOnBackPressed(false)
                                                        .dismissOnTouchOutside(false)
                                                        .asLoading("正在转移请稍等")
                                                        .show();
                                                // The private_s label picks the direction: its
                                                // default value moves the video into private
                                                // storage, and any other value restores it from
                                                // there.
                                                if (private_s.equals("转为私密视频")){
                                                    moveVideo(video,position);

                                                }else {
                                                    moveVideoToOriginal(video,position);

                                                }
                                                finalHolder.menu.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        popupView.dismiss();
                                                    }
                                                });

                                            }
                                            // Rename keeps the old extension and changes only the
                                            // base name.
                                            if (menuPosition==2){
                                                rename(video);


                                            }
                                            // Delete removes the file from storage and, where this
                                            // list has a database behind it, the row as well.
                                            if (menuPosition==3){
                                                delete(video,position);

                                            }
                                            if (menuPosition==4){
                                                share(video);
                                            }
                                        }
                                    }, 0, 0, Gravity.START)

                            .show();
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    /**
     * The private.bd record is looked up by display name, and its stored name and path are handed
     * to LZYFileUtils. The passed video's row is deleted, the shared MainViewModel replaces the
     * field, and the record is then set on getCurrentVideo().
     */
    private void moveVideoToOriginal(Video video,int position) {
        // Looks the record up by display name, which matches the name moveVideo stored, so the
        // stored path is the one the file had before it was moved.
        VideoCollectHelper videoCollectHelper = new VideoCollectHelper(context, "private.bd", null, 1);
        Video record=videoCollectHelper.getVideoFromName(video.getDisplayName());
        videoCollectHelper.deleteVideo(record);
        videoCollectHelper.close();
        LZYFileUtils.INSTANCE.saveVideoFileToDesignatedDirectory(context,record.getDisplayName(),record.getPath(),true);
        PlayersApplication.getInstance();
        mainviewModel=PlayersApplication.getSharedViewModel();
        mainviewModel.getCurrentVideo().setValue(record);
        removeWithAnimation(position,listView);
    }

    /**
     * Stores the video in private.bd with its current path before the file is handed to
     * saveVideoFileToPrivateDirectory. moveVideoToOriginal later reads that stored name and path
     * back.
     */
    private void moveVideo(Video video, int position){

        VideoCollectHelper videoCollectHelper=new VideoCollectHelper(context,
                "private.bd",null,1);
        videoCollectHelper.addVideo(video);
        videoCollectHelper.close();
        LZYFileUtils.INSTANCE.saveVideoFileToPrivateDirectory(context,video.getPath(),true);


        removeWithAnimation(position,listView);

    }

    private void share(Video video) {
        try {
            // The authority must match a provider declared as the package name plus
            // ".fileprovider". If it does not, getUriForFile throws, and the catch below prints
            // the error.
            Uri videoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(video.getPath()));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            // Lets the app that receives the share read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(shareIntent, "分享视频");
            // If no app can handle the share, a toast is shown instead of starting an activity
            // that cannot be resolved.
            if (chooser.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(chooser);
            } else {
                Toast.makeText(context, "未找到分享应用", Toast.LENGTH_SHORT).show();
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes the file from storage first. Database rows are then cleared only in the stores whose
     * label marks this adapter as showing that list.
     */
    private void delete(Video video,int position) {
        //物理删除文件

        FileUtils.delete(video.getPath());
        if(!collect.equals("添加到收藏列表")){
            VideoCollectHelper videoCollectHelper=new VideoCollectHelper(context,
                    "collect.bd",null,1);
            videoCollectHelper.deleteVideo(video);
            videoCollectHelper.close();
        }
        if (!private_s.equals("转为私密视频")){
            VideoCollectHelper videoCollectHelper=new VideoCollectHelper(context,
                    "private.bd",null,1);
            videoCollectHelper.deleteVideo(video);
            videoCollectHelper.close();
        }
        removeWithAnimation(position,listView);




    }


    /**
     * Opens a bottom popup for the new name. On confirm it updates the Video, renames the file,
     * updates both databases and redraws the list.
     */
    private void rename(Video video) {

        MyBottomPopupView bottomPopupView=new MyBottomPopupView(
                context,
                "重命名",
                new MyBottomPopupView.OnClick(){
                    @Override
                    public void onClick(String name) {
                        String oldName=video.getDisplayName();
                        // The typed name plus the old extension: "clip" with an old name of
                        // "a.b.mp4" gives "clip.mp4".
                        String newName =name+getFileExtension(oldName);
                        video.setDisplayName(newName);
                        String path=video.getPath();
                        String newPath=updateFilePath(path,newName);
                        video.setPath(newPath);
                        // Uses the saved old path because the video already holds the new one, and
                        // FileUtils.rename keeps the file in its folder and changes only its name.
                        FileUtils.rename(path,newName);

                        // Both stores are updated whatever list is shown, so a video recorded in
                        // either keeps the new name and path.
                        VideoCollectHelper videoCollectHelper=new VideoCollectHelper(context,
                                "collect.bd",null,1);
                        videoCollectHelper.updateVideo(video);
                        videoCollectHelper.close();
                        VideoCollectHelper videoCollectHelper1=new VideoCollectHelper(context,
                                "private.bd",null,1);
                        videoCollectHelper1.updateVideo(video);
                        videoCollectHelper1.close();
                        notifyDataSetChanged();
                    }
                }
        );
        new XPopup.Builder(context)
                .asCustom(bottomPopupView)
                .show();





    }
    /**
     * Returns the text from the last dot onward, so "a.b.mkv" gives ".mkv". A null path or one
     * with no dot gives "".
     */
    public String getFileExtension(String path){
        if (path !=null &&path.lastIndexOf(".")!=-1){
            return path.substring(path.lastIndexOf("."));
        }
        return "";
    }

    /**
     * getChildAt counts only on-screen children, so the child index is the adapter position minus
     * the first visible position. For example, position 12 with first visible 10 gives child 2. An
     * off-screen position gives null, and the item is then removed at once.
     */
    public void removeWithAnimation(final int position, ListView listView) {
        final View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (view != null) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
            // Overrides the system animation's length with 300 ms. The list item is removed only
            // when the animation ends, so the row stays on screen while it slides out.
            animation.setDuration(300);

            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Remove the item after the animation ends
                    videos.remove(position);
                    notifyDataSetChanged();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
        } else {
            // If the view is not currently visible, just remove the item
            videos.remove(position);
            notifyDataSetChanged();
        }
    }



    static
     class ViewHolder{
        ImageView image_fm;
        ImageView player_fm;
        TextView textView_title;
        TextView textView_time;
        TextView textView_size;
        ImageView menu;
        ConstraintLayout ads;
        FrameLayout ads_frame;

    }

    /**
     * Replaces the collect label. Any value other than the default switches the collect action and
     * delete into removal mode for collect.bd.
     */
    public void setTag(String tag){
        collect=tag;
    }

    /**
     * Stores the given list itself, so later removals by this adapter also change the caller's
     * list.
     */
    public void setVideos(List<Video> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    /**
     * Swaps the context used for Glide, toasts, databases and resources. The inflater keeps the
     * context given to the constructor.
     */
    public void setContext(Context context, ListView listView) {
        this.context = context;
        this.listView=listView;

    }
    public void setContext(Context context) {
        this.context = context;

    }

    /**
     * Refills the existing list in place. If it had items, the ListView fades out over 500 ms, the
     * data is refreshed when that ends, and it fades back in over 600 ms. If it was empty, it
     * refreshes at once, is hidden instantly and fades in over 600 ms.
     */
    public void updateVideos(List<Video> newVideos) {
        boolean hasItem=!videos.isEmpty();
        videos.clear();
        videos.addAll(newVideos);
        if (hasItem){

            ViewAnimationUtils.invisibleViewByAlpha(listView,500,true, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    notifyDataSetChanged();
                    ViewAnimationUtils.visibleViewByAlpha(listView,600,true);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }else {
            notifyDataSetChanged();
            ViewAnimationUtils.invisibleViewByAlpha(listView,0,true);
            ViewAnimationUtils.visibleViewByAlpha(listView,600,true);

        }

    }

    /**
     * Replaces the move label, and any value other than the default makes the move action and
     * delete work on private.bd.
     */
    public void setPrivate_s(String private_s) {
        this.private_s = private_s;
    }

    /**
     * Keeps the parent folder and swaps the file name: "/sdcard/Movies/a.mp4" with "b.mp4" gives
     * "/sdcard/Movies/b.mp4".
     */
    public String updateFilePath(String oldFilePath,String newFileName){

        File oldFile=new File(oldFilePath);
        String parentPath=oldFile.getParent();
        File newFile=new File(parentPath,newFileName);
        return  newFile.getAbsolutePath();

    }
    /**
     * Clears the row highlight, sets the mode and unchecks every video, then checks only the given
     * position if it is zero or more. For example, setSelect(1,3) enters selection mode with only
     * row 3 checked, and setSelect(0,-1) returns to normal mode with nothing checked.
     */
    public void setSelect(int status,int position){
        select_position=-1;
        select=status;
        Iterator<Video> iterator=videos.iterator();
        while (iterator.hasNext()){
            iterator.next().select=false;

        }
        if (position>=0){
            videos.get(position).select=true;
        }
        notifyDataSetChanged();


    }

    /**
     * Flips one video's select flag and redraws the list, for toggling checkboxes while in
     * selection mode.
     */
    public void setVideo(int index){
        videos.get(index).select=!videos.get(index).select;
        notifyDataSetChanged();
    }



}
