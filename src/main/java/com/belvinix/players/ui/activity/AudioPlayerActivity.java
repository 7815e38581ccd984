/*
 * Shows a now-playing screen for audio that is played by the bound AudioService. With an "index"
 * extra it starts the service with the track list and index, binds to it, then sends a second
 * start command carrying "play" 1; without that extra it only binds and takes the index and list
 * from the shared view model. The buttons either call the bound Finder (next, previous, pick from
 * list, seek) or send start commands with "play" 2, and each checks isBound first. Track changes
 * and progress come back through the shared view model's LiveData, which refreshes the title,
 * artist, seek bar and time labels. An EventBus subscription, live between onStart and onStop,
 * closes the screen on signal 2.
 */
package com.belvinix.players.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.XPopup;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.BaseActivity;
import com.belvinix.players.bean.lzy.Music;
import com.belvinix.players.bean.lzy.SBEvent;
import com.belvinix.players.service.AudioService;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.lzy.AudioUtils;
import com.belvinix.players.widget.lzy.ListBottomPopupView;
import com.belvinix.players.widget.popup.RotateAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayerActivity extends BaseActivity {
    MainViewModel viewModel;
    /**
     * Set in onServiceConnected and cleared on disconnect; the handlers only touch it while
     * isBound is true.
     */
    private AudioService.Finder binder;
    TextView current_time, total_time;
    SeekBar seekBar;
    ImageView playing_list, play_mode;
    private RotateAnimator rotateAnimator;
    private ImageView musicImgView;
    private boolean isBound = false;
    /**
     * True means playing: it starts true with the pause icon and a spinning
     * disc, the play button flips it, and next/previous set it back to true.
     */
    private boolean isPlaying = true;
    /**
     * Play-mode icons indexed by viewModel.mode, which the play_mode button cycles through 0, 1
     * and 2.
     */
    int[] modes = {R.drawable.ic_playrecycler, R.mipmap.audio_sj, R.mipmap.audio_loop};

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 获取服务的操作对象
            binder = (AudioService.Finder) service;
            // Binding is asynchronous, so isBound stays false for a while after onCreate, and
            // every button press until then is ignored.
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
            isBound = false;
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the screen
        // is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EvenBus 默认是subscribe 是 post 线程，而我们 很多UI的更新都需要放在MainThread，这就需要修改threadMode
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SBEvent event) {
        // Only signal 2 is acted on, by showing a toast and closing the screen; any other signal
        // is ignored.
        if (event.getSignal() == 2) {
            Toast.makeText(this, "无效的音频格式，无法播放", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        PlayersApplication.getInstance();
        viewModel = PlayersApplication.getSharedViewModel();
        seekBar = findViewById(R.id.seekbar);
        playing_list = findViewById(R.id.playing_list);
        play_mode = findViewById(R.id.play_mode);
        current_time = findViewById(R.id.current_time);
        total_time = findViewById(R.id.total_time);
        List<AudioUtils.AudioFile> audioFiles = new ArrayList<>();

        Intent intent = getIntent();
        // A default of -1 marks a launch without a chosen track, which selects the branch that
        // reads the view model.
        int index = intent.getIntExtra("index", -1);
        if (index != -1) {
            audioFiles = (List<AudioUtils.AudioFile>) intent.getSerializableExtra("audioFiles");
            Intent intent_bind = new Intent(this, AudioService.class);
            // The list and index go to the service on the same intent that is also used for
            // binding.
            intent_bind.putExtra("audioFiles", (Serializable) audioFiles);
            intent_bind.putExtra("index", index);
            startService(intent_bind); // 启动服务
            bindService(intent_bind, connection, Context.BIND_AUTO_CREATE); // 绑定服务
            // This second start command carries only "play" 1 and is sent after the command that
            // delivered the list and index.
            Intent intent_play = new Intent(AudioPlayerActivity.this, AudioService.class);
            intent_play.putExtra("play", 1);
            startService(intent_play);

        } else {
            Intent intent_bind = new Intent(this, AudioService.class);
            bindService(intent_bind, connection, Context.BIND_AUTO_CREATE); // 绑定服务
            // This branch expects the view model to already hold a Music and the audio list from
            // an earlier playback.
            index = viewModel.getMusic().getValue().getIndex();
            audioFiles = viewModel.getAudioFiles().getValue();
        }
        musicImgView = findViewById(R.id.imageView);
        ImageView ivNeedle = findViewById(R.id.ivNeedle);
        rotateAnimator = new RotateAnimator(this, musicImgView, ivNeedle);
        rotateAnimator.set_Needle();
        TextView title = findViewById(R.id.title);
        TextView artist = findViewById(R.id.artist);
        // index must be a valid position in audioFiles, or this throws before any listener is set.
        title.setText(audioFiles.get(index).getTitle());
        artist.setText(audioFiles.get(index).getArtist());
        ImageView playButton = findViewById(R.id.playButton);
        // The screen opens in the playing state: the disc spins and the icon shows pause, matching
        // isPlaying's initial true.
        rotateAnimator.playAnimator();
        playButton.setImageResource(R.drawable.ic_pause);
        /**
         * playButton 监听
         */
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and animation follow the local isPlaying flag, which flips on each
                // click, and are not read back from the service; the service only receives the
                // "play" 2 command.
                if (isBound) {
                    if (isPlaying) {
                        rotateAnimator.pauseAnimator();
                        playButton.setImageResource(R.drawable.ic_play);
                        isPlaying = false;
                    } else {
                        rotateAnimator.playAnimator();
                        playButton.setImageResource(R.drawable.ic_pause);
                        isPlaying = true;
                    }

                    Intent intent = new Intent(AudioPlayerActivity.this, AudioService.class);
                    intent.putExtra("play", 2);
                    startService(intent);
                }
            }
        });

        ImageView nextButton = findViewById(R.id.nextButton);
        /**
         *nextButton 监听
         */
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBound) {
                    // After a track change the UI is forced into the playing state whatever it
                    // showed before.
                    binder.playNext();
                    rotateAnimator.playAnimator();
                    playButton.setImageResource(R.drawable.ic_pause);
                    isPlaying = true;
                }
            }
        });

        ImageView previousButton = findViewById(R.id.previousButton);

        previousButton.setOnClickListener(new View.OnClickListener() {
            /**
             * previousButton 监听
              */
            @Override
            public void onClick(View v) {
                //上一曲
                if (isBound) {
                    binder.playPrevious();
                    rotateAnimator.playAnimator();
                    playButton.setImageResource(R.drawable.ic_pause);
                    isPlaying = true;

                }
            }
        });

        viewModel.getMusic().observe(this, new Observer<Music>() {
            @Override
            public void onChanged(Music music) {
                // Title and artist are looked up by the Music's index in the view model's list,
                // not in the list from the intent.
                title.setText(viewModel.getAudioFiles().getValue().get(music.getIndex()).getTitle());
                artist.setText(viewModel.getAudioFiles().getValue().get(music.getIndex()).getArtist());
                // The seek bar range is the track length in the same milliseconds that formatTime
                // expects, and the elapsed label resets to 00:00 on every track change.
                seekBar.setMax(music.getMax());
                total_time.setText(formatTime(music.getMax()));
                current_time.setText("00:00");
            }
        });

        // The icon is taken from the shared mode, so the chosen mode is still shown when the
        // screen is reopened.
        play_mode.setImageResource(modes[viewModel.mode]);
        viewModel.getProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Setting progress here calls onProgressChanged with fromUser false.
                seekBar.setProgress(integer);
                current_time.setText(formatTime(integer));
            }
        });


        play_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the shared mode and the icon change here. For example, mode 2 gives (2 + 1)
                // % 3 = 0, back to the first icon.
                viewModel.mode = (viewModel.mode + 1) % 3;
                play_mode.setImageResource(modes[viewModel.mode]);
            }
        });

        playing_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup and click listener are built on each tap of the list button.
                ListBottomPopupView listBottomPopupView = new ListBottomPopupView(AudioPlayerActivity.this, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                       // The popup position is passed directly as the track index, so the popup
                       // list must keep the service's order. Ignored until the service is bound.
                       if (isBound) {
                           binder.playIndex(position);
                       }
                    }
                });
                new XPopup.Builder(AudioPlayerActivity.this).asCustom(listBottomPopupView).show();

            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * 拖动进度条
             * @param seekBar
             * @param progress
             * @param fromUser
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // 只有用户拖动时才同步播放进度
                if (fromUser) {
                    // Progress set by the observer arrives with fromUser false, so it is not sent
                    // back to the service as a new seek. Ignored until the service is bound.
                    if (isBound) {
                        binder.setProgress(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always binds, so the connection is released even if it never connected or was
        // lost; the started service keeps running regardless.
        unbindService(connection); // 解绑服务
        isBound = false;
    }

    // 将时间（毫秒）格式化为分钟:秒
    private String formatTime(int milliseconds) {
        // Integer division drops the leftover milliseconds. For example, 125000 ms gives 125 s,
        // which is 2 minutes and 5 seconds, shown as "02:05".
        int seconds = milliseconds / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }
}
