/*
 * Single-method callback handing the implementer one boolean flag, isAutoScan.
 */
package com.belvinix.publics.listener;

public interface OnScanConfigListener {
    void scanMusic(boolean isAutoScan);
}
