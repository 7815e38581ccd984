/*
 * Drives the app's own launcher under Robolectric the way a fresh install would start, as a
 * runnable script rather than a check. The single method resolves the launcher from the manifest,
 * builds it, settles the consent dialog by the chosen tap, then advances the main looper's clock
 * until the splash asks for a next screen, and builds that screen from the returned intent. Each
 * screen passes through show(), which sizes a view that was never laid out, prints its visible
 * texts through printTexts() and writes a PNG. The main looper must be idled after every build or
 * click so that posted work has run before a capture.
 */
package com.belvinix.players;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvinix.publics.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the device would, on a fresh install: {@code mvn -q test -Dtest=StartApp}.
 * Opens the manifest's launcher, shows the first-run consent and taps agree, lets the splash
 * countdown run its course until the next screen opens, and saves a screenshot of each screen
 * under target/screenshots/ while printing the texts on it. -Dconsent=disagree taps disagree
 * instead; -Dconsent=given starts with the consent given on an earlier launch. Not a test: its
 * name keeps it out of a plain {@code mvn test}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Any value other than "given" or "disagree" behaves as "agree", because the tap below
        // picks the agree button for everything except "disagree".
        String consent = System.getProperty("consent", "agree");
        Application app = RuntimeEnvironment.getApplication();
        if ("given".equals(consent)) {
            // Stored before the launcher is built, so its setup already sees consent given and no
            // dialog is looked for.
            SharedPreferencesUtil.saveAgreementStatus(true);
        }
        // Reads the MAIN/LAUNCHER entry of the manifest and returns null when there is none, which
        // the assertion turns into a readable failure.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        // The class is loaded by name from the intent, so the launcher is never hard-coded;
        // setup() runs the lifecycle through resume and makes the window visible.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the tasks posted during setup, such as showing the consent dialog, before the first
        // capture.
        shadowOf(Looper.getMainLooper()).idle();
        show(splash.getWindow().getDecorView(), splash.getClass().getSimpleName(), "splash.png");

        if (!"given".equals(consent)) {
            // Robolectric keeps the most recently shown dialog; null means the launcher showed
            // none.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull("no consent dialog on a fresh install", dialog);
            show(dialog.getWindow().getDecorView(), "consent dialog", "consent.png");
            // The click's posted work only runs on the following idle, so the finishing check
            // after it would fail without that idle.
            dialog.findViewById("disagree".equals(consent) ? R.id.tv_back : R.id.btn_go_home).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if ("disagree".equals(consent)) {
                System.out.println("Disagree tapped: the splash is " + (splash.isFinishing() ? "closed" : "still open"));
                // With disagree the splash must be finishing; returning here skips the countdown
                // wait, which would otherwise time out.
                assertTrue(splash.isFinishing());
                return;
            }
        }

        // The countdown runs on the main looper's clock: let it run until the splash opens a screen.
        Intent next = null;
        // At most 300 steps of 100 ms, that is 30 s of looper time, stopping at the first started
        // intent; getNextStartedActivity removes the intent from the application's queue.
        for (int ms = 0; next == null && ms < 30_000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        // Robolectric only records the started intent, so the next screen is built here from that
        // intent.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(screen.getWindow().getDecorView(), screen.getClass().getSimpleName(), "main.png");
    }

    private static void show(View view, String what, String png) throws IOException {
        // A view that was never laid out, such as a dialog's decor view, reports 0; the display
        // then supplies the size, with these qualifiers 360 dp at xhdpi (×2) giving 720 by 1280
        // px.
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        // Only an unlaid view is measured: exact width, height at most the screen, then laid out
        // at its measured height, so a dialog measuring 500 px is captured as 720 by 500.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, width, view.getMeasuredHeight());
            height = view.getMeasuredHeight();
        }
        // Ends running drawable state animations so the captured frame shows their final state.
        view.jumpDrawablesToCurrentState();
        System.out.println("Screen: " + what + ", " + width + "x" + height);
        printTexts(view);
        // createBitmap rejects a height of 0, so an empty view still yields a 1 px tall image.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Relative to the working directory; mkdirs leaves an existing directory as it is.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, png);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect; an existing file of the same
            // name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses and are printed too; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
