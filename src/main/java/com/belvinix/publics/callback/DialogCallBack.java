/*
 * Dialog callback with two outcome methods, buAgree and disagree, one per user answer.
 */
package com.belvinix.publics.callback;

public interface DialogCallBack {
        void buAgree();
        void disagree();
}
