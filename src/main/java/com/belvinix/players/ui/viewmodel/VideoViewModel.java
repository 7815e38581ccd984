/*
 * Keeps one MutableLiveData for each video list screen (main, collect, video, search, private)
 * plus one for the management grid adapter, so an adapter can be stored and fetched again while
 * the ViewModel lives. Each public field and its getter return the same object, so a value written
 * through either is seen by observers of the other.
 */
package com.belvinix.players.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.listadapter.VideoManageGridViewAdapter;

public class VideoViewModel extends AndroidViewModel {
    public MutableLiveData<AllVideoFragmentAdapter> MainListAdapter = new MutableLiveData<>();
    public MutableLiveData<AllVideoFragmentAdapter> CollectListAdapter = new MutableLiveData<>();
    public MutableLiveData<AllVideoFragmentAdapter> VideoListAdapter = new MutableLiveData<>();
    public MutableLiveData<AllVideoFragmentAdapter> SearchListAdapter = new MutableLiveData<>();
    public MutableLiveData<VideoManageGridViewAdapter> gridViewAdapterMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<AllVideoFragmentAdapter> PrivateAdapter = new MutableLiveData<>();


    /**
     * No LiveData gets a value here; each stays empty until a screen calls setValue or postValue
     * with its adapter.
     */
    public VideoViewModel(Application application) {
        super(application);

    }

    public MutableLiveData<AllVideoFragmentAdapter> getMainListAdapter() {
        return MainListAdapter;
    }
    
    public MutableLiveData<AllVideoFragmentAdapter> getCollectListAdapter() {
        return CollectListAdapter;
    }

    public MutableLiveData<AllVideoFragmentAdapter> getVideoListAdapter() {
        return VideoListAdapter;
    }

    public MutableLiveData<AllVideoFragmentAdapter> getSearchListAdapter() {
        return SearchListAdapter;
    }

    public MutableLiveData<VideoManageGridViewAdapter> getGridViewAdapterMutableLiveData() {
        return gridViewAdapterMutableLiveData;
    }

    public MutableLiveData<AllVideoFragmentAdapter> getPrivateAdapter() {
        return PrivateAdapter;
    }

}
