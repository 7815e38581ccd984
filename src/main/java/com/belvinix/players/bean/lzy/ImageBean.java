package com.belvinix.players.bean.lzy;

import android.net.Uri;

/**
 * One entry of the private image library: a file, or a folder when fileSize is -1.
 */
public class ImageBean {
    public Uri uri;
    public String fileName;
    public long fileSize;
    public boolean select;

    public ImageBean(Uri uri, String fileName, long fileSize) {
        this.uri = uri;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }
}
