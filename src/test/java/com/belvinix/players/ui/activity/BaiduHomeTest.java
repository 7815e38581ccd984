/*
 * Tests the home flow with ads on under Robolectric: how the preview screen and gotoActivity route
 * to the main screen, the main screen's first page and its dialogs, how BannerSliderActivity
 * routes by its extras, the marquee's child sizing, re-showing the tip dialog and the all-files
 * access request. Before each test IF_AD is stored true, the static manufacturer string is cleared
 * and an external directory is added. Most tests click a view and read the next started intent
 * through target(); idle() runs posted work such as dialog shows before a lookup.
 */
package com.belvinix.players.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinix.players.R;
import com.belvinix.players.SplashActivity;
import com.belvinix.players.ui.dialog.BannerSliderDialog;
import com.belvinix.players.ui.dialog.HomeTipAdDialog;
import com.belvinix.players.ui.fragment.HomeFragment2;
import com.belvinix.players.utils.dj.SPUtils;
import com.belvinix.publics.util.SharedPreferencesUtil;
import com.github.mitavo.TickerLayout.MarqueeLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Channel "baidu", ui "1", ads on: PreviewActivity, HomeFragment2, BannerSliderActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaiduHomeTest {

    @Before
    public void adsOn() {
        // The manufacturer is a static that outlives a test, and one test sets it, so it is
        // cleared here.
        SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, true);
        SplashActivity.mymanufacturer = "";
        ShadowEnvironment.addExternalDir("sdcard"); // all-files access reads the first external dir
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void startGoesThroughPreviewToMain() {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        // With IF_AD on, gotoActivity starts PreviewActivity; with it off, as below, it starts
        // MainActivity directly.
        MainActivity.gotoActivity(preview);
        assertEquals(PreviewActivity.class.getName(), target(shadowOf(preview).getNextStartedActivity()));

        // The enter button starts MainActivity and finishes the preview.
        preview.findViewById(R.id.i5_preview_enter).performClick();
        assertEquals(MainActivity.class.getName(), target(shadowOf(preview).getNextStartedActivity()));
        assertTrue(preview.isFinishing());

        SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, false);
        MainActivity.gotoActivity(preview);
        assertEquals(MainActivity.class.getName(), target(shadowOf(preview).getNextStartedActivity()));
    }

    @Test
    public void homeTwoLeadsToVaultAndLibraries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // After setup and idle, page 0 is HomeFragment2, the tip dialog is added under its class's
        // canonical name and the image list holds 8 items.
        assertTrue(((FragmentPagerAdapter) main.binding.viewPager.getAdapter()).getItem(0) instanceof HomeFragment2);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(HomeTipAdDialog.class.getCanonicalName()));
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.rv_image)).getAdapter().getItemCount());

        // Each row pairs a button with the flag extra expected on BannerSliderActivity: left 0,
        // right 1, each reached through a popup's enter button.
        int[][] sides = {{R.id.iv_left, 0}, {R.id.iv_right, 1}};
        for (int[] side : sides) {
            main.findViewById(side[0]).performClick();
            idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.i5_popup_enter).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(BannerSliderActivity.class.getName(), target(intent));
            assertEquals(side[1], intent.getIntExtra("flag", -1));
        }

        // The video row switches the pager to index 2.
        main.findViewById(R.id.rl_video).performClick();
        idle();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void marqueeKeepsAWrapContentChildItsWidth() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        MarqueeLayout marquee = new MarqueeLayout(activity);
        TextView notice = new TextView(activity);
        notice.setText("本地视频");
        notice.setMinWidth(100); // text measures only a few px here; a move of 10 px must not wrap it
        marquee.addView(notice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(marquee, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        activity.setContentView(root);
        // the marquee's timer posts each move to the main looper
        for (int i = 0; i < 300 && notice.getLeft() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        root.removeView(marquee); // stops the timer
        // The child must have moved left, and its laid-out width must still equal its measured
        // width.
        assertTrue(notice.getLeft() < 0);
        assertTrue(notice.getMeasuredWidth() > 0);
        assertEquals(notice.getMeasuredWidth(), notice.getWidth());
    }

    @Test
    public void xiaomiGetsItsOwnRow() {
        // Set before setup, because the row is chosen while the screen is created.
        SplashActivity.mymanufacturer = "Xiaomi";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.xiaomi).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.noxiaomi).getVisibility());
    }

    /**
     * Idled after setup so the dialog the slider posts is already added when a test looks for it.
     */
    private ActivityController<BannerSliderActivity> slider(int flag) {
        Intent intent = new Intent().putExtra("flag", flag);
        ActivityController<BannerSliderActivity> c = Robolectric.buildActivity(BannerSliderActivity.class, intent).setup();
        idle();
        return c;
    }

    @Test
    public void bannerSliderOpensItsLibraryOrCloses() {
        BannerSliderActivity photos = slider(1).get();
        // The fragment tagged "" is the BannerSliderDialog, as the restart test casts it.
        assertNotNull(photos.getSupportFragmentManager().findFragmentByTag(""));
        photos.findViewById(R.id.ct_ok).performClick();
        assertEquals(ImageManageActivity.class.getName(), target(shadowOf(photos).getNextStartedActivity()));

        BannerSliderActivity videos = slider(0).get();
        videos.findViewById(R.id.ct_ok).performClick();
        assertEquals(VideoManageActivity.class.getName(), target(shadowOf(videos).getNextStartedActivity()));
        videos.findViewById(R.id.iv_close).performClick();
        assertEquals(MainActivity.class.getName(), target(shadowOf(videos).getNextStartedActivity()));
        assertTrue(videos.isFinishing());
    }

    @Test
    public void sliderOpenedFromThePreviewLeadsOnToMainOrBackToThePreview() {
        // A pageName equal to PreviewActivity's simple name changes the routing: confirm starts
        // MainActivity and finishes, back returns to PreviewActivity.
        Intent intent = new Intent().putExtra("pageName", PreviewActivity.class.getSimpleName());
        BannerSliderActivity confirmed = Robolectric.buildActivity(BannerSliderActivity.class, intent).setup().get();
        confirmed.findViewById(R.id.ct_ok).performClick();
        assertEquals(MainActivity.class.getName(), target(shadowOf(confirmed).getNextStartedActivity()));
        assertTrue(confirmed.isFinishing());

        BannerSliderActivity left = Robolectric.buildActivity(BannerSliderActivity.class, intent).setup().get();
        left.onBackPressed();
        assertEquals(PreviewActivity.class.getName(), target(shadowOf(left).getNextStartedActivity()));
    }

    @Test
    public void tipDialogShowsAgainAfterAShowWhileTheHostWasStopped() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeTipAdDialog dialog = new HomeTipAdDialog();
        host.pause().stop();
        // The first show happens while the host is stopped; after the host resumes, a second show
        // and an idle must leave the dialog added.
        dialog.show(host.get());
        host.restart().start().resume();
        dialog.show(host.get());
        idle();
        assertTrue(dialog.isAdded());
    }

    @Test
    public void photoLibraryAsksForFileAccessOnlyWhenItHoldsPhotos() {
        // With videos counted but no images, confirm opens ImageManageActivity directly even
        // though the all-files access mode is set to ignored.
        SPUtils.getInstance().setInt("key_videos", 3);
        BannerSliderActivity photos = slider(1).get();
        shadowOf(photos.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                photos.getApplicationInfo().uid, photos.getPackageName(), AppOpsManager.MODE_IGNORED);
        photos.findViewById(R.id.ct_ok).performClick();
        assertEquals(ImageManageActivity.class.getName(), target(shadowOf(photos).getNextStartedActivity()));

        // Once images are counted, confirm starts the system screen for all-files access instead
        // of the library.
        SPUtils.getInstance().setInt("key_image", 2);
        photos.findViewById(R.id.ct_ok).performClick();
        idle();
        Intent next = shadowOf(photos).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next.getAction());
    }

    @Test
    public void sliderDialogKeepsThreeSlidesAfterRestart() {
        ActivityController<BannerSliderActivity> c = slider(0);
        // A full stop-and-restart round trip must leave the dialog's banner with 3 slides.
        c.pause().stop().restart().start().resume();
        idle();
        DialogFragment dialog = (BannerSliderDialog) c.get().getSupportFragmentManager().findFragmentByTag("");
        Banner banner = dialog.getDialog().findViewById(R.id.dialogBanner);
        assertEquals(3, banner.getRealCount());
    }
}
