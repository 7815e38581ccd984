/*
 * Launches the main activity under Robolectric and checks its bottom tabs, home tiles, mini play
 * bar and back handling. Each test launches its own activity. Static state that affects the screen
 * (the manufacturer string, the ad flag) is set before launch so it is in place while the activity
 * starts. launch idles the main looper after setup and keeps the activity's binding for direct
 * view access. click taps a view, idles, and returns the next activity the tap started, or null if
 * none.
 */
package com.belvinix.players.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.SplashActivity;
import com.belvinix.players.bean.lzy.Music;
import com.belvinix.players.databinding.ActivityMainBinding;
import com.belvinix.players.service.AudioService;
import com.belvinix.players.ui.fragment.HomeFragment;
import com.belvinix.players.utils.lzy.AudioUtils;
import com.belvinix.publics.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** Main screen (ads off): tabs, home tiles, mini play bar, back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void setUp() {
        // Resets the static manufacturer that the xiaomi test changes, so the other tests see the
        // default tiles.
        SplashActivity.mymanufacturer = "";
        ShadowEnvironment.addExternalDir("sdcard"); // all-files access reads the first external dir
    }

    private void launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs anything posted during startup before the tests look at views.
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        binding = activity.binding;
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started no activity, as with a tab change.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Compares activities by class name, so the intent must name an explicit component.
        return intent.getComponent().getClassName();
    }

    @Test
    public void opensOnHomeWithFourTabsThatTapAndSwipeMove() {
        launch();
        assertEquals(4, binding.bottomNav.getMenu().size());
        assertEquals(0, binding.viewPager.getCurrentItem());
        // The first page of the pager is the home fragment.
        assertTrue(((FragmentPagerAdapter) binding.viewPager.getAdapter()).getItem(0) instanceof HomeFragment);

        // tap the "videos" tab
        click(binding.bottomNav.getMenu().getItem(1).getItemId());
        assertEquals(1, binding.viewPager.getCurrentItem());

        // swipe to settings: the bottom bar follows the page
        binding.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom bar's selection must follow a page change that no tab tap caused.
        assertEquals(binding.bottomNav.getMenu().getItem(3).getItemId(), binding.bottomNav.getSelectedItemId());
        // The fragment from getMainFragment must be attached once page 3 is shown.
        assertTrue(activity.getMainFragment().isAdded());
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        launch();
        assertEquals(LocalVideoActivity.class.getName(), target(click(R.id.local_video)));
        Intent lock = click(R.id.constraintLayout);
        assertEquals(EditPassWordActivity.class.getName(), target(lock));
        // The lock tile passes "stype" as "1" to the password screen.
        assertEquals("1", lock.getStringExtra("stype"));
        assertEquals(RepositoryActivity.class.getName(), target(click(R.id.GifAlbum)));
        assertEquals(TransferActivity.class.getName(), target(click(R.id.file_transfer)));
        assertEquals(MusicActivity.class.getName(), target(click(R.id.LocalAudio)));

        // The GIF tile opens the maker only after both media read permissions are granted, while
        // gifTileAsksForMediaPermissionsFirst covers the ungranted case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        assertEquals(GifActivity.class.getName(), target(click(R.id.gif_generation)));

        // the vault tile moves to page 2, whose fragment asks for the lock
        click(R.id.private_video);
        assertEquals(2, binding.viewPager.getCurrentItem());
    }

    @Test
    public void gifTileAsksForMediaPermissionsFirst() {
        launch();
        // the system request is up instead of the GIF screen
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", click(R.id.gif_generation).getAction());
        // The images permission must be requested first, then the video permission.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked[0]);
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, asked[1]);
    }

    @Test
    public void xiaomiHidesTheTransferTile() {
        // Set before launch so the value is in place when the tiles are built.
        SplashActivity.mymanufacturer = "xiaomi";
        launch();
        assertEquals(View.GONE, activity.findViewById(R.id.file_transfer).getVisibility());
    }

    @Test
    public void playBarShowsThePlayingTrackAndSendsCommands() {
        launch();
        // The play bar stays hidden until something plays.
        assertEquals(View.GONE, binding.mainPlaybarLinear.getVisibility());

        // what AudioService publishes when a track starts
        PlayersApplication.getSharedViewModel().getAudioFiles().setValue(Collections.singletonList(
                new AudioUtils.AudioFile(1, "晴天", "周杰伦", "叶惠美", 1, 1000, "/sdcard/a.mp3")));
        // Publishing a Music value after the track list is what brings up the bar with the first
        // track's title and artist.
        PlayersApplication.getSharedViewModel().getMusic().setValue(new Music(0, 1000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.mainPlaybarLinear.getVisibility());
        assertEquals("晴天", binding.musicFloatingName.getText().toString());
        assertEquals("周杰伦", binding.musicFloatingArtist.getText().toString());

        // Each pair is a button and the "play" extra its tap must send to AudioService: 2 for
        // play, 5 for previous and 4 for next.
        int[][] buttons = {{R.id.music_floating_play, 2}, {R.id.music_floating_pre, 5}, {R.id.music_floating_next, 4}};
        for (int[] b : buttons) {
            activity.findViewById(b[0]).performClick();
            // Started services are queued, so each loop round reads the one its own tap started.
            Intent service = shadowOf(activity).getNextStartedService();
            assertEquals(AudioService.class.getName(), target(service));
            assertEquals(b[1], service.getIntExtra("play", -1));
        }
        // Tapping the bar itself opens the full audio player.
        assertEquals(AudioPlayerActivity.class.getName(), target(click(R.id.main_playbar_linear)));
    }

    @Test
    public void backWithAdsOnShowsTheExitDialog() {
        // The ad flag is stored in preferences before launch; Robolectric resets app data between
        // tests, so only this test sees it.
        SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, true);
        launch();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With ads on, back shows the exit dialog as a fragment tagged "auto_config" and leaves
        // the activity running.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("auto_config"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWithAdsOffLeaves() {
        launch();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With ads off, back shows no dialog and finishes the activity at once.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("auto_config"));
        assertTrue(activity.isFinishing());
    }
}
