/*
 * Robolectric tests of the private video vault tab in MainActivity. setUp grants all-files access,
 * installs VaultMedia and creates two empty mp4 files in the app's files/videos folder.
 * unlockedVault stores a pattern lock, lets MainActivity start its lock screen, draws the pattern
 * on a separately built PasswordActivity, then resumes MainActivity so PrivateFragment lists the
 * folder. The tests read that ListView's adapter for search, play, unreadable-file and record-id
 * behaviour, and follow the move2 button back to the video list.
 */
package com.belvinix.players.vault;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.helper.VideoCollectHelper;
import com.belvinix.players.ui.activity.MainActivity;
import com.belvinix.players.ui.activity.PasswordActivity;
import com.belvinix.players.ui.activity.VideoPlayerActivity;
import com.belvinix.players.ui.fragment.PrivateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.belvinix.players.vault.Vault.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PrivateListTest {
    /**
     * The files/videos folder under the app's files dir; played paths and retriever errors are
     * keyed to files in it.
     */
    private File vault;

    @Before
    public void setUp() throws IOException {
        grantAllFiles();
        VaultMedia.install();
        vault = new File(app().getFilesDir(), "videos");
        vault.mkdirs();
        for (String name : new String[]{"alpha.mp4", "beta.mp4"}) {
            // Each name is created as an empty file; listShowsSearchesAndPlaysTheShownRow expects
            // exactly these two rows.
            new FileOutputStream(new File(vault, name)).close();
        }
    }

    /** Opens the vault tab and unlocks it with the stored pattern. */
    private static ActivityController<MainActivity> unlockedVault() {
        // Type 2 is the pattern lock, and 0125 is the dot string drawn below, stored hashed by
        // saveLock.
        saveLock(2, "0125");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Asks MainActivity for the vault page; once the looper is idled this has started
        // PasswordActivity, which started() then finds among the queued intents.
        main.get().currentP();
        ShadowLooper.idleMainLooper();
        Intent lock = started(main.get(), PasswordActivity.class);
        // MainActivity is paused and stopped while the lock screen is up, then restarted and
        // resumed after the drawing, so the unlock is picked up on its resume path.
        main.pause().stop();
        // Dots 0, 1, 2, 5 trace the stored pattern 0125 on the 3x3 grid.
        draw(Robolectric.buildActivity(PasswordActivity.class, lock).setup().get(), 0, 1, 2, 5);
        main.restart().resume();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static View privateView(MainActivity main) {
        // Searches the attached fragments by type, so the test does not depend on a tag or a pager
        // position.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivateFragment) return f.getView();
        }
        // Fails the test outright rather than returning null when no vault fragment is attached.
        throw new AssertionError("no PrivateFragment");
    }

    @Test
    public void listShowsSearchesAndPlaysTheShownRow() {
        ActivityController<MainActivity> main = unlockedVault();
        View view = privateView(main.get());
        ListView list = view.findViewById(R.id.listview);
        // Both files created in setUp are listed.
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) view.findViewById(R.id.edit)).setText("bet");
        // Typing "bet" filters the list down to beta.mp4 alone.
        assertEquals(1, list.getAdapter().getCount());
        // Clicks position 0 of the filtered adapter; the expected beta path shows that the click
        // plays the shown row, not the first row of the full list.
        list.performItemClick(null, 0, 0);
        Intent play = started(main.get(), VideoPlayerActivity.class);
        assertEquals(new File(vault, "beta.mp4").getAbsolutePath(), play.getStringExtra("path"));
    }

    @Test
    public void unreadableVideoLeavesTheOthersListed() {
        // what the device's retriever throws for a file it cannot read
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(new File(vault, "beta.mp4").getAbsolutePath()),
                new RuntimeException("setDataSource failed: status = 0x80000000"));
        // The exception is registered for beta's path only, so alpha still loads and stays listed.
        ListView list = privateView(unlockedVault().get()).findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("alpha.mp4", ((Video) list.getAdapter().getItem(0)).getDisplayName());
    }

    @Test
    public void listedVideoCarriesItsVaultRecordId() {
        // the record "转为私密视频" wrote, keyed by the MediaStore id
        VideoCollectHelper records = new VideoCollectHelper(app(), "private.bd", null, 1);
        // The record matches the vault file only by its display name; its path points outside the
        // vault.
        Video record = new Video();
        record.setId(42);
        record.setDisplayName("alpha.mp4");
        record.setPath("/sdcard/Movies/alpha.mp4");
        records.addVideo(record);
        records.close();

        ListView list = privateView(unlockedVault().get()).findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Video video = (Video) list.getAdapter().getItem(i);
            // A row must carry id 42 exactly when it is alpha.mp4, so beta must not pick up
            // alpha's record.
            assertEquals(video.getDisplayName().equals("alpha.mp4"), video.getId() == 42);
        }
    }

    @Test
    public void addLeadsToVideoListInMultiSelect() throws IOException {
        // Registers one video in the external Movies folder before MainActivity starts.
        VaultMedia.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"));
        MainActivity main = unlockedVault().get();
        privateView(main).findViewById(R.id.move2).performClick();
        ShadowLooper.idleMainLooper();
        // Pager item 1 is the video list, and a visible move view in the main fragment shows its
        // multi-select mode.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, main.getMainFragment().getView().findViewById(R.id.move).getVisibility());
    }
}
