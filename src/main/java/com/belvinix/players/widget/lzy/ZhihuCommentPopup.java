/*
 * Shows layout zhihu_comment_popup. On creation the import view's label is the image wording when
 * type is 1 and the video wording for any other type. The import and folder views each dismiss
 * first, then call selectIcon with 1 or 2 respectively. The cancel view only dismisses, without
 * calling selectIcon.
 */
package com.belvinix.players.widget.lzy;

import android.content.Context;
import android.widget.TextView;

import com.belvinix.players.R;
import com.belvinix.players.listener.SelectIcon;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom choice of the private libraries' add button: import (1) or new folder (2). Type 1 words
 * it for images, type 2 for videos.
 */
public class ZhihuCommentPopup extends BottomPopupView {
    int type;
    SelectIcon selectIcon;

    public ZhihuCommentPopup(int type, Context context, SelectIcon selectIcon) {
        super(context);
        this.type = type;
        this.selectIcon = selectIcon;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.zhihu_comment_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView importView = findViewById(R.id.popup_import);
        importView.setText(type == 1 ? "导入图片" : "导入视频");
        importView.setOnClickListener(v -> {
            dismiss();
            selectIcon.selectIcon(1);
        });
        findViewById(R.id.popup_folder).setOnClickListener(v -> {
            dismiss();
            selectIcon.selectIcon(2);
        });
        findViewById(R.id.popup_cancel).setOnClickListener(v -> dismiss());
    }
}
