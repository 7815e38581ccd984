/*
 * Plays a local video chosen from a list and lets the user move through the rest of that list. A
 * path from the launching Intent is probed with MediaMetadataRetriever to pick landscape or
 * portrait, then handed to VideoPlayingManager. The list's adapter, its select_position and the
 * play mode all live in the application-wide MainViewModel, so this screen shares them with
 * whoever opened it. When a video completes, the play mode either shows a popup (replay, next,
 * previous) or waits one second and then advances or repeats. On leaving, the list's scroll
 * position is written back to the view model so the caller can restore it.
 */
package com.belvinix.players.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.databinding.ActivityVideoPlayerBinding;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.lzy.VideoPlayingManager;
import com.belvinix.players.widget.lzy.CustomPopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

import java.io.IOException;

public class VideoPlayerActivity extends AppCompatActivity {
    String TAG = "VideoPlayerActivity";
    ActivityVideoPlayerBinding binding;
    MainViewModel viewModel;
    /**
     * Built once in onCreate around binding.tyVideo; every later playback, including list taps and
     * auto-advance, reuses this instance.
     */
    VideoPlayingManager manger;
    /**
     * Kept as a field so the popup's own click listener can dismiss the popup it belongs to.
     */
    BasePopupView basePopupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        PlayersApplication.getInstance();
        viewModel = PlayersApplication.getSharedViewModel();
        binding.setMvm(viewModel);
        binding.setLifecycleOwner(this);
        // Selects the system media player before the manager and player view are created, so
        // playback uses it.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        Window window = getWindow();
        manger = new VideoPlayingManager(new GSYVideoOptionBuilder(), binding.tyVideo);
        window.setStatusBarColor(getResources().getColor(R.color.main));
        // The shared playlist adapter is pointed at this screen's ListView; its videos list and
        // select_position drive nextVideo and auto-advance.
        viewModel.getPlayListAdapter().getValue().setContext(this, binding.listview);
        getWindow().setSharedElementEnterTransition(new ChangeBounds());
        getWindow().setSharedElementExitTransition(new ChangeBounds());
        Intent intent = getIntent();
        String data = intent.getStringExtra("path");
        // The first video comes from the Intent path rather than the adapter, so select_position
        // is not changed here.
        player(extractVideoInfo(data), data);
        int scrollPosition = intent.getIntExtra("scroll_position", 0);
        int scrollOffset = intent.getIntExtra("scroll_offset", 0);
        // Posted so the selection is applied after the ListView has laid out; restores the list to
        // the caller's scroll, e.g. position 5 with offset -48 puts item 5 48px above the top.
        binding.listview.post(new Runnable() {
            @Override
            public void run() {
                binding.listview.setSelectionFromTop(scrollPosition, scrollOffset);
            }
        });
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                nextVideo(position);
            }
        });
    }

    /**
     * Makes position the selected item, probes and plays its file, then refreshes the list so the
     * selection shows. Any failure, such as a position outside videos, is caught and only printed,
     * leaving the current playback as is.
     */
    private void nextVideo(int position) {
        try {
            viewModel.getPlayListAdapter().getValue().select_position = position;
            Video v = extractVideoInfo(viewModel.getPlayListAdapter().getValue().videos.get(position).getPath());
            player(v, v.getPath());
            viewModel.getPlayListAdapter().getValue().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void player(Video v, String data) {
        //设置播放url
        manger.playVideo(v.orientation, this, data, "", v.getDisplayName(), 0, v.getBucketName(), new VideoPlayingManager.VideoPlayingManagerListener() {
            @Override
            public void onAutoComplete() {
                // Mode 1 asks the user only while manger.maxVideo is set; otherwise this
                // completion falls to the delayed branch below, which acts only for modes 2 and 3.
                if (viewModel.playType == 1 && manger.maxVideo != null) {
                    basePopupView = new XPopup.Builder(VideoPlayerActivity.this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(new CustomPopup(VideoPlayerActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AllVideoFragmentAdapter adapter = viewModel.getPlayListAdapter().getValue();
                                    // imageView9 replays the current item; next advances and wraps
                                    // from the last item to 0; any other view in the popup steps
                                    // back, stopping at 0 without wrapping.
                                    if (v.getId() == R.id.imageView9) {
                                        nextVideo(adapter.select_position);
                                    } else if (v.getId() == R.id.next) {
                                        if (adapter.select_position + 1 >= adapter.videos.size()) {
                                            adapter.select_position = 0;
                                        } else {
                                            adapter.select_position++;
                                        }
                                        nextVideo(adapter.select_position);
                                    } else {
                                        if (adapter.select_position - 1 <= 0) {
                                            adapter.select_position = 0;
                                        } else {
                                            adapter.select_position--;
                                        }
                                        nextVideo(adapter.select_position);
                                    }
                                    basePopupView.dismiss();
                                }
                            }))
                            .show();
                } else {
                    // The one-second wait runs off the UI thread so the screen stays responsive;
                    // the playlist work is then sent back to the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A screen left during the pause plays nothing more.
                                    if (isFinishing()) return;
                                    // Mode 2 plays the next item, wrapping to 0 after the last (3
                                    // videos, position 2 goes to 0); mode 3 replays the same item;
                                    // other modes stop.
                                    if (viewModel.playType == 2) {
                                        AllVideoFragmentAdapter adapter = viewModel.getPlayListAdapter().getValue();
                                        if (adapter.select_position + 1 >= adapter.videos.size()) {
                                            adapter.select_position = 0;
                                        } else {
                                            adapter.select_position++;
                                        }
                                        nextVideo(viewModel.getPlayListAdapter().getValue().select_position);
                                    } else if (viewModel.playType == 3) {
                                        nextVideo(viewModel.getPlayListAdapter().getValue().select_position);
                                    }
                                }
                            });
                        }
                    }).start();

                }
            }

            @Override
            public void onClickStartIcon() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Player playback follows the Activity lifecycle: paused here, resumed in onResume and
        // released in onDestroy.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        Log.d("TAG", "onBackPressed123123123");
        // Back first leaves the player's full-window view if it is showing one; only then does it
        // close the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            Log.d("TAG", "onBackPressed123123123");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Clearing maxVideo also stops the mode 1 completion popup from appearing until it is
            // set again.
            manger.maxVideo = null;
            binding.getRoot().setFitsSystemWindows(true);
            // Puts the window back to the default display-cutout handling, which only exists from
            // Android P.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                getWindow().setAttributes(lp);
            }
            return;
        } else {
            super.onBackPressed();
            Log.d("TAG", "onBackPressed");
            int firstVisiblePosition = binding.listview.getFirstVisiblePosition();
            View view = binding.listview.getChildAt(0);
            // The offset is the top child's top edge minus the list's top padding, e.g. top -40
            // with padding 8 gives -48; an empty list gives 0.
            int scrollOffset = view == null ? 0 : view.getTop() - binding.listview.getPaddingTop();
            viewModel.scrollOffset = scrollOffset;
            viewModel.scrollPosition = firstVisiblePosition;
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * Returns a Video holding path, file name and orientation. Width and height are swapped for 90
     * or 270 degree rotation, so 1920x1080 rotated 90 counts as 1080x1920 and comes out portrait;
     * equal sides also give portrait. If probing or number parsing fails, the error is printed and
     * orientation is left unset by this method; the display name is also left unset when the
     * source itself cannot be opened.
     */
    private Video extractVideoInfo(String path) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        Video v = new Video();
        v.setPath(path);
        try {
            // 设置视频文件路径或URL
            metadataRetriever.setDataSource(path);
            v.setDisplayName(path.substring(path.lastIndexOf('/') + 1));

            // 提取视频宽度
            String width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // 提取视频高度
            String height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (Integer.parseInt(rotation) == 90 || Integer.parseInt(rotation) == 270) {
                String cache = height;
                height = width;
                width = cache;
            }
            // 在这里使用提取到的宽度和高度数据
            Log.d("TAG", width+","+height);
            if (Integer.parseInt(width) > Integer.parseInt(height)) {
                v.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else v.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 释放资源
            try {
                // The retriever is released on every path, success or failure.
                metadataRetriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return v;
    }

    public interface OnP2PFinishedCallback {
        void onP2PFinished();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // The superclass method is called only from Android O, where picture-in-picture exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        }
        // Leaving picture-in-picture notifies the listener given to setOnP2PFinishedCallback.
        if (!isInPictureInPictureMode) {
            onP2PFinishedCallback.onP2PFinished();
        }
    }

    OnP2PFinishedCallback onP2PFinishedCallback;

    public void setOnP2PFinishedCallback(OnP2PFinishedCallback listener) {
        this.onP2PFinishedCallback = listener;
    }

    /**
     * Pixel size of the display from current resources, which follows the present orientation.
     */
    public int getHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public int getWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
