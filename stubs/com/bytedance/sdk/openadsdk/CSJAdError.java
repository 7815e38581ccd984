// Stands in for the Pangle / CSJ ad SDK's com.bytedance.sdk.openadsdk.CSJAdError.
// Plain stand-in (ad SDK, not rebuilt): initialisation reports success, every ad load answers
// "no ad", and no ad is ever made or shown.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
