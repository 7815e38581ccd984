package com.belvinix.players.bean.lzy;

/**
 * The track AudioService is playing: its index in the play list and its duration in ms.
 */
public class Music {
    private int index;
    private int max;

    public Music(int index, int max) {
        this.index = index;
        this.max = max;
    }

    public int getIndex() {
        return index;
    }

    public int getMax() {
        return max;
    }
}
