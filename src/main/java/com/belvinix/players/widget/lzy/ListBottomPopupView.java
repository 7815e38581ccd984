/*
 * On creation it reads the shared MainViewModel's audio file list and current Music once, through
 * getValue(), and builds an AllMusicListAdapter over that list. It then marks the position from
 * music.getIndex(). A row tap forwards the ListView's arguments to the listener and then
 * dismisses.
 */
package com.belvinix.players.widget.lzy;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lxj.xpopup.core.BottomPopupView;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Music;
import com.belvinix.players.ui.listadapter.AllMusicListAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.lzy.AudioUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The play list sheet: the tracks the music service plays, in its order, with the current one
 * marked. A tap hands the row to the listener and closes the sheet.
 */
public class ListBottomPopupView extends BottomPopupView {
    private final AdapterView.OnItemClickListener listener;

    public ListBottomPopupView(Context context, AdapterView.OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.listbottompopupview;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MainViewModel viewModel = PlayersApplication.getSharedViewModel();
        List<AudioUtils.AudioFile> audioFiles = viewModel.getAudioFiles().getValue();
        AllMusicListAdapter adapter = new AllMusicListAdapter(getContext(),
                audioFiles != null ? audioFiles : new ArrayList<>());
        Music music = viewModel.getMusic().getValue();
        // With no current Music, setPlayingPosition is not called and the adapter keeps its own
        // starting mark.
        if (music != null) {
            adapter.setPlayingPosition(music.getIndex());
        }
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The listener runs before dismiss, while the sheet and the tapped row are still
            // shown.
            listener.onItemClick(parent, view, position, id);
            dismiss();
        });
    }
}
