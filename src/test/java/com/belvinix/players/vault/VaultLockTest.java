/*
 * Robolectric tests of the vault lock: choosing a lock type in MainActivity or
 * EditPassWordActivity, recording a pattern by drawing it twice, checking it on later visits, and
 * unlocking by fingerprint. Each test either seeds the preferences with saveLock or goes through
 * the type picker, builds PasswordActivity from the intent that was started, and checks which
 * fragment the type extra chose. Results are read from the latest toast, the stored hash, whether
 * the lock is finishing, and the shared view model's password, which is 1 after an unlock and 2
 * after a cancelled prompt here.
 */
package com.belvinix.players.vault;

import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.ui.activity.EditPassWordActivity;
import com.belvinix.players.ui.activity.MainActivity;
import com.belvinix.players.ui.activity.PasswordActivity;
import com.belvinix.players.ui.fragment.FingerprintAuthFragment;
import com.belvinix.players.ui.fragment.GestureLockFragment;
import com.belvinix.players.ui.fragment.GestureVerifyFragment;
import cn.hutool.crypto.SecureUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.belvinix.players.vault.Vault.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class VaultLockTest {

    @Before
    public void setUp() {
        // Grants all-files access before any activity is built in a test.
        grantAllFiles();
    }

    private static PasswordActivity lockScreen(Intent intent) {
        // setup() runs create, start and resume, so the fragment picked for the intent's type is
        // already attached when this returns.
        return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    }

    private static Object shownFragment(PasswordActivity activity) {
        // The fragment in the R.id.fragment container shows which lock mode the type extra
        // selected.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void firstVisitAsksLockTypeThenRecordsPatternDrawnTwice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no lock type stored, asking for the vault shows the select_type picker instead of
        // starting a lock screen.
        main.currentP();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.select_type).getVisibility());

        // ss picks the pattern option, and confirming starts the lock screen with type 2 to record
        // a first pattern.
        main.findViewById(R.id.ss).performClick();
        main.findViewById(R.id.confirm_button).performClick();
        Intent intent = started(main, PasswordActivity.class);
        assertEquals(2, intent.getIntExtra("type", 0));

        PasswordActivity lock = lockScreen(intent);
        // GestureLockFragment records a new pattern, while GestureVerifyFragment in later tests
        // checks a stored one.
        assertTrue(shownFragment(lock) instanceof GestureLockFragment);
        draw(lock, 0, 1, 2, 5);
        // The first drawing only asks for a repeat; nothing is stored until the second drawing
        // matches it.
        assertEquals("请再次输入手势", ShadowToast.getTextOfLatestToast());
        draw(lock, 0, 1, 2, 5);
        // Only the SHA-256 hash of the dot string is stored.
        assertEquals(SecureUtil.sha256("0125"), savedPattern());
        assertTrue(lock.isFinishing());
        // A value of 1 in the shared view model marks the vault as unlocked.
        assertEquals(1, PlayersApplication.getSharedViewModel().password);
    }

    @Test
    public void secondDrawingThatDiffersIsRefused() {
        // Type 2 with no stored pattern makes the lock screen open in recording mode.
        saveLock(2, null);
        PasswordActivity lock = lockScreen(new Intent(app(), PasswordActivity.class).putExtra("type", 2));
        draw(lock, 0, 1, 2, 5);
        draw(lock, 0, 3, 6);
        assertEquals("两次输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // A mismatch stores nothing and keeps the screen open for another try.
        assertNull(savedPattern());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void recordedPatternIsKeptOnlyHashedAndUnlocksLater() {
        saveLock(2, null);
        PasswordActivity lock = lockScreen(new Intent(app(), PasswordActivity.class).putExtra("type", 2));
        draw(lock, 0, 1, 2, 5);
        draw(lock, 0, 1, 2, 5);
        assertNotEquals("0125", savedPattern());

        // A second lock screen with the same type now finds a stored pattern and opens in verify
        // mode.
        PasswordActivity again = lockScreen(new Intent(app(), PasswordActivity.class).putExtra("type", 2));
        assertTrue(shownFragment(again) instanceof GestureVerifyFragment);
        draw(again, 0, 1, 2, 5);
        assertEquals("手势正确", ShadowToast.getTextOfLatestToast());

        // one saved in plain text before hashing still unlocks, and is kept hashed from then on
        app().getSharedPreferences("PatternPrefs", Context.MODE_PRIVATE).edit().putString("pattern_key", "036").commit();
        // Drawing 0, 3, 6 matches the plain value, and the unlock rewrites it as its SHA-256 hash,
        // as the last assertion checks.
        PasswordActivity old = lockScreen(new Intent(app(), PasswordActivity.class).putExtra("type", 2));
        draw(old, 0, 3, 6);
        assertEquals("手势正确", ShadowToast.getTextOfLatestToast());
        assertEquals(SecureUtil.sha256("036"), savedPattern());
    }

    @Test
    public void laterVisitAsksForPatternAndRefusesWrongOne() {
        saveLock(2, "0125");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().currentP();
        ShadowLooper.idleMainLooper();
        Intent intent = started(controller.get(), PasswordActivity.class);
        // MainActivity is stopped while the lock screen runs, so its later restart goes through
        // the resume path.
        controller.pause().stop();

        PasswordActivity lock = lockScreen(intent);
        assertTrue(shownFragment(lock) instanceof GestureVerifyFragment);
        // 0, 3, 6 differs from the stored 0125, so the lock stays open.
        draw(lock, 0, 3, 6);
        assertEquals("手势错误", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        // backing out of the lock leads back to the video page
        lock.onBackPressed();
        // The pager position is read after the resume, since the switch to item 1 shows only once
        // MainActivity comes back.
        controller.restart().resume();
        assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.view_pager)).getCurrentItem());

        // Reuses the first intent: a fresh lock screen built from it still checks against the
        // stored 0125.
        PasswordActivity again = lockScreen(intent);
        draw(again, 0, 1, 2, 5);
        assertEquals("手势正确", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        assertEquals(1, PlayersApplication.getSharedViewModel().password);
    }

    @Test
    public void fingerprintUnlocksThroughSystemPrompt() {
        // Type 1 shows FingerprintAuthFragment, which opens a system BiometricPrompt session that
        // the shadow can complete.
        PasswordActivity lock = lockScreen(new Intent(app(), PasswordActivity.class).putExtra("type", 1));
        assertTrue(shownFragment(lock) instanceof FingerprintAuthFragment);
        // Succeeds the session the fragment opened; idling the looper delivers the callback that
        // finishes the lock.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        assertTrue(lock.isFinishing());
        assertEquals(1, PlayersApplication.getSharedViewModel().password);
    }

    @Test
    public void fingerprintCancelledClosesLockAsCancelled() {
        PasswordActivity lock = lockScreen(new Intent(app(), PasswordActivity.class).putExtra("type", 1));
        // A user cancel also finishes the lock, but sets the shared password to 2 instead of 1.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "取消");
        ShadowLooper.idleMainLooper();
        assertTrue(lock.isFinishing());
        assertEquals(2, PlayersApplication.getSharedViewModel().password);
    }

    @Test
    public void lockSettingsChangeTypeAndRecordNewPattern() {
        // Starts from a fingerprint lock that already has a pattern stored.
        saveLock(1, "0125");
        // HomeFragment opens the settings with stype "1"
        Intent settings = new Intent(app(), EditPassWordActivity.class).putExtra("stype", "1");
        EditPassWordActivity edit = Robolectric.buildActivity(EditPassWordActivity.class, settings).setup().get();
        edit.findViewById(R.id.ss).performClick();
        edit.findViewById(R.id.confirm_button).performClick();
        // Confirming the picker stores the new type 2 at once, before any pattern is drawn.
        assertEquals(2, com.belvinix.players.ui.fragment.PrivateFragment.getType(app()));
        Intent intent = started(edit, PasswordActivity.class);
        // Opened from the settings screen, the lock gets type 3, which still shows the recording
        // fragment.
        assertEquals(3, intent.getIntExtra("type", 0));

        PasswordActivity lock = lockScreen(intent);
        assertTrue(shownFragment(lock) instanceof GestureLockFragment);
        draw(lock, 2, 4, 6);
        draw(lock, 2, 4, 6);
        // The new pattern 246 replaces the old hash.
        assertEquals(SecureUtil.sha256("246"), savedPattern());

        // zw picks fingerprint on the same settings screen; started() below returns the
        // PasswordActivity intent queued after the one already consumed.
        edit.findViewById(R.id.zw).performClick();
        edit.findViewById(R.id.confirm_button).performClick();
        assertEquals(1, com.belvinix.players.ui.fragment.PrivateFragment.getType(app()));
        assertEquals(1, started(edit, PasswordActivity.class).getIntExtra("type", 0));
    }
}
