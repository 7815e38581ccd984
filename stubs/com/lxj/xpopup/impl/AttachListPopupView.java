// Stands in for XPopup's com.lxj.xpopup.impl.AttachListPopupView (asAttachList): a list of
// items, each with an optional icon, shown next to popupInfo.atView; a tap calls the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvinix.players.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Inflates one row per item into the list layout once, hiding the icon where iconIds has no entry.
 * On each layout it places the list under popupInfo.atView with right edges aligned, or above it
 * when it would run past the bottom, and keeps it off the left, right and top edges. A row tap
 * reports its index and text, then dismisses the popup when autoDismiss is set.
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;
    private int itemGravity = Gravity.CENTER_VERTICAL;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    public AttachListPopupView setItemGravity(int gravity) {
        itemGravity = gravity | Gravity.CENTER_VERTICAL;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_attach_impl_list;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout list = (LinearLayout) contentView;
        list.setBackgroundColor(popupInfo.isDarkTheme ? Color.DKGRAY : Color.WHITE);
        for (int i = 0; i < data.length; i++) {
            LinearLayout row = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.xpopup_adapter_text, list, false);
            row.setGravity(itemGravity);
            ImageView icon = row.findViewById(R.id.iv_image);
            TextView text = row.findViewById(R.id.tv_text);
            if (iconIds != null && i < iconIds.length) {
                icon.setImageResource(iconIds[i]);
            } else {
                icon.setVisibility(View.GONE);
            }
            text.setText(data[i]);
            text.setTextColor(popupInfo.isDarkTheme ? Color.WHITE : Color.BLACK);
            final int position = i;
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (popupInfo.autoDismiss) dismiss();
            });
            list.addView(row);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView == null || popupInfo.atView == null) return;
        // below the anchor, right edges aligned; above it when there is no room below
        int[] anchor = new int[2];
        int[] self = new int[2];
        popupInfo.atView.getLocationOnScreen(anchor);
        getLocationOnScreen(self);
        int x = anchor[0] - self[0] + popupInfo.atView.getWidth() - contentView.getWidth();
        int y = anchor[1] - self[1] + popupInfo.atView.getHeight();
        if (y + contentView.getHeight() > getHeight()) y = anchor[1] - self[1] - contentView.getHeight();
        contentView.setX(Math.max(0, Math.min(x, getWidth() - contentView.getWidth())));
        contentView.setY(Math.max(0, y));
    }
}
