// Stands in for XPopup's com.lxj.xpopup.core.BottomPopupView: a popup along the bottom edge, on a
// light background where its layout gives none.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected void onCreate() {
        if (contentView.getBackground() == null) contentView.setBackgroundColor(Color.WHITE);
    }
}
