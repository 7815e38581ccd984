/*
 * Tests the startup path from SplashActivity to the main screen under Robolectric: the consent
 * dialog and its links, how config answers set the ad switches, splash ads that get no ad, the
 * exit dialog and the settings links. Static state of SplashActivity and TTAdManagerHolder
 * outlives a test and is reset before each one. The splash starts request threads that are real,
 * off the looper; awaitAdSwitch() blocks until they have stored IF_AD and left, and only then do
 * tests advance the looper's clock for the countdown. answer() builds a config body and check()
 * applies one through HttpUtilSS.updateConfigAdSet, comparing both switches.
 */
package com.belvinix.players;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvinix.players.ui.activity.MainActivity;
import com.belvinix.publics.ad.TTAdManagerHolder;
import com.belvinix.publics.ui.BackDialog;
import com.belvinix.publics.ui.SettingFragment;
import com.belvinix.publics.ui.WebViewActivity;
import com.belvinix.publics.util.HttpUtilSS;
import com.belvinix.publics.util.SharedPreferencesUtil;
import com.belvinix.publics.util.oaid.DemoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Launcher to main screen: consent, config requests and answers, splash ads, settings links. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Static fields are not cleared between tests in one JVM, so counters, flags and the user
     * number start from these values in every test.
     */
    @Before
    public void resetProcessState() {
        SplashActivity.initDataCount = 0;
        SplashActivity.intiAd = false;
        SplashActivity.userNo = null;
        TTAdManagerHolder.sInitOk = false;
        TTAdManagerHolder.sInitSplashOk = false;
    }

    @Test
    public void firstLaunchAgreeCollectsIdsSendsInstallAndOpensMain() throws Exception {
        // Preferences start empty in each test, so consent is not given and setup shows the
        // dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back must not dismiss the consent dialog, and before agreement neither the "mac" id is
        // stored nor the config request flagged.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertNull(SharedPreferencesUtil.getString("mac"));
        assertFalse(splash.ifgetConfigAd);

        // Agreeing stores the agreement and the "mac" id and flags the config request, all within
        // the click.
        dialog.findViewById(R.id.btn_go_home).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.getAgreementStatus());
        assertNotNull(SharedPreferencesUtil.getString("mac"));
        assertTrue(splash.ifgetConfigAd);
        // In this environment the request threads end on their error paths, leaving IF_AD false.
        awaitAdSwitch(false);

        // 12 s of looper time is enough for the countdown to start MainActivity and finish the
        // splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesAppAndAgreeingOnALaterLaunchStillRegistersTheInstall() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The policy link opens a page with type "ystk" while the dialog stays up.
        dialog.findViewById(R.id.tv_user_policy).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals("ystk", page.getStringExtra("type"));

        // Disagreeing finishes the splash without storing agreement; even 12 s later no screen is
        // started and no id is collected.
        dialog.findViewById(R.id.tv_back).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SharedPreferencesUtil.getAgreementStatus());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(SharedPreferencesUtil.getString("mac"));

        // Preferences persist within the test, so the second launch shows the dialog again and
        // agreeing now collects the id.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_home).performClick();
        assertNotNull(SharedPreferencesUtil.getString("mac"));
        assertTrue(again.ifgetConfigAd);
    }

    @Test
    public void laterLaunchSkipsDialogAndConfigErrorTurnsAdsOff() throws Exception {
        // Agreement and "sttttt" preset skip the dialog; both switches start true so that the
        // error answer must turn them off.
        SharedPreferencesUtil.saveAgreementStatus(true);
        SharedPreferencesUtil.saveStatus("sttttt", true);
        SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, true);
        SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD_2, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        // The config thread writes IF_AD before IF_AD_2, so waiting for IF_AD false with no
        // request thread running also covers IF_AD_2.
        awaitAdSwitch(false);
        assertFalse(SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD_2));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashStopsTheCountdown() throws Exception {
        SharedPreferencesUtil.saveAgreementStatus(true);
        SharedPreferencesUtil.saveStatus("sttttt", true);
        // The controller is kept to drive the lifecycle; after destroy, 10 s of looper time must
        // start no screen.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        awaitAdSwitch(false);
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void splashAdsOnGetNoAdAndLeaveBeforeTheCountdown() throws Exception {
        SharedPreferencesUtil.saveAgreementStatus(true);
        SharedPreferencesUtil.saveStatus("sttttt", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The error answers settle first, so they cannot overwrite the switches set by the answer
        // applied next.
        awaitAdSwitch(false);
        // A config answer with ads on arrives, as the request's success path handles it.
        HttpUtilSS.updateConfigAdSet("config", answer(0, 0, 1, 0), "", new HashMap<>());
        // Initialises the ad platforms from the stored switches; sInitSplashOk shows the splash
        // part ran.
        SplashActivity.intiAd();
        assertTrue(TTAdManagerHolder.sInitSplashOk);

        // With no ad returned, the splash leaves within 1 s, well before the 10 s countdown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withTheSecondSplashAdOffAFailedFirstLeavesBeforeTheCountdown() throws Exception {
        SharedPreferencesUtil.saveAgreementStatus(true);
        SharedPreferencesUtil.saveStatus("sttttt", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitAdSwitch(false);
        // mid-platform ads only: the second splash slot is not loaded
        HttpUtilSS.updateConfigAdSet("config", answer(0, 0, 0, 0), "vivo", new HashMap<>());
        // Per the check table, this answer with this manufacturer stores IF_AD false and IF_AD_2
        // true, yet the splash still leaves within 1 s.
        SplashActivity.intiAd();

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void oaidPermissionRequestOnAnUnsupportedDeviceAsksNothing() {
        // Passes if the call returns without throwing; the listener does nothing.
        new DemoHelper((oaid, vaid, aaid) -> { }, "msaoaidsec").requestOaidPermission(RuntimeEnvironment.getApplication());
    }

    @Test
    public void exitDialogWithAdsOnGetsNoAdAndItsExitClosesTheMainScreen() {
        // With IF_AD on, back on the main screen shows a BackDialog tagged "auto_config" after a
        // second of looper time, and only its tv_back finishes the screen.
        SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        BackDialog dialog = (BackDialog) main.getSupportFragmentManager().findFragmentByTag("auto_config");
        assertFalse(main.isFinishing());
        dialog.requireView().findViewById(R.id.tv_back).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void configAnswerSetsAdSwitches() {
        // Rows compared: ban_status 1 keeps both off even with ad_switch 1; the same answer turns
        // IF_AD on for one manufacturer and off for the other; curr_channel 0 instead of 1 turns
        // IF_AD_2 on; check_flag 1 keeps both off; a non-200 code and unparsable text end with
        // both off.
        check(answer(1, 0, 1, 0), "huawei", false, false);   // banned device
        check(answer(0, 1, 1, 1), "", true, false);          // ad switch on
        check(answer(0, 0, 0, 1), "huawei", true, false);    // huawei, review done
        check(answer(0, 0, 0, 1), "vivo", false, false);
        check(answer(0, 0, 0, 0), "vivo", false, true);      // mid-platform ads only
        check(answer(0, 1, 0, 0), "vivo", false, false);     // still in review
        check("{\"code\":500}", "", false, false);
        check("not json", "", false, false);

        // A successful answer also stores riseId as SplashActivity.userNo and app_id and djId in
        // preferences under "appId" and "djId".
        HttpUtilSS.updateConfigAdSet("config", answer(0, 1, 1, 0), "", new HashMap<>());
        assertEquals("7", SplashActivity.userNo);
        assertEquals("app1", SharedPreferencesUtil.getString("appId"));
        assertEquals("dj1", SharedPreferencesUtil.getString("djId"));
    }

    @Test
    public void settingsShowsVersionAndOpensTheThreePages() {
        // Only create() runs; the expected label is built from SplashActivity's static
        // versionName.
        Robolectric.buildActivity(SplashActivity.class).create();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SettingFragment().getInstance(host, host)).commitNow();
        assertEquals("当前版本:" + SplashActivity.versionName,
                ((TextView) host.findViewById(R.id.tv_app_v_text)).getText().toString());

        // rows[i] holds the title and type expected from ids[i], so both arrays must keep the same
        // order.
        String[][] rows = {{"隐私协议", "ystk"}, {"用户协议", "yhxy"}, {"意见反馈", "yjfk"}};
        int[] ids = {R.id.tv_user_yxxx, R.id.tv_user_yhxx, R.id.tv_user_yhfk};
        Intent privacy = null;
        for (int i = 0; i < ids.length; i++) {
            host.findViewById(ids[i]).performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(rows[i][0], next.getStringExtra("title"));
            assertEquals(rows[i][1], next.getStringExtra("type"));
            // The privacy intent is kept to build the page itself, which must show the title and
            // load a URL ending in the package name and the type.
            if (i == 0) privacy = next;
        }
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://appsite.example/com.belvinix.players/ystk.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * For example answer(1, 0, 1, 0) gives ban_status 1, check_flag 0, ad_switch 1 and
     * curr_channel 0, always with riseId "7", app_id "app1" and djId "dj1".
     */
    private static String answer(int ban, int check, int adSwitch, int channel) {
        return "{\"code\":200,\"data\":{\"ban_status\":" + ban + ",\"check_flag\":" + check + ",\"ad_switch\":" + adSwitch
                + ",\"curr_channel\":" + channel + ",\"riseId\":\"7\",\"app_id\":\"app1\",\"djId\":\"dj1\"}}";
    }

    /**
     * The JSON is the assertion message, so a failing row names itself; rows run in order on the
     * same preferences.
     */
    private static void check(String json, String manufacturer, boolean ifAd, boolean ifAd2) {
        HttpUtilSS.updateConfigAdSet("config", json, manufacturer, new HashMap<>());
        assertEquals(json, ifAd, SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD));
        assertEquals(json, ifAd2, SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD_2));
    }

    /**
     * Waits until the request threads have answered (their error paths here) and IF_AD is stored:
     * the config thread writes IF_AD before IF_AD_2, and the install thread writes IF_AD alone.
     */
    private static void awaitAdSwitch(boolean value) throws InterruptedException {
        // Requires the IF_AD key to exist, so an unwritten key cannot pass as the awaited value,
        // and requires no request thread to be running.
        BooleanSupplier stored = () -> PlayersApplication.getInstance().getSharedPreferences(SharedPreferencesUtil.SHARED_KEY_AD, 0)
                .contains(SharedPreferencesUtil.IF_AD) && SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD) == value
                && !requesting();
        // Real sleeps, up to 300 × 100 ms = 30 s, because the threads run outside the looper and
        // advancing its clock does not wait for them.
        for (int i = 0; i < 300 && !stored.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(stored.getAsBoolean());
    }

    private static boolean requesting() {
        // A request thread is any thread whose stack shows run() of a nested or anonymous class of
        // SplashActivity (a name with "$").
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) {
                if (e.getClassName().startsWith(SplashActivity.class.getName() + "$") && e.getMethodName().equals("run")) {
                    return true;
                }
            }
        }
        return false;
    }
}
