/*
 * Video player view built on StandardGSYVideoPlayer that uses its own layout and adds four icon
 * buttons: rotate, screenshot, p2p and menu. init binds the base class's view fields to ids in
 * that layout and registers this view as their click, touch and seek listener. onTouch catches the
 * four extra icons and forwards each press to a listener set through its setter; touches on any
 * other view go to the base class. updateStartImage draws the play button from mCurrentState, and
 * setFuncIconShowEnabled toggles the extra icons.
 */
package com.belvinix.players.ui.myview;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belvinix.players.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public class TyVideo extends StandardGSYVideoPlayer {

    public ImageView rotate;

    public ImageView screenshot;
    public ImageView p2p;
    public ImageView menu;
    /**
     * Receives presses on the menu icon from onTouch; the other three icon listeners are declared
     * next to onTouch.
     */
    OnClickListener myMenuListener;

    public void setMyMenuListener(OnClickListener myMenuListener) {
        this.myMenuListener = myMenuListener;
    }


    public TyVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TyVideo(Context context) {
        super(context);
    }

    // 绑定自定义布局中的控件并设置监听
    @Override
    protected void init(Context context) {
        // An activity context is preferred when one can be found, so the inflated layout and the
        // screen metrics come from the activity rather than from the context that was passed in.
        if (getActivityContext() != null) {
            mContext = getActivityContext();
        } else {
            mContext = context;
        }
        initInflate(mContext);
        mTextureViewContainer = findViewById(R.id.surface_container);
        // In the layout editor's preview, setup stops once the layout is inflated, so no audio
        // service is fetched and no listeners are attached.
        if (isInEditMode())
            return;
        mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = mContext.getResources().getDisplayMetrics().heightPixels;

        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        mLoadingProgressBar = findViewById(R.id.loading);
        mStartButton = findViewById(R.id.start);
        mBackButton = findViewById(R.id.back);
        mLockScreen = findViewById(R.id.lock_screen);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mTitleTextView = findViewById(R.id.title);
        mTotalTimeTextView = findViewById(R.id.total);
        mCurrentTimeTextView = findViewById(R.id.current);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mTopContainer = findViewById(R.id.layout_top);
        rotate = findViewById(R.id.rotate);
        screenshot = findViewById(R.id.screenshot);
        p2p = findViewById(R.id.p2p);
        mProgressBar = findViewById(R.id.progress);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        // The extra icons get touch listeners rather than click listeners, so their presses are
        // handled in onTouch.
        rotate.setOnTouchListener(this);
        screenshot.setOnTouchListener(this);
        p2p.setOnTouchListener(this);
        menu = findViewById(R.id.imageView8);
        menu.setOnTouchListener(this);

        mThumbImageViewLayout = findViewById(R.id.thumb);

        if (isInEditMode())
            return;
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
            mFullscreenButton.setOnTouchListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mBottomContainer != null) {
            mBottomContainer.setOnClickListener(this);
        }

        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnTouchListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(View.GONE);
            mThumbImageViewLayout.setOnClickListener(this);
        }
        // A thumbnail view that is already set is re-attached to the cleared thumb container, but
        // only when this player is not the fullscreen one.
        if (mThumbImageView != null && !mIfCurrentIsFullscreen) {
            if (mThumbImageViewLayout != null) {
                //内部强制添加控件
                mThumbImageViewLayout.removeAllViews();
                resolveThumbImage(mThumbImageView);
            }
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(this);
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lock clicks are ignored once playback has completed or failed; otherwise the
                    // lock state is toggled and the lock listener gets the new state.
                    if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE
                            || mCurrentState == CURRENT_STATE_ERROR) {
                        return;
                    }
                    lockTouchLogic();
                    if (mLockClickListener != null) {
                        mLockClickListener.onClick(v, mLockCurScreen);
                    }
                }
            });
        }
        if (getActivityContext() != null) {
            // The seek end offset is 50dp converted to pixels, and it is only set when an activity
            // context is available.
            mSeekEndOffset = CommonUtil.dip2px(getActivityContext(), 50);
        }
        mSmallClose = findViewById(R.id.small_close);
        // Custom progress drawables and thumbs replace the layout's defaults only when they have
        // been set beforehand.
        if (mBottomProgressDrawable != null) {
            mBottomProgressBar.setProgressDrawable(mBottomProgressDrawable);
        }

        if (mBottomShowProgressDrawable != null) {
            mProgressBar.setProgressDrawable(mBottomShowProgressDrawable);
        }

        if (mBottomShowProgressThumbDrawable != null) {
            mProgressBar.setThumb(mBottomShowProgressThumbDrawable);
        }

        // A center-cropped ImageView is created here and installed as the thumbnail, so callers
        // can load a cover picture through getCoverView.
        mCoverImage = new ImageView(getContext());
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }
    private ImageView mCoverImage;
    public ImageView getCoverView() {
        return mCoverImage;
    }
    @Override
    public int getLayoutId() {
        //返回自己的布局
        return R.layout.lib_video_layout;
    }

    @Override
    public void startPrepare() {
        super.startPrepare();
    }

    //实现自己的播放按钮
    @Override
    protected void updateStartImage() {
        // While playing, the ImageView shows the pause icon, so a tap is expected to pause; an
        // error shows the error icon, and every other state shows the play icon.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.puase_video);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.errer_video);
            } else {
                imageView.setImageResource(R.mipmap.play_video);
            }
        } else if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            // The ENPlayView variant animates for 500 ms and has no error look, so an error shows
            // the same paused form as any other non-playing state.
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        }
    }

    //是否暂停
    public boolean isInInPause() {
        int state = mCurrentState;
        // Returns true only when the state equals CURRENT_STATE_PAUSE; every other value, negative
        // ones included, gives false.
        if (state >= 0) {
            if (state == CURRENT_STATE_PAUSE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
    }

    View.OnClickListener myRotateListener;
    View.OnClickListener myScreenShotListener;
    View.OnClickListener myP2PListener;
    /**
     * Each extra icon fires its listener only on ACTION_DOWN, so one press calls it once, not
     * again on move or release. Returning true for every action on these icons keeps the event
     * from reaching the base class's touch handling. For a press on the rotate icon, ACTION_DOWN
     * calls myRotateListener.onClick, and the later ACTION_UP is consumed without any call.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.rotate){
            Log.d("TAG","11111");
            if (motionEvent.getAction()==MotionEvent.ACTION_DOWN) {
                myRotateListener.onClick(view);
            }
            return true;
        }else if (view.getId() == R.id.screenshot){
            Log.d("TAG","22222");
            if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                myScreenShotListener.onClick(view);
            }
            return true;
        }else if (view.getId() == R.id.p2p){
            Log.d("TAG","33333");
            if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                myP2PListener.onClick(view);
            }
            return true;
        }else if (view.getId() == R.id.imageView8){
            Log.d("TAG","4444");
            if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                myMenuListener.onClick(view);
            }
            return true;
        }
        return super.onTouch(view,motionEvent);
    }

    public void setMyRotateListener(OnClickListener myRotateListener) {
        this.myRotateListener = myRotateListener;
    }

    public void setMyScreenShotListener(OnClickListener myScreenShotListener) {
        this.myScreenShotListener = myScreenShotListener;
    }

    public void setMyP2PListener(OnClickListener myP2PListener) {
        this.myP2PListener = myP2PListener;
    }

    @Override
    public void setHideKey(boolean hide) {
        super.setHideKey(hide);
    }
    @Override
    protected void cancelDismissControlViewTimer() {
        super.cancelDismissControlViewTimer();
        // The dismiss-timer overrides keep the base class's behavior and only add a log line when
        // the control hide timer is cancelled or started.
        Log.d("TAG","cancelDismissControlViewTimer");
    }
    @Override
    public void startDismissControlViewTimer() {
        super.startDismissControlViewTimer();
        Log.d("TAG","startDismissControlViewTimer");
    }

    /**
     * Uses the icon fields bound in init, so it works only after the view has been initialized.
     * When hidden, rotate, screenshot and p2p are set to GONE so they take no layout space, while
     * the menu icon stays VISIBLE in both branches.
     */
    public void setFuncIconShowEnabled(boolean show){
        if (show) {
            rotate.setVisibility(View.VISIBLE);
            screenshot.setVisibility(View.VISIBLE);
            p2p.setVisibility(View.VISIBLE);
            menu.setVisibility(View.VISIBLE);
        } else {
            rotate.setVisibility(View.GONE);
            screenshot.setVisibility(View.GONE);
            p2p.setVisibility(View.GONE);
            menu.setVisibility(View.VISIBLE);
        }
    }

}
