package com.belvinix.players.listener;

/**
 * Tells the host which choice or selection state a list, grid or popup reported.
 */
public interface SelectIcon {
    void selectIcon(int icon);
}
