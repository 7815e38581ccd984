package com.belvinix.players.widget.lzy;

import android.content.Context;
import android.view.View;

import com.belvinix.players.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asked when a video ends in full screen: replay (imageView9), next (next) or previous (previous).
 * Each tap goes to the listener with the tapped view; the caller dismisses.
 */
public class CustomPopup extends CenterPopupView {
    View.OnClickListener listener;

    public CustomPopup(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.imageView9).setOnClickListener(listener);
        findViewById(R.id.next).setOnClickListener(listener);
        findViewById(R.id.previous).setOnClickListener(listener);
    }
}
