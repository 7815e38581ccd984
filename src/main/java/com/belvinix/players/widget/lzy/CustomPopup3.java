/*
 * Keeps the Intent it is built with and shows layout i5_custom_popup3. The enter view dismisses
 * the popup, then starts that Intent from the popup's context, while the cancel view only
 * dismisses and never starts anything.
 */
package com.belvinix.players.widget.lzy;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.belvinix.players.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centre popup that carries an Intent: "立即进入" starts it, "取消" only closes.
 */
public class CustomPopup3 extends CenterPopupView {
    private final Intent intent;

    public CustomPopup3(@NonNull Context context, Intent intent) {
        super(context);
        this.intent = intent;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.i5_custom_popup3;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.i5_popup_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.i5_popup_enter).setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(intent);
        });
    }
}
