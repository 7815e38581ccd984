/*
 * Holds UI state shared by screens through an AndroidViewModel: LiveData for permission, progress,
 * music, audio files and the current video, a play-list adapter, and plain public fields for
 * scroll position, play source, speed and play mode. Screens observe the LiveData through the
 * getters and read or write the public fields directly. The list behind cancelCollectVideoFiles is
 * created once in the constructor, then changed in place by the add and clear methods.
 */
package com.belvinix.players.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.belvinix.players.bean.lzy.Music;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.utils.lzy.AudioUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainViewModel extends AndroidViewModel {

    public String imagePath = "";
    public String videoPath = "";
    Application application;

    MutableLiveData<Boolean> isPermission = new MutableLiveData<>();
    MutableLiveData<Integer> progress = new MutableLiveData<>();
    MutableLiveData<Music> music = new MutableLiveData<>();
    MutableLiveData<List<AudioUtils.AudioFile>> audioFiles = new MutableLiveData<>();
    MutableLiveData<List<Video>> cancelCollectVideoFiles;

    public MutableLiveData<AllVideoFragmentAdapter> PlayListAdapter = new MutableLiveData<>();
    public int scrollPosition = -1;
    public int scrollOffset = -1;
    public int playListSource = -1;

    public int password = -1;

    MutableLiveData<Video> currentVideo = new MutableLiveData<>();

    public float speed = 1F;//倍速
    public int playType = 2;
    public int sc = 1;
    public int mode = 0;


    public MainViewModel(Application application) {
        super(application);
        this.application = application;
        List<Video> videos = new ArrayList<>();
        // Seeding an empty list here is what lets addCancelCollectVideoFiles append without first
        // checking for a missing list.
        cancelCollectVideoFiles = new MutableLiveData<>();
        cancelCollectVideoFiles.setValue(videos);
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    public MutableLiveData<Music> getMusic() {
        return music;
    }

    public MutableLiveData<List<AudioUtils.AudioFile>> getAudioFiles() {
        return audioFiles;
    }

    public MutableLiveData<Boolean> getIsPermission() {
        return isPermission;
    }

    public MutableLiveData<AllVideoFragmentAdapter> getPlayListAdapter() {
        return PlayListAdapter;
    }

    /**
     * 收藏取消收藏回调
     */
    public void addCancelCollectVideoFiles(Video video){
        // Appends to the held list without calling setValue, so observers are not told about
        // additions; they only see the list again when clearCancelCollectVideoFiles sets it.
        Objects.requireNonNull(cancelCollectVideoFiles.getValue()).add(video);
    }

    /**
     * 清空缓存
     */
    public void clearCancelCollectVideoFiles(){
        List<Video> videos = cancelCollectVideoFiles.getValue();
        videos.clear();
        // Setting the same list instance again, now empty, is what notifies observers that the
        // list was cleared.
        cancelCollectVideoFiles.setValue(videos);
    }

    public MutableLiveData<List<Video>> getCancelCollectVideoFiles() {
        if (cancelCollectVideoFiles == null){
            cancelCollectVideoFiles = new MutableLiveData<>();
        }
        return cancelCollectVideoFiles;
    }

    public MutableLiveData<Video> getCurrentVideo() {
        return currentVideo;
    }
}
