/*
 * Runs under Robolectric to check that generated build parts work together. It covers
 * FillerActivity's manifest entry and layout, custom view attributes compiled from layouts,
 * library widgets measured and drawn in real view trees, a Kotlin process-exit helper,
 * annotation-driven presenter registration, and data binding with a LiveData-held adapter. Most
 * tests build a view, push it through measure, layout and draw with the drawn helper, and then
 * read the resulting GradientDrawable or size.
 */
package com.belvinix.players;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belvinix.players.databinding.FragmentCollectBinding;
import com.belvinix.players.databinding.FragmentCollectBindingImpl;
import com.belvinix.players.filler.FillerActivity;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.github.draberex.RegisterPresenter;
import com.github.draberex.mvp.BaseFrameKt;
import com.github.draberex.mvp.IPresenter;
import com.github.mitavo.SlideBar;
import com.github.mitavo.TimerSelector.TimeSelector;
import com.github.mitavo.circle.CircleRelativeLayout;
import com.github.mitavo.circle.CircleTextView;
import com.github.mitavo.ktEx.ThreadKt;

import java.time.Duration;
import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The build's own parts: manifest, aapt resources with the library attrs, data binding. */
@RunWith(RobolectricTestRunner.class)
public class BuildGroundTest {

    @Test
    public void fillerActivityFromTheManifestShowsItsLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillerActivity.class);
        // resolveActivity returns null unless the manifest declares the activity, so a missing
        // entry fails here, before setup.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // setup runs the activity through create, start, resume and visible, so its layout is
        // inflated by the time the view is looked up.
        Activity activity = Robolectric.buildActivity(FillerActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(R.id.tv_text_qmzkrd));
    }

    @Test
    public void circleTextViewDrawsItsAttrs() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_banner_slider, null);
        CircleTextView ok = root.findViewById(R.id.ct_ok);
        ok.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ok.layout(0, 0, 400, 100);
        // The background is read only after a full measure, layout and draw at 400 by 100, so
        // these asserts depend on the view having been drawn once.
        ok.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));

        GradientDrawable background = (GradientDrawable) ok.getBackground();
        assertEquals(0xFFF26CAF, background.getColor().getDefaultColor());
        float density = activity.getResources().getDisplayMetrics().density;
        // The 24dp radius from the layout is scaled by density: at density 2.0 it would be 48 px.
        // The 0.01 tolerance absorbs float rounding.
        assertEquals(24 * density, background.getCornerRadius(), 0.01f);
    }

    @Test
    public void circleTextViewTakesANewColorAfterItsFirstDraw() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CircleTextView ok = LayoutInflater.from(activity).inflate(R.layout.activity_banner_slider, null).findViewById(R.id.ct_ok);
        drawn(ok, 400, 100);
        // A color set after the first draw must reach the existing background on the next draw,
        // not only the first.
        ok.setBkColor(Color.BLUE);
        drawn(ok, 400, 100);
        assertEquals(Color.BLUE, ((GradientDrawable) ok.getBackground()).getColor().getDefaultColor());
    }

    /**
     * Exact specs force the given size whatever the layout params say, and the bitmap matches that
     * size so draw covers the whole view.
     */
    private static void drawn(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void circleRelativeLayoutTakesANewColorAfterItsFirstDraw() {
        CircleRelativeLayout layout = new CircleRelativeLayout(RuntimeEnvironment.getApplication());
        drawn(layout, 400, 100);
        layout.setBkColor(Color.RED);
        drawn(layout, 400, 100);
        assertEquals(Color.RED, ((GradientDrawable) layout.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void circleRelativeLayoutKeepsAWhiteGradientStop() {
        CircleRelativeLayout layout = new CircleRelativeLayout(RuntimeEnvironment.getApplication());
        // Gradient mode with a white start color; the assertion requires the colors array to be
        // exactly white, then red.
        layout.setOpenGradient(true);
        layout.setStartColor(Color.WHITE);
        layout.setEndColor(Color.RED);
        drawn(layout, 400, 100);
        assertArrayEquals(new int[] {Color.WHITE, Color.RED}, ((GradientDrawable) layout.getBackground()).getColors());
    }

    @Test
    public void timeSelectorStopsAtMinuteFiftyNine() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TimeSelector selector = new TimeSelector(activity);
        // Starts at minute 58, one below the expected limit, so the first step up reaches 59 and
        // every later step tests the stop.
        selector.setSelectedMills("58");
        selector.setPreSelectMills("58");
        // Starts at -1, so the assert also proves the listener fired.
        int[] last = {-1};
        selector.addTimerScrollListener(new TimeSelector.ITimerScrollListener() {
            @Override public void scrollSelectedHours(int selectedHours, String selectedHoursFormat) {}
            @Override public void scrollSelectedMinuter(int selectedMinuter, String selectedMinuterFormat) {
                last[0] = selectedMinuter;
            }
            @Override public void scrollSelectedTimeFormat(String time) {}
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(selector, new FrameLayout.LayoutParams(600, 400));
        // Attached to the activity window so touch dispatch and scrolling run as they would on
        // screen.
        activity.setContentView(root);
        drawn(selector, 600, 400);

        // drag the minute column up, one step per check
        long down = SystemClock.uptimeMillis();
        // x 500 falls in the right part of the 600 px width; each move goes from y 300 to y 200,
        // 100 px up.
        selector.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 500, 300, 0));
        for (int i = 0; i < 30; i++) {
            selector.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 500, 200, 0));
            // Each move is followed by 100 ms of looper time so scroll callbacks run; 30 rounds
            // give 3 s in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(59, last[0]);
        assertEquals("59", selector.getSelectedMills());
    }

    @Test
    public void timeSelectorWithWeightTakesItsShare() {
        LinearLayout row = new LinearLayout(RuntimeEnvironment.getApplication());
        TimeSelector selector = new TimeSelector(RuntimeEnvironment.getApplication());
        row.addView(selector, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        // Width 0 with weight 1 in a 600 px row must expand the selector to all 600 px, so its
        // measuring has to respect the weight.
        drawn(row, 600, 400);
        assertEquals(600, selector.getWidth());
    }

    @Test
    public void slideBarGivesAFixedWidthChildTheBarHeight() {
        SlideBar bar = new SlideBar(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        View action = new View(RuntimeEnvironment.getApplication());
        bar.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The action view is 100 px wide with MATCH_PARENT height; inside an 80 px bar it must be
        // measured at 80.
        bar.addView(action, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
        drawn(bar, 300, 80);
        assertEquals(80, action.getMeasuredHeight());
    }

    @Test
    public void exitAppOnTheMainThreadEndsTheProcess() {
        // Robolectric runs the test on the main thread, so this takes the main-thread path.
        // ShadowProcess records the kill of the current pid instead of ending the JVM.
        ThreadKt.exitApp(this);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    public static class ListPresenter implements IPresenter {
    }

    public static class DetailPresenter implements IPresenter {
    }

    /**
     * The annotation lists both presenter classes, so registering this one class must create one
     * of each.
     */
    @RegisterPresenter(presenterClazz = {ListPresenter.class, DetailPresenter.class})
    public static class TwoPresenterScreen {
    }

    @Test
    public void everyPresenterOfAClassIsRegistered() {
        // The Kotlin helpers take the receiver as their first argument and a KClass, hence the
        // getKotlinClass conversions.
        BaseFrameKt.registerPresenter(this, JvmClassMappingKt.getKotlinClass(TwoPresenterScreen.class));
        IPresenter list = BaseFrameKt.mapPresenter(this, JvmClassMappingKt.getKotlinClass(ListPresenter.class));
        IPresenter detail = BaseFrameKt.mapPresenter(this, JvmClassMappingKt.getKotlinClass(DetailPresenter.class));
        assertTrue(list instanceof ListPresenter);
        assertTrue(detail instanceof DetailPresenter);
    }

    @Test
    public void dataBindingInflatesAndBindsTheAdapter() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // DataBindingUtil must return the generated Impl class, which shows the layout was
        // compiled with data binding.
        FragmentCollectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_collect, null, false);
        assertTrue(binding instanceof FragmentCollectBindingImpl);

        VideoViewModel viewModel = new VideoViewModel(activity.getApplication());
        AllVideoFragmentAdapter adapter = new AllVideoFragmentAdapter(activity, new ArrayList<>(), binding.collectList, activity);
        viewModel.getCollectListAdapter().setValue(adapter);
        // A lifecycle owner lets the binding observe the LiveData holding the adapter;
        // executePendingBindings then applies it at once instead of on the next frame.
        binding.setLifecycleOwner(activity);
        binding.setVvm(viewModel);
        binding.executePendingBindings();
        assertSame(adapter, binding.collectList.getAdapter());
        // getBinding on the root returns the same instance, so the root view carries its binding.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
