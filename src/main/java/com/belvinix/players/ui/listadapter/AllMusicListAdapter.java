/*
 * Backs a list of audio files, inflating a music_list_item row for each and filling it with the
 * file's title and artist. Rows are reused through a ViewHolder kept in the view's tag. The row
 * whose index equals playingPosition gets the main_pap text colour and every other row is white,
 * and setPlayingPosition moves that highlight and redraws the list.
 */
package com.belvinix.players.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvinix.players.R;
import com.belvinix.players.utils.lzy.AudioUtils;

import dev.DevUtils;

import java.util.List;

public class AllMusicListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Index of the highlighted row. The default -1 matches no ListView position, so nothing is
     * highlighted until setPlayingPosition is called.
     */
    int playingPosition=-1;

    /**
     * Held by reference rather than copied, so changes the caller makes to this list appear after
     * the next notifyDataSetChanged.
     */
    private List<AudioUtils.AudioFile> audioFiles;

    public AllMusicListAdapter(Context context,List<AudioUtils.AudioFile> audioFiles){
        this.audioFiles=audioFiles;
        inflater=LayoutInflater.from(context);
    }

    public void setPlayingPosition(int playingPosition){
        this.playingPosition=playingPosition;
        // Redraws the visible rows so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return audioFiles.size();
    }

    @Override
    public Object getItem(int position) {
        return audioFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so a new row is inflated and its child
        // lookups are cached once in the holder.
        if (view==null){
            view=inflater.inflate(R.layout.music_list_item,viewGroup,false);
            holder=new ViewHolder();
            holder.textViewTitle=view.findViewById(R.id.filename);
            holder.textViewArtist=view.findViewById(R.id.filepath);
            holder.frameLayout=view.findViewById(R.id.feed_container_music_item);
            view.setTag(holder);
        }else {
            holder=(ViewHolder)view.getTag();
        }
        // Both colours are set on every bind because a recycled row may still carry the highlight
        // from the position it showed before.
        if (i==playingPosition){
            holder.textViewArtist.setTextColor(DevUtils.getContext().getResources().getColor(R.color.main_pap));
            holder.textViewTitle.setTextColor(DevUtils.getContext().getResources().getColor(R.color.main_pap));
        }
        else{
            holder.textViewArtist.setTextColor(DevUtils.getContext().getResources().getColor(R.color.white));
            holder.textViewTitle.setTextColor(DevUtils.getContext().getResources().getColor(R.color.white));

        }
        AudioUtils.AudioFile audioFile=audioFiles.get(i);
        holder.textViewTitle.setText(audioFile.getTitle());
        holder.textViewArtist.setText(audioFile.getArtist());

        return view;
    }

    static class ViewHolder{
        TextView textViewTitle;
        TextView textViewArtist;
        FrameLayout frameLayout;

    }
}
