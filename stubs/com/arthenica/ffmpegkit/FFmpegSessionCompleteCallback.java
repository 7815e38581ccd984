// Stands in for com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback (FFmpegKit): called once a run ends.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
