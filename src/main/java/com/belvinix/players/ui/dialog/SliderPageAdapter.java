/*
 * Banner adapter whose items are drawable resource ids, each shown as its image view's background.
 */
package com.belvinix.players.ui.dialog;

import android.content.Context;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

class SliderPageAdapter extends BannerImageAdapter<Integer> {
    private List<Integer> data;
    private Context context;

    public SliderPageAdapter(List<Integer> data, Context context) {
        super(data);
        this.data = data;
        this.context = context;
    }


    @Override
    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
        // A null holder is skipped rather than bound.
        if (holder != null) {
            int resId = data;
            holder.imageView.setBackgroundResource(resId);
        }
    }
}
