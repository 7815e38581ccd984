/*
 * Plays a list of audio files in a started Android service, where a start intent supplies the
 * list, a start index and a "play" control code. At most one MediaPlayer is held in player:
 * playTrack releases the old one, creates the next, publishes it to the shared MainViewModel, and
 * its completion listener picks the following track from viewModel.mode. Bound clients use a
 * Finder to seek or switch tracks, while one background thread posts the playing position each
 * second.
 */
package com.belvinix.players.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.belvinix.players.PlayersApplication;
import com.belvinix.players.bean.lzy.Music;
import com.belvinix.players.bean.lzy.SBEvent;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.lzy.AudioUtils;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class AudioService extends Service {

    /**
     * Null until a start intent carries "audioFiles"; start, next and previous do nothing while it
     * is null or empty.
     */
    private List<AudioUtils.AudioFile> audioFiles;
    private int currentIndex = 0;
    public MediaPlayer player;
    MainViewModel viewModel;
    private volatile boolean polling = false; // the progress thread runs once per service, until onDestroy

    @Override
    public IBinder onBind(Intent intent) {
        return new Finder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PlayersApplication.getInstance();
        viewModel = PlayersApplication.getSharedViewModel();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Only an intent with "audioFiles" replaces the list and the index (default 0); intents
        // that carry only a control code keep the current list.
        if(intent!=null&&intent.hasExtra("audioFiles")){
            audioFiles = (List<AudioUtils.AudioFile>) intent.getSerializableExtra("audioFiles");
            currentIndex = intent.getIntExtra("index",0);
            viewModel.getAudioFiles().setValue(audioFiles);
        }
        // Stays -1 for a null intent, as in a sticky restart, or when there is no "play" extra; -1
        // matches no case, so nothing changes.
        int control = -1;
        if(intent!=null){
            control = intent.getIntExtra("play",-1);
        }

        switch (control) {
            case 1:
                startPlayback();
                // The flag keeps one polling thread per service even when code 1 arrives many
                // times.
                if (!polling) {
                    polling = true;
                    startProgressPolling();
                }
                break;
            case 2:
                if(player!=null&&player.isPlaying()){
                    player.pause();
                }else if(player!=null){
                    player.start();
                }
                break;
            case 3:
                stopPlayback();
                break;
            case 4:
                playNextTrack();
                break;
            case 5:
                playPreviousTrack();
                break;
        }


        return START_STICKY; // 如果服务被杀死，系统尝试重新创建它
    }

    private void startPlayback() {
        if (audioFiles != null && !audioFiles.isEmpty()) {
            playTrack(currentIndex);
        }
    }

    private void playTrack(int index) {
        currentIndex = index;


        if (player != null) {
            // Releasing first means this service holds at most one native player.
            player.release();
        }

        // create returns null when the file cannot be opened or prepared; in that case SBEvent(2)
        // is posted and nothing plays.
        player = MediaPlayer.create(this, Uri.parse(audioFiles.get(index).getPath()));
        if(player ==null){
            EventBus.getDefault().post(new SBEvent(2));
            return;
        }
        viewModel.getMusic().setValue(new Music(index,player.getDuration()));
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Mode 0 moves to the next track with wrap-around, 1 picks a random index that may
                // repeat the current one, and 2 replays the same track; any other mode leaves
                // playback stopped once the track ends.
                if(viewModel.mode==0){
                    playNextTrack();
                }else if(viewModel.mode==1){
                    Random random = new Random();
                    currentIndex = random.nextInt(audioFiles.size());
                    playTrack(currentIndex);//播放随机的一首歌
                }else if(viewModel.mode==2){//播放当前的歌
                    playTrack(currentIndex);
                }
            }
        });

        player.start();
    }

    private void playNextTrack() {
        if (audioFiles != null && !audioFiles.isEmpty()) {
            // With 3 tracks, index 2 gives (2+1)%3 = 0, so playback wraps to the first track.
            currentIndex = (currentIndex + 1) % audioFiles.size();
            playTrack(currentIndex);
        }
    }

    private void playPreviousTrack() {
        if (audioFiles != null && !audioFiles.isEmpty()) {
            // Adding the size keeps the left operand non-negative, since Java's % keeps the sign:
            // index 0 of 3 gives (0-1+3)%3 = 2, the last track.
            currentIndex = (currentIndex - 1 + audioFiles.size()) % audioFiles.size();
            playTrack(currentIndex);
        }
    }

    private void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            // Nulling the field lets code 2, the polling thread and playTrack see that no player
            // exists.
            player = null;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        polling = false; // ends the progress thread
        if (player != null) {
            player.release();
        }
    }

    /**
     * Its methods use player directly, so callers must call them only while a track is loaded:
     * player is null before the first play and after a stop.
     */
    public class Finder extends Binder{
        public int getDuration(){
            return player.getDuration();
        }
        public  int getCurrentPosition(){
            return player.getCurrentPosition();
        }
        public void setProgress(int progress) {
            // progress is a position in milliseconds, as MediaPlayer.seekTo expects.
            player.seekTo(progress);
        }

        public void playNext(){
            playNextTrack();
        }

        public void playIndex(int index){
            playTrack(index);
        }

        public void playPrevious(){
            playPreviousTrack();
        }
    }

    public void startProgressPolling(){
        // Starts the thread that polls once per second (only the first play command calls this). It
        // leaves its loop when onDestroy clears polling, or when its sleep is interrupted, and that
        // exception is rethrown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (polling){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    // Read once: a stop command may null the field meanwhile.
                    MediaPlayer player = AudioService.this.player;
                    if(player!=null){
                        try {
                            if(player.isPlaying()){
                                // Uses postValue, not setValue, because this thread is not the
                                // main thread.
                                viewModel.getProgress().postValue(player.getCurrentPosition());
                        }}catch (IllegalStateException e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();

    }
}
