/*
 * Callback interface with one method, animationEnd, called when an animation ends.
 */
package com.belvinix.publics.callback;

public interface AnimaPlayCallBack {
    void animationEnd();
}
