/*
 * Robolectric tests of MineFragment hosted inside a real MainActivity. Setup sets the version name
 * the package manager reports and stores a djId before the activity is built, so the text views
 * can be checked against those exact values. One test follows each row's click through the intent
 * the host starts. The other two drive the logo tap counter, the main looper clock and the
 * password popup, and read the popup state and the toasts through Robolectric shadows.
 */
package com.belvinix.players.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvinix.players.R;
import com.belvinix.players.ui.activity.MainActivity;
import com.belvinix.players.ui.activity.RBContactCustomerServiceActivity;
import com.belvinix.publics.ui.WebViewActivity;
import com.belvinix.publics.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The "mine" page in MainActivity: its rows, and the hidden whitelist entry behind the logo. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MainActivity main;
    private MineFragment mine;

    @Before
    public void hostInMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Overrides the version name reported for the app's own package; the first test expects
        // this exact string in mine_app_version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1.0";
        // Saved before MainActivity is built, so the value is already stored when the fragment is
        // created; the first test expects it in mine_dj_id.
        SharedPreferencesUtil.saveString("djId", "dj42");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mine = new MineFragment();
        // commitNow makes the fragment's view available at once, which the view(id) helper relies
        // on in every test.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
    }

    private View view(int id) {
        return mine.requireView().findViewById(id);
    }

    @Test
    public void showsVersionAndUserNumberAndOpensPrivacyAgreementAndContact() {
        assertEquals("2.1.0", ((TextView) view(R.id.mine_app_version)).getText().toString());
        assertEquals("dj42", ((TextView) view(R.id.mine_dj_id)).getText().toString());

        view(R.id.mine_lin_privacy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        // Builds WebViewActivity from the captured intent, so the test checks the URL the page
        // actually loads and not only the extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("https://app.example/protocol/mould/privacy/8467caff-28d5-4636-b97c-b0bd42d16a96.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        view(R.id.mine_lin_user_pro).performClick();
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals("用户协议", agreement.getStringExtra("title"));
        // Only a path segment of the agreement URL is checked, unlike the full privacy URL above.
        assertTrue(agreement.getStringExtra("url").contains("/agreement/"));

        view(R.id.mine_lin_user_fb).performClick();
        assertEquals(RBContactCustomerServiceActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private void tapLogo(int times) {
        for (int i = 0; i < times; i++) view(R.id.mine_app_img).performClick();
    }

    private void enter(String password) {
        // getInputPopupView is null until the popup has been opened, so enter may only be called
        // after six logo taps.
        View popup = mine.getInputPopupView();
        ((EditText) popup.findViewById(R.id.input_et_password)).setText(password);
        popup.findViewById(R.id.exit_tv_check).performClick();
    }

    @Test
    public void sixTapsWithinTheTimerAndItsPasswordSendTheWhitelistRequest() throws InterruptedException {
        tapLogo(5);
        // Runs the main looper 3.1 s forward so the fragment's pending timer fires and resets the
        // tap count; the test depends on that window being shorter than 3100 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        tapLogo(5);   // the count started again when the timer ran out
        // Five taps after the reset are one short of six, so no popup has been created yet.
        assertNull(mine.getInputPopupView());
        tapLogo(1);
        assertTrue(mine.getInputPopupView().isShow());

        enter("dj123");
        // The matching password dismisses the popup at once; the request's outcome arrives later
        // as a toast.
        assertFalse(mine.getInputPopupView().isShow());
        // the host can't be reached: the request's error path answers
        for (int i = 0; i < 300 && !"设置失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
    }

    /** ToastUtils puts its message in a view of its own on the toast. */
    private static boolean toastSays(String text) {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text contained in a view, ignoring
        // case, so a longer message that includes the text also counts.
        ArrayList<View> found = new ArrayList<>();
        ShadowToast.getLatestToast().getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void wrongPasswordShowsItsMessageAndCancelCloses() {
        // Six taps with no time advanced between them all fall inside one timer window and open
        // the popup.
        tapLogo(6);
        enter("123");
        shadowOf(getMainLooper()).idle();
        assertTrue(toastSays("密码不对"));
        // A wrong password leaves the popup open for another try.
        assertTrue(mine.getInputPopupView().isShow());

        mine.getInputPopupView().findViewById(R.id.exit_tv_cancel1).performClick();
        assertFalse(mine.getInputPopupView().isShow());
    }
}
