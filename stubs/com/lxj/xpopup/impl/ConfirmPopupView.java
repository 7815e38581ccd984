// Stands in for XPopup's com.lxj.xpopup.impl.ConfirmPopupView (asConfirm): a title, a text and
// cancel / confirm buttons; confirm calls the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.TextView;

import com.belvinix.players.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;
    private CharSequence cancelText;
    private CharSequence confirmText;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_center_impl_confirm;
    }

    @Override
    protected void onCreate() {
        // The title is set even when it is empty, so its row still shows; XPopup's
        // ConfirmPopupView hides the title view when the title is empty.
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        if (cancelText != null) cancel.setText(cancelText);
        if (confirmText != null) confirm.setText(confirmText);
        // Cancel only dismisses, since this stub takes no cancel listener; XPopup's asConfirm can
        // also be given an OnCancelListener that runs on cancel.
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        });
    }
}
