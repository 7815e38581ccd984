// Stands in for GSYVideoPlayer's lock-button listener (type of the player's mLockClickListener):
// told the new lock state after the lock button is tapped.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
