/*
 * Drives the music screens and AudioService end to end on a SQLite-backed MediaStore provider.
 * setUp registers the provider under the "media" authority, writes four small files and inserts
 * their rows, then gives ShadowMediaPlayer each file's duration so the player can prepare them.
 * Screens are opened through open, which keeps their controllers for tearDown. The service is
 * created directly, made reachable through bindService, and fed the recorded startService intents
 * by deliver, because Robolectric only records those intents. Play state is read back from the
 * shared MainViewModel, and progress threads are counted from live stack traces.
 */
package com.belvinix.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore.Audio.Media;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvinix.players.service.AudioService;
import com.belvinix.players.ui.activity.AudioPlayerActivity;
import com.belvinix.players.ui.activity.MainActivity;
import com.belvinix.players.ui.activity.MusicActivity;
import com.belvinix.players.ui.activity.MusicListActivity;
import com.belvinix.players.ui.fragment.AlbumFragment;
import com.belvinix.players.ui.fragment.AllMusicFragment;
import com.belvinix.players.ui.fragment.AuthorFragment;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.lzy.AudioUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Music library, player screen and AudioService on audio files registered with the MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /** The device's MediaStore audio table, as far as the app queries it. */
    public static class MediaProvider extends MediaProviderBase {
        /**
         * An in-memory database, created anew with each provider instance, so each setUp starts
         * from an empty table.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // Column names match the MediaStore constants that addSong writes, such as title,
            // album_id, _data and is_music, so the app's projection and selection resolve against
            // this table.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT,"
                    + " album_id INTEGER, duration INTEGER, _data TEXT, is_music INTEGER)");
            return true;
        }

        /**
         * Projection, selection, arguments and sort order go straight to SQLite, so any filter the
         * app sends, such as one on is_music, is applied here.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // audio only: the device holds no videos or images
            return uri.getPathSegments().contains("audio") ? db.query("audio", projection, selection, args, null, null, sort) : null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the request URI; db.insert returns -1 on failure, which
            // would give an id of -1.
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }
    }

    private Application app;
    private MainViewModel vm;
    /**
     * Every controller opened in a test, kept so tearDown can pause and stop each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registered under the MediaStore authority, so resolver calls on
        // Media.EXTERNAL_CONTENT_URI reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Rows get ids 1 to 4 in this order. The durations 180000, 200000 and 240000 ms show as
        // 03:00, 03:20 and 04:00. 专辑一 holds two songs, which gives "2首音乐", and the ringtone has
        // is_music 0.
        addSong("A歌", "甲", "专辑一", 180_000, true);
        addSong("B歌", "乙", "专辑一", 200_000, true);
        addSong("C歌", "甲", "专辑二", 240_000, true);
        addSong("铃声", "系统", "铃声", 3_000, false);
        vm = PlayersApplication.getSharedViewModel();
        // Mode 0 moves to the next track, wrapping, when a track ends; trackEndFollowsPlayMode
        // changes it, so each test resets it.
        vm.mode = 0;
        vm.getIsPermission().setValue(true); // granted earlier on the main screen
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) {
            c.pause().stop(); // leaves EventBus
        }
    }

    /** Writes the file, registers it with the MediaStore and gives the player its duration. */
    private String addSong(String title, String artist, String album, int ms, boolean music) throws Exception {
        // The file name comes from the title's hash code. Three bytes are not playable audio, so
        // playback relies on the media info registered below.
        File f = new File(Environment.getExternalStorageDirectory(), "Music/" + title.hashCode() + ".mp3");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[] {1, 2, 3});
        ContentValues v = new ContentValues();
        v.put(Media.TITLE, title);
        v.put(Media.ARTIST, artist);
        v.put(Media.ALBUM, album);
        // The same album name gives the same album_id, so the two songs of 专辑一 group together.
        v.put(Media.ALBUM_ID, album.hashCode());
        v.put(Media.DURATION, ms);
        v.put(Media.DATA, f.getPath());
        v.put(Media.IS_MUSIC, music ? 1 : 0);
        app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, v);
        // A duration in ms and a preparation delay of 0, keyed by path, let the shadow player
        // prepare this file at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        return f.getPath();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup moves the activity through create, start, resume and visible before the test
        // touches it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c.get();
    }

    /** A running AudioService that bindService reaches. */
    private AudioService service() {
        // The service is only created, not started; its binder is handed to the shadow application
        // so bindService on this component returns it.
        AudioService s = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), s.onBind(null));
        return s;
    }

    /** Hands the service the start commands the app sent, as the system would. */
    private void deliver(AudioService s) {
        // Drains every queued startService intent in order, with start id 1, then idles the main
        // looper so UI updates posted by the service run.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            s.onStartCommand(i, 0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Play codes as these tests use them: 1 starts the current track, 2 toggles pause, 3 stops and
     * clears player, 4 goes to the next track and 5 to the previous one.
     */
    private void command(AudioService s, int play) {
        s.onStartCommand(new Intent(app, AudioService.class).putExtra("play", play), 0, 1);
    }

    private void startList(AudioService s, int index) {
        // Sends the library list as read through the provider, three songs here, with the start
        // index, then a separate play command 1.
        s.onStartCommand(new Intent(app, AudioService.class)
                .putExtra("audioFiles", (Serializable) AudioUtils.getAllAudioFiles(app)).putExtra("index", index), 0, 1);
        command(s, 1);
    }

    private static ListView list(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.requireView().findViewById(R.id.listview);
            }
        }
        // If no attached fragment is of that class, the test fails with the class name.
        throw new AssertionError(cls.getSimpleName());
    }

    private static View row(ListView lv, int i) {
        // Builds a fresh row view with no recycled view, so it reflects the adapter's data rather
        // than what is on screen.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.add(((TextView) row(lv, i).findViewById(R.id.filename)).getText().toString());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void musicScreenListsSongsAlbumsAndArtists() {
        MusicActivity a = open(MusicActivity.class, null);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("音乐 专辑 歌手", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals(Arrays.asList("A歌", "B歌", "C歌"), names(list(a, AllMusicFragment.class))); // no ringtone
        // Albums and artists are distinct values in first-seen order: two albums, and 甲 before 乙.
        assertEquals(Arrays.asList("专辑一", "专辑二"), names(list(a, AlbumFragment.class)));
        assertEquals(Arrays.asList("甲", "乙"), names(list(a, AuthorFragment.class)));
        // Album row 0 shows its track count, which is 2 for 专辑一.
        assertEquals("2首音乐", ((TextView) row(list(a, AlbumFragment.class), 0).findViewById(R.id.filepath)).getText());
    }

    @Test
    public void withoutFileAccessThePagesShowThePromptAndItOpensTheSettingsPage() {
        // With the flag false and the all-files app op ignored, the pages cannot read the library
        // and show the prompt instead.
        vm.getIsPermission().setValue(false);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MusicActivity a = open(MusicActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        View prompt = ((View) list(a, AllMusicFragment.class).getParent()).findViewById(R.id.lottie_text);
        int[] at = new int[2];
        prompt.getLocationInWindow(at);
        // The prompt must be visible, have a height and end within the decor view's height, so it
        // is fully on screen.
        assertTrue(prompt.isShown() && prompt.getHeight() > 0
                && at[1] + prompt.getHeight() <= a.getWindow().getDecorView().getHeight());
        prompt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the prompt opens the system page for all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void promptTapWithAccessGrantedInTheSettingsLoadsTheList() {
        // The app op is allowed but the flag stays false, so the prompt shows and a tap must
        // detect the access and load the list.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        for (Class<? extends Fragment> page : Arrays.asList(AllMusicFragment.class, AlbumFragment.class)) {
            vm.getIsPermission().setValue(false); // granted on the settings page, the flag not yet set
            MusicActivity a = open(MusicActivity.class, null);
            ListView list = list(a, page);
            ((View) list.getParent()).findViewById(R.id.lottie_text).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The music page expects 3 songs and the album page 2 albums; a missing adapter counts
            // as 0, and the message names the failing page.
            assertEquals(page.getSimpleName(), page == AllMusicFragment.class ? 3 : 2,
                    list.getAdapter() == null ? 0 : list.getAdapter().getCount());
        }
    }

    @Test
    public void albumAndArtistOpenTheirTrackLists() {
        MusicActivity a = open(MusicActivity.class, null);
        row(list(a, AlbumFragment.class), 0).performClick();
        // The started intent is opened as a real screen to check the extras it carries.
        MusicListActivity album = open(MusicListActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("专辑一", text(album, R.id.titile));
        assertEquals(Arrays.asList("A歌", "B歌"), names(album.findViewById(R.id.listview)));

        row(list(a, AuthorFragment.class), 0).performClick();
        MusicListActivity artist = open(MusicListActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("甲", text(artist, R.id.titile));
        ListView tracks = artist.findViewById(R.id.listview);
        assertEquals(Arrays.asList("A歌", "C歌"), names(tracks));
        // Row 1 of 甲's list must pass index 1 with the artist's own list, where index 1 is C歌, not
        // the whole library.
        tracks.performItemClick(row(tracks, 1), 1, 1);
        Intent play = shadowOf(artist).getNextStartedActivity();
        assertEquals(1, play.getIntExtra("index", -1));
        assertEquals("C歌", ((List<AudioUtils.AudioFile>) play.getSerializableExtra("audioFiles")).get(1).getTitle());
    }

    @Test
    public void tapPlaysInServiceAndPlayerShowsAndControlsIt() throws Exception {
        AudioService s = service();
        MusicActivity a = open(MusicActivity.class, null);
        ListView songs = list(a, AllMusicFragment.class);
        // Row 1 is B歌 at 200000 ms, hence 03:20.
        songs.performItemClick(row(songs, 1), 1, 1);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), intent.getComponent().getClassName());
        AudioPlayerActivity p = open(AudioPlayerActivity.class, intent);
        // Only now does the service receive the start intents that the screens queued.
        deliver(s);
        assertTrue(s.player.isPlaying());
        assertEquals("B歌 乙 03:20", text(p, R.id.title) + " " + text(p, R.id.artist) + " " + text(p, R.id.total_time));

        // Advances the looper clock by 3 s of playback; the loop then waits up to 50 × 100 ms of
        // real time for the service to publish the position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 50 && !"00:03".equals(text(p, R.id.current_time)); i++) {
            Thread.sleep(100); // the service polls the position once a second
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("00:03", text(p, R.id.current_time));

        // The play button toggles: first pause, then resume, each needing its start intent
        // delivered.
        p.findViewById(R.id.playButton).performClick();
        deliver(s);
        assertFalse(s.player.isPlaying());
        p.findViewById(R.id.playButton).performClick();
        deliver(s);
        assertTrue(s.player.isPlaying());
        // Next and previous take effect after only a looper idle, with no deliver; next goes from
        // B歌 to C歌 at 04:00.
        p.findViewById(R.id.nextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("C歌 04:00", text(p, R.id.title) + " " + text(p, R.id.total_time));
        p.findViewById(R.id.previousButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("B歌", text(p, R.id.title));
    }

    @Test
    public void serviceCommandsActOnThePlaylist() {
        AudioService s = service();
        // Index 2 is C歌, so max is its 240000 ms.
        startList(s, 2);
        assertEquals(2, vm.getMusic().getValue().getIndex());
        assertEquals(240_000, vm.getMusic().getValue().getMax());
        command(s, 4);
        assertEquals(0, vm.getMusic().getValue().getIndex()); // next wraps to the start
        command(s, 5);
        assertEquals(2, vm.getMusic().getValue().getIndex()); // previous wraps to the end
        command(s, 2);
        assertFalse(s.player.isPlaying());
        command(s, 2);
        assertTrue(s.player.isPlaying());
        command(s, 3);
        assertNull(s.player);
    }

    @Test
    public void trackEndFollowsPlayMode() {
        AudioService s = service();
        startList(s, 2);
        // Fires the player's completion listener as if the last track had ended.
        shadowOf(s.player).invokeCompletionListener();
        assertEquals(0, vm.getMusic().getValue().getIndex()); // mode 0: next, wrapping
        vm.mode = 2;
        shadowOf(s.player).invokeCompletionListener();
        assertEquals(0, vm.getMusic().getValue().getIndex()); // mode 2: the same track again
    }

    @Test
    public void replayingStartsNoFurtherProgressThread() throws Exception {
        AudioService s = service();
        Set<Thread> earlier = Thread.getAllStackTraces().keySet(); // earlier tests' threads run on
        startList(s, 0);
        // Two more play commands on the same track must reuse any running progress thread.
        command(s, 1);
        command(s, 1);
        Thread.sleep(300); // lets started threads enter run()
        // At most one new thread may be inside a run method of an AudioService inner class;
        // threads left by earlier tests are excluded.
        assertTrue(progressThreads(earlier) <= 1);
    }

    @Test
    public void destroyedServiceEndsItsProgressThread() throws Exception {
        // Built through a ServiceController so that destroy runs onDestroy.
        ServiceController<AudioService> c = Robolectric.buildService(AudioService.class).create();
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        startList(c.get(), 0);
        // Waits up to 5 s for the progress thread to start.
        for (int i = 0; i < 50 && progressThreads(earlier) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, progressThreads(earlier));
        c.destroy();
        // After destroy, waits up to 5 s for the thread to exit.
        for (int i = 0; i < 50 && progressThreads(earlier) > 0; i++) {
            Thread.sleep(100); // the thread wakes once a second
        }
        assertEquals(0, progressThreads(earlier));
    }

    /**
     * Counts run frames of nested or anonymous AudioService classes in threads absent from
     * earlier; a thread with two such frames counts twice.
     */
    private static int progressThreads(Set<Thread> earlier) {
        int n = 0;
        for (Map.Entry<Thread, StackTraceElement[]> stack : Thread.getAllStackTraces().entrySet()) {
            if (earlier.contains(stack.getKey())) continue;
            for (StackTraceElement e : stack.getValue()) {
                if (e.getClassName().startsWith(AudioService.class.getName() + "$") && e.getMethodName().equals("run")) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void reopenedPlayerAttachesToTheRunningTrack() {
        AudioService s = service();
        startList(s, 1);
        // Opened without index or audioFiles, so the player must attach to what the service is
        // already playing.
        AudioPlayerActivity p = open(AudioPlayerActivity.class, new Intent(app, AudioPlayerActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("B歌 乙", text(p, R.id.title) + " " + text(p, R.id.artist));
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse(i.hasExtra("audioFiles") || i.hasExtra("play")); // only bound, nothing restarted
        }
        p.findViewById(R.id.nextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Next from B歌 at index 1 reaches index 2, C歌.
        assertEquals(2, vm.getMusic().getValue().getIndex());
        assertEquals("C歌", text(p, R.id.title));
    }

    @Test
    public void mainScreenPlayBarShowsTrackAndItsButtonsWork() {
        AudioService s = service();
        // The service already plays A歌 before the main screen opens.
        startList(s, 0);
        MainActivity m = open(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A歌 甲", text(m, R.id.music_floating_name) + " " + text(m, R.id.music_floating_artist));
        // The play bar's buttons send start intents, so each click is followed by deliver.
        m.findViewById(R.id.music_floating_next).performClick();
        deliver(s);
        assertEquals("B歌", text(m, R.id.music_floating_name));
        m.findViewById(R.id.music_floating_pre).performClick();
        deliver(s);
        assertEquals("A歌", text(m, R.id.music_floating_name));
        m.findViewById(R.id.music_floating_play).performClick();
        deliver(s);
        assertFalse(s.player.isPlaying());
        m.findViewById(R.id.main_playbar_linear).performClick();
        Intent open = shadowOf(m).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), open.getComponent().getClassName());
        assertFalse(open.hasExtra("index")); // the player reattaches
    }

    @Test
    public void unplayableFileClosesThePlayerWithAMessage() throws Exception {
        AudioService s = service();
        // No media info is registered and no file is written at this path, so preparing it fails.
        String bad = new File(Environment.getExternalStorageDirectory(), "Music/bad.mp3").getPath();
        // A one-item list built by hand, bypassing the provider.
        List<AudioUtils.AudioFile> files = new ArrayList<>(Arrays.asList(new AudioUtils.AudioFile(9, "坏", "无", "无", 0, 0, bad)));
        AudioPlayerActivity p = open(AudioPlayerActivity.class, new Intent(app, AudioPlayerActivity.class)
                .putExtra("index", 0).putExtra("audioFiles", (Serializable) files));
        deliver(s);
        // The failure must show this toast and close the player.
        assertEquals("无效的音频格式，无法播放", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
    }
}
