/*
 * Robolectric tests that drive the video and image vault screens and the video manage page of
 * LocalVideoActivity by tapping their views, then check the files under the app's "videos" and
 * "images" folders. setUp grants all-files access, registers a fresh VaultMedia provider, and
 * builds the same tree before each test: a "trip" folder and an empty clip.mp4 for videos, and an
 * "album" folder and an empty pic.jpg for images. The helpers are meant to be chained: act ticks a
 * cell and presses an action button, and renameTo, pickFolderInSheet, makeFolder and
 * importFirstPick answer the dialogs or picker that follow. Work that finishes on another thread
 * is waited for with await, which keeps running the main looper while it polls.
 */
package com.belvinix.players.vault;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.ui.activity.ImageManageActivity;
import com.belvinix.players.ui.activity.LocalVideoActivity;
import com.belvinix.players.ui.activity.VideoManageActivity;
import com.belvinix.players.ui.activity.VideoPlayerActivity;
import com.belvinix.players.ui.fragment.MainFragment;
import com.belvinix.players.ui.fragment.VideoManageFragment;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.lxj.xpopup.core.ImageViewerPopupView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import droidninja.filepicker.FilePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static com.belvinix.players.vault.Vault.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VaultManagerTest {
    /**
     * Root of the video vault under getFilesDir(); the vault grids list the entries found here.
     */
    private File videos;
    private File images;

    /**
     * Runs before each test, so every activity starts from the same two entries per vault (one
     * folder and one file), which is where the starting count of 2 comes from.
     */
    @Before
    public void setUp() throws IOException {
        grantAllFiles();
        // VaultMedia's rows are static, so install must run first to clear rows left by an earlier
        // test.
        VaultMedia.install();
        videos = new File(app().getFilesDir(), "videos");
        images = new File(app().getFilesDir(), "images");
        // mkdirs on the child also creates the missing "videos" root.
        new File(videos, "trip").mkdirs();
        new File(images, "album").mkdirs();
        write(new File(videos, "clip.mp4"));
        write(new File(images, "pic.jpg"));
    }

    /**
     * Opening and closing the stream creates an empty file, or truncates an existing one.
     */
    private static void write(File file) throws IOException {
        new FileOutputStream(file).close();
    }

    /**
     * Polls up to 1000 times, sleeping 10 ms each time (about 10 s of real time), and idles the
     * main looper on each pass so results posted by worker threads get delivered; fails if the
     * condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the part of the grid cell showing name: its picture or its tick box. */
    private static void tapCell(Activity activity, String name, int part) {
        // Each cell comes from the adapter with a null convertView, so no layout pass is needed;
        // the name is matched against the cell's textView6 text.
        GridView grid = activity.findViewById(R.id.grid_view);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) cell.findViewById(R.id.textView6)).getText().toString())) {
                // part is a view id inside the cell: callers pass R.id.imageView7 for the picture
                // or R.id.ss for the tick box.
                cell.findViewById(part).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no cell shows name.
        throw new AssertionError(name + " not listed");
    }

    /**
     * Counts the adapter's entries, not the rows on screen, so it does not depend on layout.
     */
    private static int count(Activity activity) {
        return ((GridView) activity.findViewById(R.id.grid_view)).getAdapter().getCount();
    }

    /** add → "新建文件夹" → name → 确定 */
    private static void makeFolder(Activity activity, String name) {
        // The "new folder" popup item opens a dialog whose edit field is filled directly before it
        // is confirmed with select_yes.
        activity.findViewById(R.id.add).performClick();
        tapInPopup(R.id.popup_folder);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit)).setText(name);
        tapInPopup(R.id.select_yes);
    }

    /** add → import → tick the first item in the picker → 确定; the result comes back. */
    private static void importFirstPick(Activity activity) {
        activity.findViewById(R.id.add).performClick();
        tapInPopup(R.id.popup_import);
        // The picker is started for a result, so its intent is captured here instead of being
        // launched for real.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // A real FilePickerActivity is built from the captured intent, so it lists what the media
        // provider returns.
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick.intent).setup().get();
        // Relies on the picker's layout: the content view's first child holds the item list at
        // index 0 and the confirm button at index 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        // Ticks position 0, which in these tests is the only media row added through
        // VaultMedia.add.
        list.performItemClick(null, 0, 0);
        root.getChildAt(1).performClick();
        // The picker's own result intent is handed back as RESULT_OK, just as the system would
        // deliver it to the vault activity.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Ticks name, then taps the action row's button. */
    private static void act(Activity activity, String name, int button) {
        // Ticking the cell first is what brings up the action row that holds the button.
        tapCell(activity, name, R.id.ss);
        activity.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fills in the dialog that the rename action just opened, which is the latest dialog.
     */
    private static void renameTo(String name) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit)).setText(name);
        tapInPopup(R.id.select_yes);
    }

    private static void pickFolderInSheet() {
        // Picks the first folder in the move sheet; each test that calls this has exactly one
        // folder ("trip" or "album").
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        sheet.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid, which decides whether all-files
     * access counts as granted.
     */
    private static void allFilesAccess(int mode) {
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app().getApplicationInfo().uid, app().getPackageName(), mode);
    }

    /** The video tab's "视频管理" page of a local video screen. */
    private static VideoManageFragment managePage(LocalVideoActivity activity) {
        // The page sits inside MainFragment's child fragment manager, so the activity's top-level
        // fragments are searched one level down.
        for (Fragment main : activity.getSupportFragmentManager().getFragments()) {
            if (!(main instanceof MainFragment)) continue;
            for (Fragment f : main.getChildFragmentManager().getFragments()) {
                if (f instanceof VideoManageFragment) return (VideoManageFragment) f;
            }
        }
        throw new AssertionError("no VideoManageFragment");
    }

    /**
     * Starts with access refused (MODE_ERRORED), taps the page's lottie_text prompt, which starts
     * the settings screen for a result, then grants access before that result comes back. The one
     * added video sits in "Movies", so one group is expected. A missing adapter counts as 0, so
     * the assertion fails with a count mismatch and not a NullPointerException.
     */
    @Test
    public void managePageLoadsGroupsOnceAccessIsGrantedFromItsPrompt() throws IOException {
        VaultMedia.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"));
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View page = managePage(activity).requireView();
        page.findViewById(R.id.lottie_text).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        allFilesAccess(AppOpsManager.MODE_ALLOWED); // granted on the settings page
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        GridView groups = page.findViewById(R.id.grid_tool);
        assertEquals(1, groups.getAdapter() == null ? 0 : groups.getAdapter().getCount());
    }

    /**
     * Detaching and reattaching the fragment destroys and recreates its view. After that, a single
     * permission change must make the grid adapter LiveData emit exactly once, not once for each
     * view that has been created.
     */
    @Test
    public void managePageViewRecreatedLoadsGroupsOncePerChange() {
        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        VideoManageFragment page = managePage(activity);
        FragmentManager fm = page.getParentFragmentManager();
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        ShadowLooper.idleMainLooper();
        AtomicInteger loads = new AtomicInteger();
        new ViewModelProvider(page).get(VideoViewModel.class).getGridViewAdapterMutableLiveData().observe(page, a -> loads.incrementAndGet());
        // observe on a started owner replays the value LiveData already holds, so the counter is
        // reset before the change being measured.
        loads.set(0);
        PlayersApplication.getSharedViewModel().getIsPermission().setValue(true);
        ShadowLooper.idleMainLooper();
        assertEquals(1, loads.get());
    }

    /**
     * Starts from trip and clip.mp4 (2 entries), then adds "new" to make 3. Tapping the video's
     * picture starts the player with its absolute path and points the shared playlist at clip.mp4;
     * tapping the folder opens another vault screen with videoPath set to "trip".
     */
    @Test
    public void videoVaultListsMakesFoldersAndOpens() {
        VideoManageActivity activity = Robolectric.buildActivity(VideoManageActivity.class).setup().get();
        assertEquals(2, count(activity));
        makeFolder(activity, "new");
        assertTrue(new File(videos, "new").isDirectory());
        assertEquals(3, count(activity));

        tapCell(activity, "clip.mp4", R.id.imageView7);
        assertEquals(new File(videos, "clip.mp4").getAbsolutePath(),
                started(activity, VideoPlayerActivity.class).getStringExtra("path"));
        AllVideoFragmentAdapter playList = PlayersApplication.getSharedViewModel().getPlayListAdapter().getValue();
        assertEquals("clip.mp4", playList.videos.get(playList.select_position).getDisplayName());

        tapCell(activity, "trip", R.id.imageView7);
        started(activity, VideoManageActivity.class);
        assertEquals("trip", PlayersApplication.getSharedViewModel().videoPath);
    }

    /**
     * Importing copies holiday.mp4 into the vault but keeps the original until the confirm dialog
     * is accepted; accepting deletes it through the provider. The grid then holds trip, clip.mp4
     * and holiday.mp4, which is 3.
     */
    @Test
    public void videoVaultImportsPicksThenAsksToDeleteOriginals() throws Exception {
        File original = new File(Environment.getExternalStorageDirectory(), "Movies/holiday.mp4");
        VaultMedia.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, original);
        VideoManageActivity activity = Robolectric.buildActivity(VideoManageActivity.class).setup().get();
        importFirstPick(activity);
        // The import finishes in the background, so the test waits for the dialog that carries
        // tv_confirm.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        assertTrue(new File(videos, "holiday.mp4").exists());
        assertTrue(original.exists());
        tapInPopup(R.id.tv_confirm);
        assertFalse(original.exists());
        assertEquals(3, count(activity));
    }

    /**
     * The vault already holds a file named "holiday" with the single byte 7, and the import has
     * the same name with no extension (VaultMedia writes 1, 2, 3 to it). After the import, the
     * vault copy must still hold just 7.
     */
    @Test
    public void importOfANameWithoutExtensionKeepsTheVaultFileOfThatName() throws Exception {
        Files.write(new File(videos, "holiday").toPath(), new byte[]{7});
        VaultMedia.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new File(Environment.getExternalStorageDirectory(), "Movies/holiday"));
        VideoManageActivity activity = Robolectric.buildActivity(VideoManageActivity.class).setup().get();
        importFirstPick(activity);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(new File(videos, "holiday").toPath()));
    }

    /**
     * other.mp4 is added so the rename has a target of its own. Buttons l2, l3 and l4 are move,
     * rename and delete. Deleting trip, which by then holds clip.mp4, leaves only renamed.mp4, so
     * the count is 1.
     */
    @Test
    public void videoVaultMovesRenamesAndDeletes() throws Exception {
        write(new File(videos, "other.mp4"));
        VideoManageActivity activity = Robolectric.buildActivity(VideoManageActivity.class).setup().get();
        act(activity, "clip.mp4", R.id.l2);
        pickFolderInSheet();
        // The move finishes in the background; it is done once the file exists in trip and no
        // longer at the top level.
        await(() -> new File(videos, "trip/clip.mp4").exists() && !new File(videos, "clip.mp4").exists());

        act(activity, "other.mp4", R.id.l3);
        renameTo("renamed.mp4");
        assertTrue(new File(videos, "renamed.mp4").exists());

        act(activity, "trip", R.id.l4);
        assertFalse(new File(videos, "trip").exists());
        assertEquals(1, count(activity));
    }

    @Test
    public void deletingEveryEntryEmptiesTheGrid() {
        // clip.mp4 is ticked here and act ticks trip, so the delete covers both entries and the
        // grid ends up with 0.
        VideoManageActivity activity = Robolectric.buildActivity(VideoManageActivity.class).setup().get();
        tapCell(activity, "clip.mp4", R.id.ss);
        act(activity, "trip", R.id.l4);
        assertEquals(0, count(activity));
    }

    @Test
    public void moveKeepsFileWhoseCopyFailed() throws Exception {
        // a folder already holds the name, so the copy into it fails
        new File(videos, "trip/clip.mp4").mkdirs();
        VideoManageActivity activity = Robolectric.buildActivity(VideoManageActivity.class).setup().get();
        act(activity, "clip.mp4", R.id.l2);
        pickFolderInSheet();
        // The action row c1 hides once the move has finished, even though the copy failed.
        await(() -> activity.findViewById(R.id.c1).getVisibility() == View.GONE);
        assertTrue(new File(videos, "clip.mp4").exists());
    }

    @Test
    public void movingOutSavesToDocumentsBeforeDeleting() {
        // On the image screen, row_layout_one copies the image to the public Documents folder and
        // then removes it from the vault.
        ImageManageActivity activity = Robolectric.buildActivity(ImageManageActivity.class).setup().get();
        act(activity, "pic.jpg", R.id.row_layout_one);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "pic.jpg").exists());
        assertFalse(new File(images, "pic.jpg").exists());
    }

    /**
     * Tapping a picture shows XPopup's ImageViewerPopupView inside a dialog. Importing cat.jpg and
     * confirming deletes the original. Adding "new" then gives 4 entries: album, pic.jpg, cat.jpg
     * and new.
     */
    @Test
    public void imageVaultListsImportsAndShowsFullScreen() throws IOException {
        File original = new File(Environment.getExternalStorageDirectory(), "Pictures/cat.jpg");
        VaultMedia.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, original);
        ImageManageActivity activity = Robolectric.buildActivity(ImageManageActivity.class).setup().get();
        assertEquals(2, count(activity));

        tapCell(activity, "pic.jpg", R.id.imageView7);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertTrue(((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageViewerPopupView);
        viewer.dismiss();

        importFirstPick(activity);
        assertTrue(new File(images, "cat.jpg").exists());
        tapInPopup(R.id.tv_confirm);
        assertFalse(original.exists());

        makeFolder(activity, "new");
        assertTrue(new File(images, "new").isDirectory());
        assertEquals(4, count(activity));
    }

    @Test
    public void imageVaultMovesRenamesAndDeletes() {
        // On the image screen, row_layout_three renames, row_layout_two moves into a folder, and
        // row_layout_four deletes; deleting album also removes the cover.jpg just moved into it.
        ImageManageActivity activity = Robolectric.buildActivity(ImageManageActivity.class).setup().get();
        act(activity, "pic.jpg", R.id.row_layout_three);
        renameTo("cover.jpg");
        assertTrue(new File(images, "cover.jpg").exists());

        act(activity, "cover.jpg", R.id.row_layout_two);
        pickFolderInSheet();
        assertTrue(new File(images, "album/cover.jpg").exists());
        assertFalse(new File(images, "cover.jpg").exists());

        act(activity, "album", R.id.row_layout_four);
        assertFalse(new File(images, "album").exists());
    }
}
