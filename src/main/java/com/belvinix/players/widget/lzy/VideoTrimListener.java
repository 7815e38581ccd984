package com.belvinix.players.widget.lzy;

/** Steps of a trim (and of the GIF conversion, which reuses it). */
public interface VideoTrimListener {
    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();
}
