// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener: receives
// the frame taken by taskShotPic.
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
