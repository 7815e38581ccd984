/*
 * Keeps the running Application as a static instance and owns one MainViewModel inside a private
 * ViewModelStore, so that view model lives outside every activity and fragment lifecycle. onCreate
 * must run before getInstance or getSharedViewModel is used; until then instance is null. onCreate
 * stores the instance first and then initialises three utility libraries with it.
 */
package com.belvinix.players;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;

import dev.DevUtils;

/** The app's Application: the process-wide instance the app's classes ask for. */
public class PlayersApplication extends Application {

    private static PlayersApplication instance;

    public static boolean ifMainActivity = false;

    /** Holds the one process-wide MainViewModel. */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private MainViewModel sharedViewModel;

    public static PlayersApplication getInstance() {
        return instance;
    }

    /** The MainViewModel every screen, adapter and service shares. */
    public static synchronized MainViewModel getSharedViewModel() {
        // The view model is created lazily on first call. Because the method is static
        // synchronized, concurrent first calls build it only once; later calls return the cached
        // field.
        if (instance.sharedViewModel == null) {
            instance.sharedViewModel = new ViewModelProvider(instance.viewModelStore,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(instance)).get(MainViewModel.class);
        }
        return instance.sharedViewModel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library init calls, so getInstance already returns this object while
        // they run.
        instance = this;
        Utils.init(this);
        ToastUtils.init(this);
        DevUtils.init(this);
    }
}
