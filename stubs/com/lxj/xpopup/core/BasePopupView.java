// Stands in for XPopup's com.lxj.xpopup.core.BasePopupView: a popup shown in a full-screen
// translucent dialog window over the activity. The view inflates getImplLayoutId() once, places it
// as the subclass says (getContentGravity), calls onCreate(), and honours the PopupInfo options;
// once shown, the first EditText takes the focus (the library's autoFocusEditText default).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected View contentView;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /** Where the content sits in the window; subclasses choose. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            created = true;
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
            lp.gravity = getContentGravity();
            // taps on the content must not count as taps outside it
            contentView.setClickable(true);
            addView(contentView, lp);
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) dismiss();
            });
            onCreate();
        }
        if (popupInfo.hasShadowBg) setBackgroundColor(0x80000000);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (!popupInfo.hasStatusBar) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.show();
        EditText first = firstEditText(contentView);
        if (first != null) {
            first.setFocusable(true);
            first.setFocusableInTouchMode(true);
            first.requestFocus();
        }
        return this;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            EditText found = firstEditText(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
