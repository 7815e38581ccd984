/*
 * initVideoByURI stores the source, reads its duration in milliseconds and spans both SeekBars
 * over 0..duration. The bars stay ordered by pushing each other, and moving start seeks the
 * preview. Finish runs trim, which hands back the source path or runs an FFmpeg cut and reports on
 * the main thread. The listener is called without a null check, so setOnTrimVideoListener must
 * come before cancel or finish is tapped.
 */
package com.belvinix.players.widget.lzy;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.belvinix.players.R;
import com.belvinix.players.databinding.VideoTrimmerViewBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Video trimmer of activity_gif: previews the video over a strip of its frames, two bars choose the
 * span (start, end), finish cuts that span into a new file in the cache and reports it.
 */
public class VideoTrimmerView extends FrameLayout {
    /**
     * The strip's thumbnail count, which also divides the strip width and the duration.
     */
    private static final int FRAME_COUNT = 10;

    private final VideoTrimmerViewBinding binding;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private VideoTrimListener listener;
    private Uri source;
    private long duration;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VideoTrimmerViewBinding.inflate(LayoutInflater.from(context), this, true);
        startBar = addBar();
        endBar = addBar();
        startBar.setOnSeekBarChangeListener(new BarListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Keeps start ≤ end: dragging start to 5000 while end is 3000 pushes end to 5000.
                // End's listener then sees no crossing, so the two do not loop.
                if (progress > endBar.getProgress()) endBar.setProgress(progress);
                // Also runs when end drags start down, so the preview follows either bar's push.
                binding.videoLoader.seekTo(progress);
            }
        });
        endBar.setOnSeekBarChangeListener(new BarListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (progress < startBar.getProgress()) startBar.setProgress(progress);
            }
        });
        binding.videoFramesRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.iconVideoPlay.setOnClickListener(v -> {
            if (binding.videoLoader.isPlaying()) {
                binding.videoLoader.pause();
            } else {
                // Play always restarts from the start bar, not from the paused position.
                binding.videoLoader.seekTo(startBar.getProgress());
                binding.videoLoader.start();
            }
        });
        binding.cancelBtn.setOnClickListener(v -> listener.onCancel());
        binding.finishBtn.setOnClickListener(v -> trim());
    }

    private SeekBar addBar() {
        SeekBar bar = new SeekBar(getContext());
        binding.seekBarLayout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return bar;
    }

    public void setOnTrimVideoListener(VideoTrimListener listener) {
        this.listener = listener;
    }

    public void initVideoByURI(Uri uri) {
        source = uri;
        binding.videoLoader.setVideoURI(uri);
        duration = readDuration(uri);
        startBar.setMax((int) duration);
        endBar.setMax((int) duration);
        startBar.setProgress(0);
        endBar.setProgress((int) duration);
        // Set after duration is read, since getItemCount and frame times depend on it.
        binding.videoFramesRecyclerView.setAdapter(new FramesAdapter());
    }

    public void onDestroy() {
        binding.videoLoader.stopPlayback();
    }

    private long readDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0; // not readable as a video: nothing to choose, the whole file is handed on
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The whole video is handed on as it is; a shorter span is cut into cache/NAME_START_END.mp4. */
    private void trim() {
        // The listener sees onStartTrim first, then one onFinishTrim or onCancel.
        listener.onStartTrim();
        int start = startBar.getProgress();
        int end = endBar.getProgress();
        String path = source.getPath();
        // Untouched bars skip FFmpeg and return the source path. With duration 0 both bars are 0,
        // so this branch is always taken.
        if (start == 0 && end >= duration) {
            listener.onFinishTrim(path);
            return;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // movie.mkv cut from 2000 to 7500 ms becomes movie_2000_7500.mp4 in the cache dir. A name
        // like .clip has dot 0 and is kept whole.
        File out = new File(getContext().getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + "_" + start + "_" + end + ".mp4");
        // -ss before -i seeks the input and -t limits the output length, both in seconds:
        // 2000..7500 gives -ss 2.0 -t 5.5. -y overwrites a file left by the same span.
        String[] command = {"-y", "-ss", String.valueOf(start / 1000.0), "-t", String.valueOf((end - start) / 1000.0),
                "-i", path, out.getAbsolutePath()};
        Handler main = new Handler(Looper.getMainLooper());
        // The completion callback comes off the main thread, so the result is posted to the main
        // looper before the Toast and listener calls.
        FFmpegKit.executeAsync(command, session -> main.post(() -> {
            if (ReturnCode.isSuccess(session.getReturnCode())) {
                listener.onFinishTrim(out.getAbsolutePath());
            } else {
                Toast.makeText(getContext(), R.string.trim_failed, Toast.LENGTH_SHORT).show();
                listener.onCancel();
            }
        }));
    }

    private abstract static class BarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    }

    /** The frame strip: FRAME_COUNT frames spread over the video. */
    private class FramesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView frame = new ImageView(parent.getContext());
            frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() / FRAME_COUNT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Microseconds, as frameOf expects, with the multiplication done in long before
            // dividing. For a 20000 ms video, position 3 gives 20000 × 1000 × 3 / 10 = 6,000,000,
            // which is 6 s.
            long atUs = duration * 1000 * position / FRAME_COUNT;
            Glide.with(holder.itemView).load(new File(source.getPath())).apply(RequestOptions.frameOf(atUs)).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            // No readable duration means an empty strip.
            return duration > 0 ? FRAME_COUNT : 0;
        }
    }
}
