/*
 * Backs a grid of gallery entries, where each ImageBean is a folder (fileSize -1) or an image
 * file. getView builds every row from scratch, fills in its name and size, and sets up three taps.
 * Tapping a folder stores its name on the shared view model and opens ImageManageActivity. Tapping
 * an image opens an XPopup viewer over the uris list. Tapping the check mark flips the bean's
 * select flag. Selection changes reach SelectIcon as 0 when at least one entry is selected and 1
 * when none is.
 */
package com.belvinix.players.adapter.lzy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.ImageBean;
import com.belvinix.players.listener.SelectIcon;
import com.belvinix.players.ui.activity.ImageManageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图库管理页面的Adapter
 */
public class GridImageManageAdapter extends BaseAdapter {
    /**
     * Stored by reference, not copied, so appends from setImages and flips of select change the
     * caller's list too.
     */
    List<ImageBean> images;
    Context context;
    SelectIcon selectIcon;
    //图片查看器的uris
    List<Uri> uris;

    public GridImageManageAdapter(Context context, List<ImageBean> images, SelectIcon selectIcon) {
        this.context = context;
        this.images = images;
        this.selectIcon = selectIcon;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never used, so each listener
        // captures this call's position directly.
        View view = LayoutInflater.from(context).inflate(R.layout.videomanage_item, null);
        ImageView imageView = view.findViewById(R.id.imageView7);
        ImageView select = view.findViewById(R.id.ss);
        TextView textView = view.findViewById(R.id.textView6);
        TextView size = view.findViewById(R.id.size);
        textView.setText(images.get(position).fileName);
        //如果item是文件夹
        if (images.get(position).fileSize == -1) {
            // A fileSize of -1 marks a folder, which gets the fixed folder label and icon instead
            // of a size and thumbnail.
            size.setText("文件夹");
            imageView.setImageResource(R.mipmap.ic_storage_item_folder);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("TAG", "地址是" + images.get(position).uri.getPath());
                    // The intent below carries no extras; the folder goes across only as its
                    // fileName on the shared view model.
                    PlayersApplication.getSharedViewModel().imagePath = images.get(position).fileName;
                    Intent intent = new Intent(context, ImageManageActivity.class);
                    context.startActivity(intent);
                }
            });
        } else {//如果item是图片
            // Bytes are divided by 1024 twice and shown to two decimals, e.g. 3,145,728 gives 3.00
            // Mb and 1,572,864 gives 1.50 Mb; the default locale sets the decimal mark.
            size.setText(String.format("%.2f Mb", images.get(position).fileSize / 1024.0 / 1024));
            Glide.with(context).load(images.get(position).uri).transform(new CenterCrop(), new RoundedCorners(20)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                // The viewer gets a copy of uris and starts at this grid position, so setUris must
                // have run first or the copy throws.
                @Override
                public void onClick(View v) {
                    //创建图片查看器，传入当前的imageView、当前图片的位置、图片uri集合和更新view的监听
                    new XPopup.Builder(context).asImageViewer(imageView, position, new ArrayList<>(uris), new OnSrcViewUpdateListener() {
                        // The viewer calls this with the new index when the user pages; the body
                        // does nothing.
                        @Override
                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                        }
                    }, new SmartGlideImageLoader())
                            .show();
                }
            });
        }
        if (images.get(position).select) {
            select.setImageResource(R.mipmap.ic_res_select);
        } else {
            select.setImageResource(R.mipmap.ic_res_un_select);
        }
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                images.get(position).select = !images.get(position).select;
                notifyDataSetChanged();
                //如果有切换成已选中的item
                for (ImageBean image : images) {
                    // The first selected bean reports 0 and ends the scan, e.g. flags
                    // false,true,false stop at index 1; only an all-false list reaches the call
                    // that reports 1.
                    if (image.select) {
                        selectIcon.selectIcon(0);
                        return;
                    }
                }
                //遍历结束未找到即都是未选中的item
                selectIcon.selectIcon(1);//更换图标
            }
        });

        return view;
    }

    public void setUris(List<Uri> uris) {
        this.uris = uris;
    }

    /**
     * Appends into the current list, so setUris must be called before this.
     */
    public void setNewUris(List<Uri> uris) {
        this.uris.addAll(uris);
    }

    public void setImages(List<ImageBean> imageBeans) {
        images.addAll(imageBeans);
        notifyDataSetChanged();
    }

    /**
     * Swaps the reference, so later appends and selection flips go to the new list.
     */
    public void setNewImages(List<ImageBean> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public List<Uri> getUris() {
        return uris;
    }

    /**
     * Sets every flag, then reports 0 if all are selected or 1 if none are, the same codes the row
     * taps use.
     */
    public void setAllSelected(boolean selected) {
        for (ImageBean image : images) {
            image.select = selected;
        }
        if (selected) {
            selectIcon.selectIcon(0);
        } else {
            selectIcon.selectIcon(1);
        }
        notifyDataSetChanged();
    }

    public List<ImageBean> getImages() {
        return images;
    }
}
