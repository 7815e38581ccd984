// Stands in for com.arthenica.ffmpegkit.FFmpegKit (FFmpegKit, native ffmpeg): executeAsync runs the
// arguments on a worker thread through FFmpegSession (jcodec decoding, ImageIO/jcodec writing) and
// then calls the callback there with the session and its real return code.
package com.arthenica.ffmpegkit;

public final class FFmpegKit {

    public static FFmpegSession executeAsync(String[] arguments, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession(arguments);
        new Thread(() -> {
            session.run();
            callback.apply(session);
        }, "ffmpegkit").start();
        return session;
    }
}
