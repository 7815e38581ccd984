package com.belvinix.players.listener;

/**
 * Called once the storage permission is held.
 */
public interface IPremissionCallback {
    void successCallBack();
}
