// Stands in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener: the item picked in asAttachList.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
