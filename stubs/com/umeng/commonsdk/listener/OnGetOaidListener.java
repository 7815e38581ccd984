// Stands in for Umeng's com.umeng.commonsdk.listener.OnGetOaidListener.
// Plain stand-in (analytics / crash reporting SDK, not rebuilt): it only lets the app's calls run and
// sends nothing. The served Umeng AARs fail JVM bytecode verification under Robolectric.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
