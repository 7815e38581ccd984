/*
 * Runs Robolectric checks of four behaviours: deleting a row from the local video list, the list's
 * state when MediaLibrary is installed with false, the favourites store and the search-history
 * store. The two list tests follow the same order. They seed MediaLibrary first, then build
 * LocalVideoActivity, then call idle() before reading any view. The two store tests build the
 * helpers directly on the Robolectric application context, with no activity.
 */
package com.belvinix.players.video;

import static com.belvinix.players.video.VideoLibraryTest.assertOpensPlayer;
import static com.belvinix.players.video.VideoLibraryTest.idle;
import static com.belvinix.players.video.VideoLibraryTest.rowMenu;
import static com.belvinix.players.video.VideoLibraryTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;

import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.helper.Search_Sqlite;
import com.belvinix.players.helper.VideoCollectHelper;
import com.belvinix.players.ui.activity.LocalVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The rules the library's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class VideoRulesTest {

    @Test
    public void rowTapAfterRemovalOpensTheVideoTheRowShows() throws Exception {
        MediaLibrary.install(true);
        MediaLibrary.add("Movies", "alpha.mp4", 1_000, 10);
        // Only beta's File is kept because it is the expected result. Once row 0 is deleted,
        // position 0 should show beta, so a tap there must open beta rather than alpha.
        File b = MediaLibrary.add("Movies", "beta.mp4", 1_000, 10);
        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        idle();
        AbsListView list = activity.findViewById(R.id.listview);
        rowMenu(list, 0, "删除");
        // The tap goes to position 0 after the deletion. The test therefore fails if the list
        // still maps that position to the deleted video.
        rows(list).performItemClick(list.getChildAt(0), 0, 0);
        assertOpensPlayer(activity, b);
    }

    @Test
    public void withoutAllFilesAccessTheListAsksForIt() throws Exception {
        // Passing false is the only setup difference from the other list test.
        MediaLibrary.install(false);
        MediaLibrary.add("Movies", "alpha.mp4", 1_000, 10);
        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lottie_text).getVisibility());
        // Both checks must hold: the prompt view is visible, and the seeded alpha.mp4 is not
        // listed.
        assertEquals(0, ((AbsListView) activity.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void favouriteKeepsTheVideoIdSoItIsFoundAndRemovedByIt() {
        VideoCollectHelper favourites = new VideoCollectHelper(RuntimeEnvironment.getApplication(), "collect.bd", null, 1);
        Video video = new Video(42, "a.mp4", 1_000, 10, "/x/a.mp4", "x");
        favourites.addVideo(video);
        // addVideo must leave the given id at 42 rather than replace it, so that getVideo(42) and
        // deleteVideo(video) both reach the same stored row.
        assertEquals(42, video.getId());
        assertEquals("a.mp4", favourites.getVideo(42).getDisplayName());
        favourites.deleteVideo(video);
        assertNull(favourites.getVideo(42));
        favourites.close();
    }

    @Test
    public void searchHistoryKeepsEachTitleOnce() {
        Search_Sqlite history = new Search_Sqlite(RuntimeEnvironment.getApplication());
        assertTrue(history.insertData("cat", "123"));
        // A repeated title returns false, so "cat" is stored only once.
        assertFalse(history.insertData("cat", "123"));
        assertTrue(history.insertData("dog", "123"));
        history.deleteData("cat");
        // Exactly one row, "dog", remains, so deleteData("cat") removed only the row with that
        // title.
        assertEquals(1, history.getAllData().size());
        assertEquals("dog", history.getAllData().get(0).getTitle());
    }
}
