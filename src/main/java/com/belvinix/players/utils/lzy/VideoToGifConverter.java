/*
 * Turns a video into an animated file with FFmpegKit. It reads the frame size and rotation through
 * MediaMetadataRetriever and builds a command at the displayed size and 15 fps, limited by the
 * source duration. It then runs the command asynchronously. The listener gets onStartTrim before
 * the run, then either onFinishTrim with the output path after the file has been registered in
 * MediaStore, or onCancel on failure.
 */
package com.belvinix.players.utils.lzy;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.belvinix.players.widget.lzy.VideoTrimListener;

import java.io.File;
import java.io.IOException;

public class VideoToGifConverter {

    /**
     * Creates the output directory when it is missing; with -y an existing file of the same name
     * is overwritten.
     */
    public static void convertVideoToGif(Context context, String videoPath, String outputDirPath, String fileName, VideoTrimListener listener) {
        Uri videoUri = Uri.parse(videoPath);
        File outputDir = new File(outputDirPath);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        String outputPath = new File(outputDir, fileName).getAbsolutePath();

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // videoPath is parsed as a Uri for the retriever but goes to FFmpeg's -i as given, so both
        // have to accept the same string.
        retriever.setDataSource(context, videoUri);
        String width=retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height=retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String degree=retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // Stored size is swapped for quarter turns: 1920x1080 with rotation 90 becomes 1080x1920.
        // If the rotation key is missing, parseInt throws.
        if (Integer.parseInt(degree) == 90 || Integer.parseInt(degree) == 270) {
            String temp=height;
            height=width;
            width=temp;
        }
        try {
            retriever.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        int outWidth=Integer.parseInt(width);
        int outHeight=Integer.parseInt(height);

        // The source is opened again with a second retriever just to read the duration value.
        long duration = getVideoDuration(context, videoUri);
        // -y overwrites, scale sets the size, -t limits the length, -r sets 15 frames per second
        // and -b:v the bitrate. FFmpeg picks the output format from the file extension, so
        // fileName decides whether a GIF is written.
        String[] ffmpegCommand = {
                "-y",
                "-i", videoPath,
                "-vf", "scale="+outWidth+":"+outHeight, // 可根据需要调整分辨率
                "-t", String.valueOf(duration), // 保持与原视频相同的时长
                "-r", "15", // 帧率可根据需要调整
                "-b:v", "0.5M", // 设置视频比特率,影响文件大小
                outputPath
        };
        Log.d("TAG","123123");
        listener.onStartTrim();
        // Runs on FFmpegKit's completion callback, not on the calling thread, so the listener
        // methods are called from there.
        FFmpegKit.executeAsync(ffmpegCommand, session -> {
            ReturnCode returnCode = session.getReturnCode();
            if (ReturnCode.isSuccess(returnCode)) {
                Log.d("VideoToGifConverter", "Video converted to GIF successfully");
                addGifToGallery(context, outputPath);
                listener.onFinishTrim(outputPath);
            } else {
                Log.e("VideoToGifConverter", "Error converting video to GIF. FFmpeg return code: " + returnCode);
                listener.onCancel();
            }
        });
    }

    /**
     * Each helper opens and releases its own retriever. release declares IOException, which is
     * rethrown unchecked.
     */
    private static long getVideoDuration(Context context, Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, videoUri);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Long.parseLong(duration);
    }
    private static int getVideoWidth(Context context, Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, videoUri);
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        try {
            retriever.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Integer.parseInt(width);
    }
    private static int getVideoHeight(Context context, Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, videoUri);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        try {
            retriever.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Integer.parseInt(height);
    }



    /**
     * Registers the file by its path, with every GIF given the same display name. The outcome is
     * only logged; the caller is told of success either way.
     */
    private static void addGifToGallery(Context context, String gifPath) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "my_gif");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
        contentValues.put(MediaStore.Images.Media.DATA, gifPath);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri != null) {
            Log.d("VideoToGifConverter", "GIF saved to gallery: " + uri);
        } else {
            Log.e("VideoToGifConverter", "Failed to save GIF to gallery");
        }
    }
}
