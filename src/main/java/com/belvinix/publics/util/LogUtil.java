/*
 * Static logging wrappers that forward to Logger only while DEBUG, copied from Const.APP_TEST when
 * the class loads, is true; otherwise each call does nothing. The private constructor throws so
 * the class is used only through its static methods.
 */
package com.belvinix.publics.util;

import com.belvinix.publics.config.Const;
import com.belvinix.publics.config.Logger;

public class LogUtil {
    private LogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    // 是否开启logcat输出，调试的开关
    private static boolean DEBUG = Const.APP_TEST;

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Logger.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            StackTraceElement[] traces = Thread.currentThread().getStackTrace();
            // Prefixes the message with the line number and method name of the stack frame at
            // depth 3, which is taken as the caller of d; calling d through another helper shifts
            // which frame that is.
            Logger.d(tag, traces[3].getLineNumber() + " --> " + traces[3].getMethodName() + " == " + msg);
        }
    }


    public static void e(String tag, String msg) {
        if (DEBUG) {
            Logger.e(tag, msg);
        }
    }


    public static void v(String tag, String msg) {
        if (DEBUG) {
            Logger.v(tag, msg);
        }
    }
}
