/*
 * Configures a video player view through an option builder, starts playback, and wires the buttons
 * of both the inline and the full-window player to orientation changes, screenshots,
 * picture-in-picture and a side drawer popup. playVideo has to run before the rest, because it
 * stores the activity, the orientation mode and the view model that resolveFullBtn and
 * onP2PFinished read. resolveFullBtn opens the full window and keeps its player in maxVideo. The
 * back and fullscreen handlers set maxVideo back to null, and playVideo reopens full screen while
 * it is still set. mOrientation is a counter whose parity picks landscape (even) or portrait (odd)
 * on each rotate click. The activity calls onP2PFinished, once playVideo has registered this
 * manager, to show the controls that were hidden for picture-in-picture again.
 */
package com.belvinix.players.utils.lzy;

import android.app.Activity;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.ui.activity.VideoPlayerActivity;
import com.belvinix.players.ui.myview.TyVideo;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayingManager implements  VideoPlayerActivity.OnP2PFinishedCallback {
    VideoPlayerActivity activity;

    /**
     * fOrientation keeps the mode given to playVideo: 0 requests landscape on entering full
     * screen, any other value requests portrait. mOrientation starts equal to it and is
     * incremented by rotation and exit clicks, and only its parity matters.
     */
    int fOrientation,mOrientation;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    TyVideo videoView;
    /**
     * Holds the full-window player from resolveFullBtn, or null when no full window is open;
     * playVideo checks it to decide whether to reopen full screen.
     */
    public TyVideo maxVideo;

    MainViewModel viewModel;

    /**
     * Set in the constructor so the playback speed is available when playVideo builds the options;
     * viewModel is fetched from the same getter later, in playVideo.
     */
    MainViewModel mainViewModel;
    public VideoPlayingManager(GSYVideoOptionBuilder gsyVideoOptionBuilder, TyVideo videoView) {
        this.gsyVideoOptionBuilder=gsyVideoOptionBuilder;
        this.videoView=videoView;
        mainViewModel= PlayersApplication.getInstance().getSharedViewModel();
    }

    public interface VideoPlayingManagerListener{
        void onClickStartIcon();
        void onAutoComplete();
    }
    public void playVideo(int fOrientation,Activity activity, String url, String lastCacheFile,String title, int position, String tag, VideoPlayingManagerListener listener ) {
        // The previous cache and playback are dropped before the builder is applied again, so the
        // new URL does not start on top of old player state.
        videoView.clearCurrentCache();
        videoView.release();

        gsyVideoOptionBuilder
                .setIsTouchWiget(true)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)//设置切换时的横向和竖向
                .setNeedLockFull(true)
                .setAutoFullWithSize(true)//全屏时竖向播放时 无法视频全屏 需要此参数
                .setSpeed(mainViewModel.speed)
                .setShowFullAnimation(false)//是否使用全屏动画效果
                .setLockLand(false)
                .setPlayTag(tag)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack(){
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Log.d("TAGA","123");
                        videoView.getCurrentPlayer().getTitleTextView().setVisibility(View.VISIBLE);
                        videoView.getCurrentPlayer().getTitleTextView().setText(title);
                        // From API 28 the short-edges cutout mode lets the full-screen video also
                        // cover the display cutout area.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            //9.0才能全屏铺满屏幕 铺满缺口屏
                            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                            activity.getWindow().setAttributes(lp);
                        }
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                        listener.onClickStartIcon();
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        listener.onAutoComplete();
                        // All players are released after the listener has been told of completion,
                        // so the listener runs while the player still exists.
                        GSYVideoManager.releaseAllVideos();
                    }
                })
            .build(videoView);
        videoView.getTitleTextView().setText(title);
        videoView.getTitleTextView().setVisibility(View.VISIBLE);




        // The activity must be a VideoPlayerActivity; any other Activity makes this cast throw
        // ClassCastException.
        this.activity=(VideoPlayerActivity) activity;
        this.mOrientation=fOrientation;
        this.fOrientation=fOrientation;

        viewModel= PlayersApplication.getInstance().getSharedViewModel();


        videoView.getBackButton().setVisibility(View.VISIBLE);

        videoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
                // Clearing maxVideo here keeps a later playVideo call from reopening full screen.
                maxVideo=null;
            }
        });

        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG","111111");
                resolveFullBtn(videoView);
            }
        });



        videoView.startPrepare();
        videoView.rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        ((VideoPlayerActivity)activity).setOnP2PFinishedCallback(this);

        // If a full window was still open when this video was loaded, full screen is opened again
        // for the new video.
        if (maxVideo!=null){
            resolveFullBtn(videoView);
        }
    }





    /**
     *                         全屏逻辑 以及 额外功能
     */



    public void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {

        // Example: with fOrientation 1, portrait is requested and mOrientation goes from 1 to 2,
        // so the first rotate click (2, even) asks for landscape.
        if (fOrientation==0){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mOrientation++;
        }
        standardGSYVideoPlayer.startWindowFullscreen(standardGSYVideoPlayer.getContext(), true, true);
        // The full-window player must be a TyVideo for this cast; the listeners below are set on
        // it and not on the inline view.
        maxVideo=(TyVideo) standardGSYVideoPlayer.getFullWindowPlayer();

        // The function icons are enabled half a second later; the null check covers a full window
        // already closed within that delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (maxVideo!=null){
                    maxVideo.setFuncIconShowEnabled(true);
                }

            }
        },500);

        maxVideo.setMyRotateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrientation%2==0){
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else{
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                mOrientation++;
            }
        });

        maxVideo.setMyScreenShotListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maxVideo.taskShotPic(new GSYVideoShotListener() {
                    @Override
                    public void getBitmap(Bitmap bitmap) {
                        // The success dialog only after the save worked.
                        if (LzyUtils.INSTANCE.saveScreenshotToAppSpecificFolder(activity,bitmap)) {
                            showScreenShotOkDialog(bitmap);
                        }
                    }
                });
            }
        });


        maxVideo.setMyP2PListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The aspect ratio comes from the activity's own width and height;
                    // PictureInPictureParams needs API 26.
                    Rational rational = new Rational(activity.getWidth(), activity.getHeight());
                    PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                    builder.setAspectRatio(rational);
                    activity.enterPictureInPictureMode(builder.build());
                        maxVideo.onVideoResume();
                        //不隐藏的话可以直接拉回来会很卡
                    viewModel.scrollPosition = 1;
                    // After one second playback is resumed and the extra buttons are hidden.
                    // Setting the dismiss time to 0 before starting the timer hides the controls
                    // at once, and 2500 ms is put back for later touches. onP2PFinished shows the
                    // buttons again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            maxVideo.onVideoResume();
                            maxVideo.p2p.setVisibility(View.GONE);
                            maxVideo.rotate.setVisibility(View.GONE);
                            maxVideo.screenshot.setVisibility(View.GONE);
                            maxVideo.setDismissControlTime(0);
                            maxVideo.startDismissControlViewTimer();
                            maxVideo.setDismissControlTime(2500);
                        }
                    },1000);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On API 24 and 25 picture-in-picture is entered without parameters, so no
                    // aspect ratio is set.
                    activity.enterPictureInPictureMode();
                }
            }
        });

        maxVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG","22222");
                maxVideo.setFuncIconShowEnabled(false);
                activity.onBackPressed();
                // After leaving full screen mOrientation is always odd: 2 becomes 3, and 3 stays
                // 3.
                if (mOrientation%2!=1){
                    mOrientation++;
                }
                // Null marks that the full window is gone, so the delayed icon task and playVideo
                // leave it alone.
                maxVideo=null;
            }
        });
        maxVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maxVideo.setFuncIconShowEnabled(false);
                activity.onBackPressed();
                if (mOrientation%2!=1){
                    mOrientation++;
                }
                maxVideo=null;
            }
        });

        // The menu button opens a drawer from the right and passes this manager to
        // CustomDrawerPopupView.
        maxVideo.setMyMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new XPopup.Builder(videoView.getContext())
                        .popupPosition( PopupPosition.Right)
                        .hasStatusBarShadow(true)
                        .hasShadowBg(false)
                        .hasStatusBar(false)
                        .hasStatusBarShadow(false)
                        .asCustom(new CustomDrawerPopupView(videoView.getContext(),VideoPlayingManager.this))
                        .show();

            }
        });
    }

    /**
     * Shows the saved screenshot in a small dialog that closes itself after one second; the
     * isShowing check covers a dialog the user has already dismissed.
     */
    private void showScreenShotOkDialog(Bitmap bitmap) {
        Dialog dialog=new Dialog(activity, R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_screenshot_ok);
        ImageView imageView=dialog.findViewById(R.id.imageView);
        TextView textView=dialog.findViewById(R.id.textViewMessage);
        imageView.setImageBitmap(bitmap);
        textView.setText("保存截屏成功");
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // The layout is set after show(), so the window size becomes wrap-content around the
            // image and message.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        },1000);
    }


    //画中画中止的时候
    @Override
    public void onP2PFinished() {
        // Only does its work if maxVideo still holds the full-window player that went into
        // picture-in-picture.
        maxVideo.p2p.setVisibility(View.VISIBLE);
        maxVideo.rotate.setVisibility(View.VISIBLE);
        maxVideo.screenshot.setVisibility(View.VISIBLE);
        maxVideo.startDismissControlViewTimer();

        // Binds the playlist adapter to the full-window player's context so that its dialogs open
        // there; the adapter LiveData must hold a value.
        viewModel.getPlayListAdapter().getValue().setContext(maxVideo.getContext());//绑定一下dialog
    }
}
