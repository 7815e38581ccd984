/*
 * Callback invoked when a timer finishes, handing the listener an int count.
 */
package com.belvinix.publics.callback;

public interface TimerCallBack {
    void timerFinished(int count);
}
