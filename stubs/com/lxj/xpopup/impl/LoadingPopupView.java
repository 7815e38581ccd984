// Stands in for XPopup's com.lxj.xpopup.impl.LoadingPopupView (asLoading): a spinner with a text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.TextView;

import com.belvinix.players.R;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final CharSequence title;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_center_impl_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }
}
