/*
 * Holds one video's metadata (id, display name, duration, size, path and containing folder name)
 * as a Serializable object with getters and setters. It also has two public fields, orientation
 * and select, which are read and written directly. An instance can be built empty and filled
 * through setters, or filled at once through the six-argument constructor. toString formats only
 * the six private fields.
 */
package com.belvinix.players.bean.lzy;

import java.io.Serializable;

/**
 * 视频信息类
 */
public class Video implements Serializable{
    private long id;            //视频ID
    private String displayName; //显示的名称
    private long duration;      //时长
    private long size;          //大小
    private String path;        //路径
    private String bucketName;  //所在文件夹

    /**
     * Public field with no accessor, and neither constructor sets it, so it stays 0 until code
     * assigns it.
     */
    public int orientation;

    /**
     * Public flag that starts false in every instance; no constructor or toString touches it.
     */
    public boolean select = false;

    public Video() {
        super();
    }

    /**
     * Stores all six values as given without checks, so null strings and negative numbers pass
     * through unchanged.
     */
    public Video(long id, String displayName, long duration, long size, String path, String bucketName) {
        this.id = id;
        this.displayName = displayName;
        this.duration = duration;
        this.size = size;
        this.path = path;
        this.bucketName = bucketName;
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * Wraps the three string fields in single quotes and leaves orientation and select out, so two
     * videos differing only in those print identically.
     */
    @Override
    public String toString() {
        return "Video{" +
                "id=" + id +
                ", displayName='" + displayName + '\'' +
                ", duration=" + duration +
                ", size=" + size +
                ", path='" + path + '\'' +
                ", bucketName='" + bucketName + '\'' +
                '}';
    }
}
