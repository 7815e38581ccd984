/*
 * Adds nothing to VideoView: each of its three constructors passes its arguments straight to the
 * matching super constructor, so it behaves as a plain VideoView.
 */
package com.belvinix.players.widget.lzy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The trimmer's preview player. */
public class ZVideoView extends VideoView {

    public ZVideoView(Context context) {
        super(context);
    }

    public ZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
