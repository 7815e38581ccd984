/*
 * Drives the GIF maker and the GIF album under Robolectric, with an in-memory media store
 * registered under the MediaStore authority. Each maker test writes or fakes a video and records
 * what the shadow metadata retriever reports for it. It then picks the video through the picker
 * activity, taps finish and polls the main looper until the converter's toast appears. The GIF in
 * DCIM is read back with ImageIO to check its format, size and frame count, and the provider's
 * image table shows whether the gallery got a row. setUp builds a fresh provider before each test,
 * so no rows carry over between tests.
 */
package com.belvinix.players.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.belvinix.players.MediaProviderBase;
import com.belvinix.players.R;
import com.rain.crow.ui.PhotoPickActivity;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/** Issue 10: the GIF maker (pick, trim, convert into DCIM and the gallery) and the GIF album. */
@RunWith(RobolectricTestRunner.class)
public class GifTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MediaProvider media;
    /**
     * Public DCIM directory, where the maker is expected to write GIFs and where the album test
     * places its own GIF.
     */
    private final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

    @Before
    public void setUp() {
        // Registering under MediaStore.AUTHORITY sends the app's resolver calls for media URIs to
        // this fake, and a new instance per test starts with empty tables.
        media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Grants the permission list the app requests on API 33, so the maker's prompt opens the
        // picker instead of a system permission request.
        shadowOf(app).grantPermissions(app.getResources().getStringArray(R.array.request_permissions_33));
    }

    @Test
    public void makerTurnsTrimmedSpanIntoGifInDcimAndGallery() throws Exception {
        // 20 frames at 10 fps give 2000 ms, which videoOnDevice also records as the duration.
        File video = videoOnDevice("clip.mp4", 20); // 2 s at 10 fps, 64x48
        // Path the maker is expected to give the trimmed clip: the base name plus the start and
        // end in milliseconds, in the cache directory.
        String cut = new File(app.getCacheDir(), "clip_500_1500.mp4").getAbsolutePath();
        // The cut is a new path, so it needs its own metadata; its duration is the 1000 ms between
        // 500 and 1500.
        describe(cut, 1000, "0"); // what the device's retriever reads from the cut
        GifActivity maker = pickVideo(video);

        // The two seek bars hold the start and end in milliseconds, and 500 and 1500 keep the
        // middle second of the 2000 ms clip.
        LinearLayout bars = maker.findViewById(R.id.seekBarLayout);
        ((SeekBar) bars.getChildAt(0)).setProgress(500);
        ((SeekBar) bars.getChildAt(1)).setProgress(1500);
        // Finish starts the conversion off the main thread, and its result arrives only as a
        // toast.
        maker.findViewById(R.id.finishBtn).performClick();
        waitForToast();

        // The GIF takes the cut's base name, so the trim span appears in its name.
        File gif = new File(dcim, "clip_500_1500.gif");
        assertEquals("制作成功:" + gif.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            assertEquals("gif", reader.getFormatName());
            assertEquals(64, reader.getWidth(0));
            assertEquals(48, reader.getHeight(0));
            // 1 s span at -r 15
            assertTrue(reader.getNumImages(true) >= 14);
        }
        // Exactly one image row, holding the GIF's path, shows that the maker added the GIF to the
        // gallery.
        assertEquals(Arrays.asList(gif.getAbsolutePath()), media.paths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void makerReportsFailureForFileThatIsNoVideo() throws Exception {
        // named and described like a video, but holding text
        File fake = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "fake.mp4");
        fake.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(fake)) {
            out.write("no video here".getBytes());
        }
        // Listing the fake in the video table lets the picker show it at a known grid position.
        media.addVideo(fake);
        // The metadata makes the text file look like a valid 1 s video, so only the converter can
        // find out it is not one.
        describe(fake.getAbsolutePath(), 1000, "0");
        GifActivity maker = pickVideo(fake);

        maker.findViewById(R.id.finishBtn).performClick(); // whole file: handed on to the converter
        waitForToast();

        assertEquals("制作失败", ShadowToast.getTextOfLatestToast());
        // A failed conversion leaves no GIF in DCIM and adds no gallery row.
        assertFalse(new File(dcim, "fake.gif").exists());
        assertTrue(media.paths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).isEmpty());
    }

    @Test
    public void rotatedVideoGivesUprightGif() throws Exception {
        // 3 frames give a 300 ms clip, which the next call records with a rotation of 90 instead
        // of the 0 that videoOnDevice set.
        File video = videoOnDevice("turned.mp4", 3);
        describe(video.getAbsolutePath(), 300, "90");
        GifActivity maker = pickVideo(video);

        maker.findViewById(R.id.finishBtn).performClick();
        waitForToast();

        File gif = new File(dcim, "turned.gif");
        assertEquals("制作成功:" + gif.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            // With a 90 degree rotation, the 64x48 frames must come out 48 wide and 64 high.
            assertEquals(48, reader.getWidth(0));
            assertEquals(64, reader.getHeight(0));
        }
    }

    @Test
    public void albumListsGifsAndOpensOne() throws Exception {
        dcim.mkdirs();
        File gif = new File(dcim, "made.gif");
        // Writes a real 8x8 GIF, so the album has an actual file behind its row.
        ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "gif", gif);
        // The returned row URI is kept because the opened intent must carry exactly this URI.
        Uri row = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image(gif.getAbsolutePath(), "image/gif"));
        // A JPEG row in the same table checks that the album lists only GIFs; its file is never
        // created.
        media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image(new File(dcim, "photo.jpg").getAbsolutePath(), "image/jpeg"));
        // With all-files access granted, tapping the prompt loads the grid directly.
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        RepositoryActivity album = Robolectric.buildActivity(RepositoryActivity.class).setup().get();

        album.findViewById(R.id.lottieText).performClick(); // access already granted: the grid loads
        GridView grid = album.findViewById(R.id.gridView);
        // Of the two image rows, only the GIF is listed.
        assertEquals(1, grid.getAdapter().getCount());
        // Builds the first cell and clicks it, as a tap on it would.
        grid.getAdapter().getView(0, null, grid).performClick();

        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(row, open.getData());
        assertEquals("image/gif", open.getType());
    }

    /** Opens the maker with storage granted, taps the prompt, and picks the video in the picker. */
    private GifActivity pickVideo(File video) {
        GifActivity maker = Robolectric.buildActivity(GifActivity.class).setup().get();
        maker.findViewById(R.id.lottieText).performClick();
        // The maker must start the picker for a result, and receiveResult below answers that same
        // request.
        ShadowActivity.IntentForResult request = shadowOf(maker).getNextStartedActivityForResult();
        // The maker is expected to use this request code when it asks the picker.
        assertEquals(10001, request.requestCode);
        // The picker is built from the exact intent the maker sent, so it receives the maker's
        // extras.
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, request.intent).setup().get();
        // The picker's whole content view is the video grid.
        GridView videos = (GridView) shadowOf(picker).getContentView();
        // The grid position is taken as the row's index in the fake video table, whose query
        // returns rows unsorted in insertion order.
        int position = media.paths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).indexOf(video.getAbsolutePath());
        videos.performItemClick(null, position, position);
        // Hands the picker's result back to the maker, as the system would once the picker
        // finishes.
        shadowOf(maker).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return maker;
    }

    /**
     * Encodes a real 64x48 MP4 with jcodec in Movies so the converter has a decodable file, lists
     * it in the video table and registers matching metadata.
     */
    private File videoOnDevice(String name, int frames) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name);
        file.getParentFile().mkdirs();
        // 10 is the frame rate, so each frame lasts 100 ms.
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, 10);
        for (int i = 0; i < frames; i++) {
            Picture picture = Picture.create(64, 48, ColorSpace.RGB);
            // Fills the first plane with a different byte per frame, stepping by 10, so
            // consecutive frames differ; the cast wraps into the signed range, so frame 0 gives
            // -100.
            Arrays.fill(picture.getPlaneData(0), (byte) (i * 10 - 100));
            encoder.encodeNativeFrame(picture);
        }
        // finish must follow the last frame to close the MP4 before anything reads it.
        encoder.finish();
        media.addVideo(file);
        // The duration follows from the 100 ms frame length: 20 frames give 2000 ms.
        describe(file.getAbsolutePath(), frames * 100, "0");
        return file;
    }

    /**
     * Registers what the shadow retriever returns for a path: the given duration and rotation and
     * a fixed 64x48 size that matches the encoded frames, all as strings, as the retriever reports
     * them.
     */
    private static void describe(String path, long durationMs, String rotation) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, rotation);
    }

    /**
     * Builds the minimal image row these tests need: its file path and MIME type.
     */
    private static ContentValues image(String path, String mime) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        return values;
    }

    /** Idles the main looper while the converter's worker threads run, until a toast shows. */
    private static void waitForToast() throws InterruptedException {
        // Any toast counts as the answer, whether it reports success or failure.
        BooleanSupplier shown = () -> ShadowToast.getLatestToast() != null;
        // Up to 600 rounds of 50 ms, about 30 s, each one idling the main looper so work posted
        // back by the converter threads can run and show its toast.
        for (int i = 0; i < 600 && !shown.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no message", shown.getAsBoolean());
    }

    /** The device's MediaStore: rows per table, selection of the form "column=?". */
    public static class MediaProvider extends MediaProviderBase {
        /**
         * Tables are keyed by the URI's path, so a row URI with an appended id names a separate,
         * empty table.
         */
        private final Map<String, List<ContentValues>> tables = new HashMap<>();

        /**
         * Adds a video row with its absolute path and file name.
         */
        void addVideo(File file) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }

        /**
         * Returns each row's DATA in insertion order; an unknown table yields an empty list.
         */
        List<String> paths(Uri table) {
            List<String> paths = new ArrayList<>();
            for (ContentValues row : rows(table)) paths.add(row.getAsString(MediaStore.MediaColumns.DATA));
            return paths;
        }

        private List<ContentValues> rows(Uri uri) {
            // computeIfAbsent creates an unknown table as an empty list, so lookups never return
            // null.
            return tables.computeIfAbsent(uri.getPath(), k -> new ArrayList<>());
        }
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are exactly the requested projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows(uri)) {
                // Only selections of the form "column=?" work: the text before "=" names the
                // column and args[0] is the wanted value. For example, "_data=?" with args
                // {"/x.mp4"} keeps only that path's row, and rows without the column are skipped.
                if (selection != null && !args[0].equals(row.getAsString(selection.split("=")[0].trim()))) continue;
                Object[] values = new Object[projection.length];
                // Columns the row lacks come back as null.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = rows(uri);
            // Copies the values, so later changes by the caller do not reach the stored row.
            ContentValues row = new ContentValues(values);
            // Ids start at 1 and follow the table's size, and the returned URI carries the same
            // id.
            row.put(MediaStore.MediaColumns._ID, rows.size() + 1L);
            rows.add(row);
            return ContentUris.withAppendedId(uri, rows.size());
        }
    }
}
