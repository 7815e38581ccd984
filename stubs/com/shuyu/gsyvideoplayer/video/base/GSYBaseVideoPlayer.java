// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer: the
// player view. Its subclass inflates the layout and fills the protected view fields in init();
// this class plays the url through GSYVideoManager's MediaPlayer engine, keeps mCurrentState,
// drives the start button, progress bar and time texts, hides the controls after a delay, opens
// a full-screen copy of itself over the activity and takes screenshots of the frame.
// Builder options it accepts without effect: touch gestures, caching, auto rotation, full-screen
// animation, lock-land, play tag and position (the app turns the screen itself).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYBaseVideoPlayer extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Only these six states exist here; GSYVideoPlayer also has
     * CURRENT_STATE_PLAYING_BUFFERING_START (3), entered while playback waits for data, and this
     * stub never sets 3.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Id of the full-screen copy inside the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    protected int mCurrentState = CURRENT_STATE_NORMAL;

    protected Context mContext;
    protected ViewGroup mTextureViewContainer;
    protected int mScreenWidth, mScreenHeight;
    protected AudioManager mAudioManager;
    protected View mLoadingProgressBar;
    protected View mStartButton;
    protected ImageView mBackButton, mLockScreen, mFullscreenButton;
    protected TextView mTitleTextView, mTotalTimeTextView, mCurrentTimeTextView;
    protected ViewGroup mBottomContainer, mTopContainer;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected View mSmallClose;
    protected boolean mIfCurrentIsFullscreen;
    protected LockClickListener mLockClickListener;
    protected boolean mLockCurScreen;
    protected int mSeekEndOffset;
    protected Drawable mBottomProgressDrawable, mBottomShowProgressDrawable, mBottomShowProgressThumbDrawable;

    private String mUrl;
    private float mSpeed = 1F;
    private VideoAllCallBack mVideoAllCallBack;
    private boolean mNeedLockFull, mHideKey, mTouchingProgressBar;
    private int mDismissControlTime = 2500;
    private TextureView mTextureView;
    // the small player a full-screen copy came from, and the bars it hid
    private GSYBaseVideoPlayer mSmallPlayer;
    private boolean mActionBarHidden, mStatusBarHidden;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            setProgressAndTime();
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mHandler.postDelayed(this, 300);
            }
        }
    };
    private final Runnable mDismissTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPARING) {
            hideAllWidget();
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected abstract void init(Context context);

    public abstract int getLayoutId();

    protected abstract void updateStartImage();

    protected void initInflate(Context context) {
        View.inflate(context, getLayoutId(), this);
    }

    protected Activity getActivityContext() {
        return CommonUtil.scanForActivity(getContext());
    }

    // ---- options, set by GSYVideoOptionBuilder.build ----

    public void setUp(String url) {
        mUrl = url;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isEngineOwner()) {
            GSYVideoManager.player().setSpeed(speed);
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setHideKey(boolean hide) {
        mHideKey = hide;
    }

    public void setDismissControlTime(int ms) {
        mDismissControlTime = ms;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    // ---- playback ----

    private boolean isEngineOwner() {
        return GSYVideoManager.listener() == this && GSYVideoManager.player() != null;
    }

    // Preparing is shown before the engine starts, so an engine that fails at once ends in error.
    public void startPrepare() {
        GSYVideoManager.releaseAllVideos();
        setStateAndUi(CURRENT_STATE_PREPARING);
        GSYVideoManager.prepare(this, mUrl, mSpeed);
        addTextureView();
    }

    /** No cache is kept: the engine reads the url itself. */
    public void clearCurrentCache() {
    }

    public void release() {
        GSYBaseVideoPlayer owner = GSYVideoManager.listener();
        if (owner == this || (owner != null && owner.mSmallPlayer == this)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * Starts playback and sets the state, but tells the VideoAllCallBack nothing, whereas
     * GSYVideoPlayer passes onPrepared on to the callback.
     */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPARING) return;
        GSYVideoManager.player().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        long duration = GSYVideoManager.player().getDuration();
        setProgressAndTime(duration, duration);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, titleText(), this);
        }
    }

    /**
     * Only sets the error state; GSYVideoPlayer also reports onPlayError to the VideoAllCallBack,
     * which this stub never calls.
     */
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    /** The engine was released: back to the start state. */
    public void onReleased() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isEngineOwner()) {
            GSYVideoManager.player().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && isEngineOwner()) {
            GSYVideoManager.player().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * The callback hears only of starts from the normal or error state; GSYVideoPlayer also
     * reports pauses and resumes from this button (onClickStop, onClickResume).
     */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartIcon(mUrl, titleText(), this);
                }
                startPrepare();
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startPrepare();
                break;
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mLoadingProgressBar != null) {
            mLoadingProgressBar.setVisibility(state == CURRENT_STATE_PREPARING ? VISIBLE : INVISIBLE);
        }
        mHandler.removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            mHandler.post(mProgressTask);
        } else if (state == CURRENT_STATE_NORMAL) {
            setProgressAndTime(0, 0);
        }
        showAllWidget();
        if (state == CURRENT_STATE_PLAYING) {
            startDismissControlViewTimer();
        } else {
            cancelDismissControlViewTimer();
        }
        updateStartImage();
    }

    private CharSequence titleText() {
        return mTitleTextView == null ? "" : mTitleTextView.getText();
    }

    private void setProgressAndTime() {
        if (isEngineOwner()) {
            SystemPlayerManager player = GSYVideoManager.player();
            setProgressAndTime(player.getCurrentPosition(), player.getDuration());
        }
    }

    private void setProgressAndTime(long position, long duration) {
        int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (mProgressBar != null && !mTouchingProgressBar) mProgressBar.setProgress(progress);
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress(progress);
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
    }

    // ---- controls ----

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton || (v == mBackButton && mIfCurrentIsFullscreen)) {
            if (mIfCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(getContext());
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v == mTextureViewContainer || v == mThumbImageViewLayout) {
            if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
                hideAllWidget();
            } else {
                showAllWidget();
                startDismissControlViewTimer();
            }
        } else if (v == mBottomContainer) {
            startDismissControlViewTimer();
        }
    }

    /** No touch gestures: every touch goes on to the click handling. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Unlike GSYVideoPlayer, whose controls read drags on the picture to seek and to change
        // volume and brightness, this stub returns false for every touch.
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && isEngineOwner() && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * GSYVideoManager.player().getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (isEngineOwner() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            long duration = GSYVideoManager.player().getDuration();
            long time = seekBar.getProgress() * duration / 100;
            GSYVideoManager.player().seekTo(time);
            setProgressAndTime(time, duration);
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startDismissControlViewTimer();
        }
    }

    protected void hideAllWidget() {
        setVisible(mTopContainer, INVISIBLE);
        setVisible(mBottomContainer, INVISIBLE);
        setVisible(mStartButton, INVISIBLE);
        setVisible(mBottomProgressBar, VISIBLE);
        if (!mLockCurScreen) setVisible(mLockScreen, GONE);
    }

    protected void showAllWidget() {
        boolean locked = mLockCurScreen;
        setVisible(mTopContainer, locked ? INVISIBLE : VISIBLE);
        setVisible(mBottomContainer, locked ? INVISIBLE : VISIBLE);
        setVisible(mStartButton, locked ? INVISIBLE : VISIBLE);
        setVisible(mBottomProgressBar, INVISIBLE);
        setVisible(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    private static void setVisible(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Locks or unlocks the controls of the full-screen player. */
    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
        if (mLockScreen != null) mLockScreen.setSelected(mLockCurScreen);
        if (mLockCurScreen) {
            hideAllWidget();
        } else {
            showAllWidget();
            startDismissControlViewTimer();
        }
    }

    public void startDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissTask);
        mHandler.postDelayed(mDismissTask, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissTask);
    }

    // ---- cover ----

    protected void resolveThumbImage(View thumb) {
        mThumbImageViewLayout.addView(thumb, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            resolveThumbImage(view);
        }
    }

    // ---- picture ----

    private void addTextureView() {
        if (mTextureViewContainer == null) return;
        mTextureViewContainer.removeAllViews();
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (isEngineOwner()) GSYVideoManager.player().setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        mTextureViewContainer.addView(mTextureView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Hands the frame shown now to the listener: from the picture surface, else decoded from the
     * file at the current position, else the player view as drawn.
     */
    public void taskShotPic(GSYVideoShotListener listener) {
        Bitmap bitmap = mTextureView != null && mTextureView.isAvailable() ? mTextureView.getBitmap() : null;
        if (bitmap == null && mUrl != null) {
            long position = isEngineOwner() ? GSYVideoManager.player().getCurrentPosition() : 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(mUrl);
                bitmap = retriever.getFrameAtTime(position * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (RuntimeException e) {
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (bitmap == null) {
            View view = mTextureViewContainer != null ? mTextureViewContainer : this;
            bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        listener.getBitmap(bitmap);
    }

    // ---- full screen ----

    /**
     * Opens a copy of this player (same class, made with the (Context, Boolean) constructor) over
     * the activity's content, hiding the action bar and status bar when asked, and hands it the
     * playback.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(FULLSCREEN_ID);
        full.mSmallPlayer = this;
        cloneParams(this, full);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar && bar != null) {
            bar.hide();
            full.mActionBarHidden = true;
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mStatusBarHidden = true;
        }
        if (mHideKey) {
            full.setSystemUiVisibility(SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (GSYVideoManager.listener() == this) {
            GSYVideoManager.setListener(full);
            full.addTextureView();
        }
        full.setStateAndUi(full.mCurrentState);
        full.setProgressAndTime();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, titleText(), full);
        }
        return full;
    }

    /** Closes this full-screen copy and gives the playback back to the small player. */
    public void clearFullscreenLayout() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        mHandler.removeCallbacksAndMessages(null);
        if (mActionBarHidden) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        if (mStatusBarHidden) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (small != null) {
            cloneParams(this, small);
            if (GSYVideoManager.listener() == this) {
                GSYVideoManager.setListener(small);
                small.addTextureView();
            }
            small.setStateAndUi(small.mCurrentState);
            small.setProgressAndTime();
        }
    }

    public GSYBaseVideoPlayer getFullWindowPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : (GSYBaseVideoPlayer) activity.findViewById(FULLSCREEN_ID);
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        GSYBaseVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mSpeed = from.mSpeed;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mHideKey = from.mHideKey;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mCurrentState = from.mCurrentState;
        if (from.mTitleTextView != null && to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitleTextView.getText());
            to.mTitleTextView.setVisibility(from.mTitleTextView.getVisibility());
        }
    }
}
