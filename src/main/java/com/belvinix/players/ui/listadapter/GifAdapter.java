/*
 * Supplies one ImageView per GIF to a grid. Cells are built once and reused, and Glide loads the
 * GIF into whichever cell is shown. Tapping a cell opens that GIF's MediaStore image URI in
 * another app.
 */
package com.belvinix.players.ui.listadapter;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvinix.players.bean.lzy.Video;
import com.bumptech.glide.Glide;

import java.util.List;

/** Grid cells of the GIF album: each GIF plays in its cell; a tap opens it in a viewer. */
public class GifAdapter extends BaseAdapter {
    private final Context context;
    private final List<Video> gifs;

    public GifAdapter(Context context, List<Video> gifs) {
        this.context = context;
        this.gifs = gifs;
    }

    @Override
    public int getCount() {
        return gifs.size();
    }

    @Override
    public Video getItem(int position) {
        return gifs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the MediaStore ids of the entries, and the same id builds the URI opened on
        // click.
        return gifs.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            // The height is a third of the grid's width and is fixed when the cell is first made.
            // For example, a 1080 px wide grid gives 360 px cells. Before layout the width is 0,
            // and the cell wraps its content instead.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Video gif = getItem(position);
        Glide.with(context).asGif().load(gif.getPath()).into(cell);
        // The listener is replaced on every call, so a reused cell opens the GIF it now shows, not
        // its previous one.
        cell.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gif.getId()), "image/gif")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        });
        return cell;
    }
}
