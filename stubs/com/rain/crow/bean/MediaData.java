// Stands in for com.rain.crow.bean.MediaData (PhotoPick picker): one picked file, by its path.
package com.rain.crow.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaData implements Parcelable {
    private final String originalPath;

    public MediaData(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in.readString());
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };
}
