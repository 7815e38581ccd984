/*
 * Runs the video player screen under Robolectric on two tiny files whose duration and size come
 * from shadow registrations, not from decoding. Each test opens the player the way the folder list
 * does: it clicks a row and builds the activity from the intent that click started. It then checks
 * the shared view model, its playlist adapter and the most recently created shadow MediaPlayer.
 * Looper time is advanced with idleFor to reach the end of playback, and real sleeps cover work
 * done on other threads. tearDown releases the player library's videos and clears the provider's
 * static refuse flag, so neither carries into the next test.
 */
package com.belvinix.players.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;


import com.belvinix.players.MediaProviderBase;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.myview.TyVideo;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The player screen, opened from a folder's video list, on two small video files. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * Every file is 10 s long, so "00:10" is the expected total and half of it is 5000 ms.
     */
    private static final int DURATION = 10_000;

    /**
     * Collects every MediaPlayer created, in order: the newest is the one playing, and the count
     * shows when a new file started.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private MainViewModel mvm;
    private final ArrayList<Video> videos = new ArrayList<>();
    private AllVideoFragmentAdapter adapter;
    private VideoPlayerActivity activity;

    @Before
    public void setUp() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A few fixed bytes give each file a non-zero length; what the player learns about
                // it comes from the shadow registrations below.
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            }
            DataSource source = DataSource.toDataSource(file.getPath());
            // ShadowMediaPlayer prepares only sources with registered media info, here 10000 ms
            // long with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(DURATION, 0));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            // Each Video's id is its list index, so a.mp4 is 0 and b.mp4 is 1.
            videos.add(new Video(videos.size(), name, DURATION, file.length(), file.getPath(), "Movies"));
        }
        // The listener sees every player the library creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        mvm = PlayersApplication.getSharedViewModel();
        // The view model is shared across the app, so each test starts from play type 2 and normal
        // speed unless it sets its own.
        mvm.playType = 2;
        mvm.speed = 1F;
    }

    @After
    public void tearDown() {
        // Releases the players the library holds statically, so the next test starts without them.
        GSYVideoManager.releaseAllVideos();
        // refuse is static, and resetting it keeps one test's refusal out of later tests.
        MediaProvider.refuse = false;
    }

    /** Taps the row of a folder's video list and starts the player it asks for. */
    private void open(int index) {
        // The list activity takes its folder title and video list as extras.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("title", "Movies").putExtra("date", videos);
        VideoListActivity listActivity = Robolectric.buildActivity(VideoListActivity.class, list).setup().get();
        listActivity.binding.collectList.performItemClick(null, index, index);
        // The shared adapter is read after the click because the click hands it to the view model;
        // entry() and select_position use it.
        adapter = mvm.getPlayListAdapter().getValue();
        Intent intent = shadowOf(listActivity).getNextStartedActivity();
        activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // Runs posted work due now, so playback has started.
        idle(0);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due within it; idle(0) runs
        // only tasks already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (real time, for the player's one-second pause thread) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    private MediaPlayer player() {
        // Throws if no player has been created yet.
        return players.get(players.size() - 1);
    }

    private DataSource playing() {
        return shadowOf(player()).getDataSource();
    }

    private DataSource entry(int index) {
        // Wraps a playlist entry's path as a data source, so it compares directly with playing().
        return DataSource.toDataSource(adapter.videos.get(index).getPath());
    }

    private static int startIcon(TyVideo video) {
        ImageView start = video.findViewById(R.id.start);
        // Reads the resource id the icon's drawable came from, so play, pause and error states
        // compare as ids.
        return shadowOf(start.getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private TyVideo enterFullscreen() {
        activity.binding.tyVideo.getFullscreenButton().performClick();
        // Gives the switch 600 ms of looper time before the fullscreen player is read from the
        // manager.
        idle(600);
        return activity.manger.maxVideo;
    }

    private static void touch(View view) {
        // Sends only a touch-down at the origin, with no up event, for views that act on
        // touch-down.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void opensThePathAndPlaysItWithItsTitle() {
        open(0);
        TyVideo video = activity.binding.tyVideo;
        assertTrue(player().isPlaying());
        assertEquals(entry(0), playing());
        assertEquals("a.mp4", text(video, R.id.title));
        // A playing video shows the pause icon.
        assertEquals(R.mipmap.puase_video, startIcon(video));
        // The total is shown as mm:ss from 10000 ms.
        assertEquals("00:10", text(video, R.id.total));
        // the playlist below shows the shared adapter
        assertEquals(adapter, activity.binding.listview.getAdapter());
    }

    @Test
    public void aFileThatCannotBeOpenedShowsTheErrorState() {
        // A path no source was registered for, so the shadow player cannot prepare it.
        videos.add(new Video(2, "gone.mp4", DURATION, 0, videos.get(0).getPath() + ".gone", "Movies"));
        open(2);
        TyVideo video = activity.binding.tyVideo;
        assertEquals(R.mipmap.errer_video, startIcon(video)); // the error state's icon
        // The loading indicator is hidden in the error state.
        assertEquals(View.INVISIBLE, video.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void startButtonPausesAndPlays() {
        open(0);
        TyVideo video = activity.binding.tyVideo;
        video.findViewById(R.id.start).performClick();
        assertTrue(video.isInInPause());
        assertFalse(player().isPlaying());
        // When paused, the start button shows the play icon.
        assertEquals(R.mipmap.play_video, startIcon(video));

        video.findViewById(R.id.start).performClick();
        assertFalse(video.isInInPause());
        assertTrue(player().isPlaying());
    }

    @Test
    public void seekBarMovesThePlayback() {
        open(0);
        TyVideo video = activity.binding.tyVideo;
        SeekBar bar = video.findViewById(R.id.progress);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // The listener is called directly around setProgress to mimic the start and end of a drag.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(50);
        listener.onStopTrackingTouch(bar);
        idle(0);
        // Progress 50 lands at half of the 10 s clip: 5000 ms within 100 ms, shown as 00:05.
        assertEquals(DURATION / 2, player().getCurrentPosition(), 100);
        assertEquals("00:05", text(video, R.id.current));
    }

    @Test
    public void fullscreenAndBack() {
        open(0);
        TyVideo full = enterFullscreen();
        assertNotNull(full);
        // While fullscreen, the inline view reports the fullscreen view as its current player.
        assertEquals(full, activity.binding.tyVideo.getCurrentPlayer());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals("a.mp4", text(full, R.id.title));
        // Fullscreen shows the screenshot control.
        assertEquals(View.VISIBLE, full.screenshot.getVisibility());

        full.getBackButton().performClick();
        // Back from fullscreen clears both references and returns to portrait while playback
        // continues.
        assertNull(activity.binding.tyVideo.getFullWindowPlayer());
        assertNull(activity.manger.maxVideo);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(player().isPlaying());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void speedFromTheViewModelAndTheMenu() {
        // Set before opening, so the player starts at 1.5x.
        mvm.speed = 1.5F;
        open(0);
        assertEquals(1.5F, activity.binding.tyVideo.getSpeed(), 0F);

        TyVideo full = enterFullscreen();
        touch(full.menu);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.speed_20)).performClick();
        assertEquals(2F, full.getSpeed(), 0F);
        // The menu's choice is written back to the view model, so later videos keep it.
        assertEquals(2F, mvm.speed, 0F);
    }

    @Test
    public void screenshotIsSavedToPictures() {
        // Registers the file-writing provider, so the saved screenshot ends up as a real file.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        open(0);
        touch(enterFullscreen().screenshot);
        idle(0);

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "播放器");
        // Screenshot names start with "lzyss_" and end in .jpg; exactly one must exist, with
        // content.
        File[] shots = dir.listFiles((d, name) -> name.startsWith("lzyss_") && name.endsWith(".jpg"));
        assertEquals(1, shots.length);
        assertTrue(shots[0].length() > 0);
        assertEquals("保存截屏成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textViewMessage));
    }

    @Test
    public void screenshotThatCannotBeSavedShowsNoSuccess() {
        // Set before the provider is built, so insert returns null and no output stream is
        // registered.
        MediaProvider.refuse = true;
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        open(0);
        touch(enterFullscreen().screenshot);
        idle(0);
        // A failed save shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void endOfVideoFollowsPlayType() throws InterruptedException {
        // Starts at b.mp4, the last entry, so play type 2 must wrap to a.mp4.
        open(1);
        // 2: the next entry, wrapping from the last to the first
        idle(DURATION);
        // A new file gets a new MediaPlayer, so a count of 2 means the next entry has started.
        waitFor(() -> players.size() == 2);
        assertEquals(entry(0), playing());
        assertEquals(0, adapter.select_position);
        assertEquals("a.mp4", text(activity.binding.tyVideo, R.id.title));

        // 3: the same entry again
        mvm.playType = 3;
        idle(DURATION);
        // Repeating the same entry still creates a third player.
        waitFor(() -> players.size() == 3);
        assertEquals(entry(0), playing());
        assertTrue(player().isPlaying());

        // any other: stops
        mvm.playType = 0;
        idle(DURATION);
        // Sleeps a real 1.5 s, longer than the one-second pause thread, so a late restart would
        // appear as a fourth player.
        Thread.sleep(1500);
        idle(0);
        assertEquals(3, players.size());
        assertEquals(R.mipmap.play_video, startIcon(activity.binding.tyVideo));
    }

    @Test
    public void endOfVideoInFullscreenAsksWhenPlayTypeIs1() {
        mvm.playType = 1;
        open(0);
        enterFullscreen();
        idle(DURATION);
        // With play type 1, reaching the end in fullscreen shows a dialog whose next button plays
        // entry 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        idle(0);
        assertEquals(1, adapter.select_position);
        assertEquals(entry(1), playing());
        assertTrue(player().isPlaying());
        assertEquals("b.mp4", text(activity.manger.maxVideo, R.id.title));
    }

    @Test
    public void playlistRowPlaysThatEntry() {
        open(0);
        // Tapping row 1 of the playlist moves the selection and the playback to b.mp4.
        activity.binding.listview.performItemClick(null, 1, 1);
        idle(0);
        assertEquals(1, adapter.select_position);
        assertEquals(entry(1), playing());
        assertEquals("b.mp4", text(activity.binding.tyVideo, R.id.title));
    }

    @Test
    public void pictureInPictureFromTheFullscreenIcons() {
        open(0);
        TyVideo full = enterFullscreen();
        // Touching the fullscreen picture-in-picture icon enters that mode at once.
        touch(full.p2p);
        assertTrue(activity.isInPictureInPictureMode());
        idle(1000);
        // After a second in the mode the icon is hidden and playback goes on.
        assertEquals(View.GONE, full.p2p.getVisibility());
        assertTrue(player().isPlaying());

        // Simulates leaving picture-in-picture, which brings the icon back.
        activity.onPictureInPictureModeChanged(false, new Configuration());
        assertEquals(View.VISIBLE, full.p2p.getVisibility());
    }

    /**
     * The media store: a row's bytes go to external storage at RELATIVE_PATH/DISPLAY_NAME (through
     * the resolver's registered streams); with refuse set it takes no rows.
     */
    public static class MediaProvider extends MediaProviderBase {
        /**
         * Static so a test can set it before Robolectric builds the instance.
         */
        static boolean refuse;
        /**
         * Last id handed out; ids start at 1 for each instance.
         */
        private int rows;
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returning null reports that the insert failed.
            if (refuse) return null;
            // the volume root, as the public directories see it
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile();
            // The relative path is resolved against the volume root, so a value naming Pictures
            // and the app's folder leads to the directory the screenshot test lists.
            File dir = new File(root, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            Uri row = ContentUris.withAppendedId(uri, ++rows);
            // Opening an output stream on the returned row yields a stream to this file, and the
            // file is created only when that stream is opened.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    // The supplier cannot throw checked exceptions, so a missing directory
                    // surfaces as IllegalStateException.
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row updated without storing anything.
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as JPEG.
            return "image/jpeg";
        }
    }
}
