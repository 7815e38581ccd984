/*
 * Robolectric tests of the local video screens, using two real files listed through MediaLibrary:
 * alpha.mp4 (65 s, 2,500 bytes, in Movies) and beta.mp4 (3,725 s, 1,500,000 bytes, in Camera).
 * They cover the all-videos list, the folder tab, favourites, the row menu actions, the second
 * list adapter and search. Lists are laid out by hand with rows so their child views exist, and
 * popups are driven by the text they show. idle and waitFor advance the main looper's clock so
 * delayed posts and background results get delivered.
 */
package com.belvinix.players.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.helper.Search_Sqlite;
import com.belvinix.players.helper.VideoCollectHelper;
import com.belvinix.players.ui.activity.LocalVideoActivity;
import com.belvinix.players.ui.activity.SearchActivity;
import com.belvinix.players.ui.activity.VideoListActivity;
import com.belvinix.players.ui.activity.VideoPlayerActivity;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter2;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The video library's jobs, on two files written to storage and listed by the MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class VideoLibraryTest {
    File a;
    File b;

    /**
     * Grants all-files access and adds alpha first, so alpha gets id 1 and beta gets id 2.
     */
    @Before
    public void setUp() throws Exception {
        MediaLibrary.install(true);
        a = MediaLibrary.add("Movies", "alpha.mp4", 65_000, 2_500);
        b = MediaLibrary.add("Camera", "beta.mp4", 3_725_000, 1_500_000);
    }

    static void idle() {
        // Advances the main looper by 100 ms, which runs posts delayed up to that time, not just
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 tries of 20 ms real sleep each, and every try also moves the looper clock
        // ahead 100 ms.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lays the list out at phone size, so its rows exist. */
    static <T extends AbsListView> T rows(T list) {
        // A ListView creates child views only when laid out, so getChildAt needs this exact
        // 1080×1920 measure and layout first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the view showing text (or its clickable parent) in the latest popup. */
    static void tapInPopup(String text) {
        // The matching text view is often not the clickable one, so the search climbs to the
        // nearest ancestor that has a click listener.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!found.hasOnClickListeners()) found = (View) found.getParent();
        found.performClick();
        idle();
    }

    static View find(View v, String text) {
        // Depth-first search in child order that returns the first TextView whose text equals
        // text; contentEquals also accepts styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void rowMenu(AbsListView list, int row, String item) {
        // row is a child index among the laid-out rows; each row's menu button opens a popup, and
        // the item is then tapped by its text.
        rows(list).getChildAt(row).findViewById(R.id.menu).performClick();
        idle();
        tapInPopup(item);
    }

    static String name(AbsListView list, int row) {
        return ((TextView) rows(list).getChildAt(row).findViewById(R.id.textView2)).getText().toString();
    }

    static void assertOpensPlayer(Activity activity, File file) {
        // Takes the next started activity off the queue, so each call checks a new start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), next.getStringExtra("path"));
    }

    private LocalVideoActivity open() {
        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        idle();
        return activity;
    }

    private AbsListView allList(Activity activity) {
        return activity.findViewById(R.id.listview);
    }

    /**
     * beta is listed in row 1 and alpha in row 0. 3,725,000 ms is 1 h 2 min 5 s, shown as
     * "1:02:05", while 65,000 ms is shown as "01:05" with no hours part. 1,500,000 bytes is shown
     * as "1.50M".
     */
    @Test
    public void localVideoScreenListsAllVideosAndTapOpensPlayer() {
        LocalVideoActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("所有视频", tabs.getTabAt(0).getText());
        assertEquals("视频收藏", tabs.getTabAt(2).getText());
        AbsListView list = rows(allList(activity));
        assertEquals(2, list.getCount());
        View row = list.getChildAt(1);
        assertEquals("beta.mp4", name(list, 1));
        assertEquals("1:02:05", ((TextView) row.findViewById(R.id.text_time)).getText().toString());
        assertEquals("1.50M", ((TextView) row.findViewById(R.id.text_size)).getText().toString());
        assertEquals("01:05", ((TextView) list.getChildAt(0).findViewById(R.id.text_time)).getText().toString());
        list.performItemClick(row, 1, 1);
        assertOpensPlayer(activity, b);
    }

    @Test
    public void longPressSelectsAndMoveTakesSelectionIntoVault() throws Exception {
        LocalVideoActivity activity = open();
        AbsListView list = rows(allList(activity));
        // Calls the long-click listener directly on row 0 (alpha) to start selection mode.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.move).performClick();
        ShadowLooper.idleMainLooper();
        // once the move thread has moved the file and posted back, and before the main thread runs
        // that, the adapter must still hold what the list was last told (else ListView throws)
        for (int i = 0; i < 500 && (a.exists() || shadowOf(Looper.getMainLooper()).isIdle()); i++) Thread.sleep(20);
        // At that moment the adapter's count must still match the count the ListView last saw.
        assertEquals(list.getCount(), list.getAdapter().getCount());
        waitFor(() -> list.getCount() == 1);
        assertEquals("beta.mp4", name(list, 0));
        assertFalse(a.exists());
        assertTrue(new File(activity.getFilesDir(), "videos/alpha.mp4").exists());
        // The vault database is opened as "private.bd" at version 1; the moved video keeps id 1
        // and records its original path.
        VideoCollectHelper vault = new VideoCollectHelper(activity, "private.bd", null, 1);
        assertEquals(a.getAbsolutePath(), vault.getVideo(1).getPath());
        vault.close();
    }

    @Test
    public void folderTabGroupsByFolderAndFolderOpensItsList() {
        LocalVideoActivity activity = open();
        // The folder grid has one group per bucket, Movies and Camera.
        AbsListView grid = rows(activity.findViewById(R.id.grid_tool));
        assertEquals(2, grid.getCount());
        View camera = find(grid, "Camera");
        while (!camera.hasOnClickListeners()) camera = (View) camera.getParent();
        camera.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());

        // Building the folder screen from the captured intent shows only the videos in Camera.
        VideoListActivity folder = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        idle();
        AbsListView list = rows(folder.findViewById(R.id.collect_list));
        assertEquals(1, list.getCount());
        assertEquals("beta.mp4", name(list, 0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertOpensPlayer(folder, b);
    }

    @Test
    public void favouriteAddedFromRowMenuListedInTabAndRemoved() {
        LocalVideoActivity activity = open();
        // beta is added twice; the second toast reports that it is already a favourite.
        rowMenu(allList(activity), 1, "添加到收藏列表");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        rowMenu(allList(activity), 1, "添加到收藏列表");
        assertEquals("此视频已经添加到收藏列表", ShadowToast.getTextOfLatestToast());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        idle();
        AbsListView collect = rows(activity.findViewById(R.id.collect_list));
        assertEquals(1, collect.getCount());
        assertEquals("beta.mp4", name(collect, 0));
        collect.performItemClick(collect.getChildAt(0), 0, 0);
        assertOpensPlayer(activity, b);

        rowMenu(collect, 0, "从收藏移除");
        assertEquals(0, collect.getCount());
        // Removing from the list must also empty the "collect.bd" table.
        VideoCollectHelper favourites = new VideoCollectHelper(activity, "collect.bd", null, 1);
        assertTrue(favourites.getAllVideos().isEmpty());
        favourites.close();
    }

    @Test
    public void rowMenuMovesToVaultRenamesDeletesAndShares() {
        LocalVideoActivity activity = open();
        AbsListView list = allList(activity);
        rowMenu(list, 0, "重命名");
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText field = popup.findViewById(R.id.edit);
        // The rename field must already have focus, since the key events below go through the
        // dialog to the focused view.
        assertTrue(field.isFocusableInTouchMode() && field.isFocused());
        // The virtual keyboard map turns "gamma" into key down and up events, as if typed.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("gamma".toCharArray())) {
            popup.dispatchKeyEvent(key);
        }
        tapInPopup("确定");
        // The rename keeps the ".mp4" extension, so typing "gamma" gives gamma.mp4.
        assertEquals("gamma.mp4", name(list, 0));
        assertTrue(new File(a.getParent(), "gamma.mp4").exists());
        assertFalse(a.exists());

        // Registers an activity for ACTION_CHOOSER so that starting the share chooser resolves.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        rowMenu(list, 1, "分享");
        // The started chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, and the file is
        // shared as a FileProvider content URI.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.belvinix.players.fileprovider", stream.getAuthority());

        // Row 1 is beta, so after the delete only gamma.mp4 is left.
        rowMenu(list, 1, "删除");
        assertFalse(b.exists());
        assertEquals(1, list.getCount());

        // Making the video private moves gamma.mp4 into the app's vault folder and removes it from
        // the list.
        rowMenu(list, 0, "转为私密视频");
        idle();
        assertEquals(0, list.getCount());
        assertTrue(new File(activity.getFilesDir(), "videos/gamma.mp4").exists());
    }

    @Test
    public void renameInTheSecondListAdapterMovesThePathSoDeleteFindsTheFile() {
        // The activity only supplies a context; the adapter is tested on its own list, with the
        // caller's list of a single Video for alpha.
        LocalVideoActivity activity = open();
        ListView list = new ListView(activity);
        List<Video> videos = new ArrayList<>(Collections.singletonList(new Video(1, "alpha.mp4", 65_000, 2_500, a.getAbsolutePath(), "Movies")));
        list.setAdapter(new AllVideoFragmentAdapter2(activity, videos, list));
        rowMenu(list, 0, "重命名");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit)).setText("gamma");
        tapInPopup("确定");
        File renamed = new File(a.getParent(), "gamma.mp4");
        // The rename must update the Video's path in the caller's list, so the later delete
        // targets gamma.mp4 and not the old name.
        assertEquals(renamed.getAbsolutePath(), videos.get(0).getPath());
        rowMenu(list, 0, "删除");
        assertFalse(renamed.exists());
    }

    @Test
    public void searchByNameKeepsHistoryShowsItAndClearsIt() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit)).setText("BET");
        idle();
        AbsListView results = rows(search.findViewById(R.id.listview));
        assertEquals(1, results.getCount());
        assertEquals("beta.mp4", name(results, 0));
        // Tapping search_ss saves the query to the search history.
        search.findViewById(R.id.search_ss).performClick();
        results.performItemClick(results.getChildAt(0), 0, 0);
        assertOpensPlayer(search, b);

        // A new search screen reads the saved history, so "BET" shows as the first chip.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.flaw_layout);
        assertEquals("BET", ((TextView) history.getChildAt(0)).getText().toString());
        // del clears the chips on screen and every row in the Search_Sqlite table.
        again.findViewById(R.id.del).performClick();
        assertEquals(0, history.getChildCount());
        assertTrue(new Search_Sqlite(RuntimeEnvironment.getApplication()).getAllData().isEmpty());
    }
}
