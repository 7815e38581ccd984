// Stands in for XPopup's com.lxj.xpopup.core.PopupInfo: the options XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDarkTheme = false;
    public View atView;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    // Built-in popups (confirm, attach list) close themselves after a click only when this is set.
    public boolean autoDismiss = true;
    public PopupPosition popupPosition = PopupPosition.Left;
    public boolean hasShadowBg = true;
    public boolean hasStatusBar = true;
    // Only kept: the stand-in opens no keyboard by itself and draws no status bar shadow.
    public boolean autoOpenSoftInput = false;
    public boolean hasStatusBarShadow = false;
}
