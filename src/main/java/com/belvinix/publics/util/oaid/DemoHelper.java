/*
 * Obtains OAID, VAID and AAID device identifiers through MdidSdkHelper and hands them to an
 * AppIdsUpdater callback. The constructor must run first. It loads the native library only on
 * non-x86 ABIs and sets isArchSupport, which later decides whether onSupport reads the supplier or
 * clears the ids. getDeviceIds initialises the certificate once, sets a timeout and starts the SDK
 * with this object as listener. For five of its error codes it calls onSupport itself, so the
 * callback still fires. onSupport stores the ids in static fields and SharedPreferences and
 * updates the support flags that requestOaidPermission checks before asking for permission and
 * re-running getDeviceIds.
 */
package com.belvinix.publics.util.oaid;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.belvinix.players.R;
import com.belvinix.publics.util.SharedPreferencesUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public class DemoHelper implements IIdentifierListener {
    /**
     * Expected SDK version; the constructor only logs a warning when
     * MdidSdkHelper.SDK_VERSION_CODE differs, and only when the architecture is supported.
     */
    public final static int HELPER_VERSION_CODE = 20230919;
    /**
     * Set to this in the constructor; requestOaidPermission works through it, so its checks and
     * calls act on that instance.
     */
    DemoHelper demoHelper;
    /**
     * Once true, later getDeviceIds calls skip certificate loading; it stays false if InitCert
     * fails or throws an Error, so the next call tries again.
     */
    private boolean isCertInit = false;

    /**
     * Set by loadLibrary; it stays false on x86 ABIs or when the property lookup throws before it
     * is set, and then onSupport clears all ids instead of reading the supplier.
     */
    private boolean isArchSupport = false;
    private boolean isSupported = false;
    private boolean isLimited = false;
    private boolean isSupportRequestOAIDPermission = false;
    /**
     * Passed to InitSdk as its logging switch on every getDeviceIds call.
     */
    public boolean isSDKLogOn = true;

    private final AppIdsUpdater appIdsUpdater;

    /**
     * Static, so the timing is shared by all instances; getDeviceIds sets the start, onSupport
     * sets the end, and getTimeConsume reads both.
     */
    public static long startTimeNanos = 0;
    public static long endTimeNanos = 0;

    /**
     * Last ids delivered by onSupport, static and shared across instances; they are null after a
     * run on an unsupported architecture.
     */
    public static String oaid;
    public static String vaid;
    public static String aaid;

    /**
     * callback when ids valid
     */
    public interface AppIdsUpdater {
        void onIdsValid(String oaid, String vaid, String aaid);
    }

    /**
     * Loads the native library before anything else so isArchSupport is known for the version
     * check; cb may be null, and then onSupport only logs and calls nothing.
     */
    public DemoHelper(AppIdsUpdater cb, String libName) {
        loadLibrary(libName);

        if (isArchSupport && MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
            Log.w("players", "SDK version not match.");
        }

        appIdsUpdater = cb;
        demoHelper = this;
    }

    public void getDeviceIds(Context cxt) {
        // Defaults: cache and network lookup enabled, local lookup disabled.
        getDeviceIds(cxt, true, true, false);
    }

    /**
     * get device ids
     */
    public void getDeviceIds(Context cxt, boolean enableCache, boolean enableNetwork, boolean enableLocal) {
        // 初始化值
        startTimeNanos = System.nanoTime();
        // 初始化Cert
        if (!isCertInit) {
            try {
                startTimeNanos = System.nanoTime();
                // Reads the PEM text from the asset named by the ASSET_FILE_NAME_CERT string
                // resource; an unreadable asset yields an empty string, which is passed to
                // InitCert as is.
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, cxt.getString(R.string.ASSET_FILE_NAME_CERT)));
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!isCertInit) {
                Log.w("players", "getDeviceIds: cert init failed");
            }
        }

        try {
            // A thrown Error is printed and initialisation continues without the timeout.
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }

        // Stays 0 if InitSdk throws, which falls through to the unknown-code branch below, so no
        // onSupport call is made in that case.
        int errCode = 0;
        try {
            // Registers this object as the IIdentifierListener whose onSupport receives the ids.
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, enableCache, enableNetwork, enableLocal, this);
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            // endTimeNanos is set only in onSupport, so this difference uses whatever callback
            // last ran.
            Log.d("players", "Time Consume:" + (endTimeNanos - startTimeNanos));
        }

        // A new IdSupplierImpl is passed to onSupport for the failure codes, so the AppIdsUpdater
        // is still called when InitSdk produced no result.
        IdSupplier _supplier = new IdSupplierImpl();

        // Each failure code logs and then calls onSupport; the delayed-result code, the
        // synchronous-result code and any unknown code, including 0, only log.
        if (errCode == 1008616) {
            Log.w("players", "cert not init or check not pass");
            onSupport(_supplier);
        } else if (errCode == 1008612) {
            Log.w("players", "device not supported");
            onSupport(_supplier);
        } else if (errCode == 1008613) {
            Log.w("players", "failed to load config file");
            onSupport(_supplier);
        } else if (errCode == 1008611) {
            Log.w("players", "manufacturer not supported");
            onSupport(_supplier);
        } else if (errCode == 1008614) {
            Log.i("players", "result delay (async)");
        } else if (errCode == 1008615) {
            Log.w("players", "sdk call error");
            onSupport(_supplier);
        } else if (errCode == 1008610) {
            Log.i("players", "result ok (sync)");
        } else {
            Log.w("players", "getDeviceIds: unknown code: " + errCode);
        }
    }

    /**
     * callback when oaid/vaid/aaid get.
     */
    @Override
    public void onSupport(IdSupplier supplier) {
        // The finally block calls onIdsValid on every path, including a null supplier or a thrown
        // exception, with whatever the static ids hold; with a null supplier they keep values from
        // an earlier call.
        try {
            if (supplier != null) {
                if (appIdsUpdater != null) {
                    // Marks the end of the timed interval only when both the supplier and the
                    // callback exist.
                    endTimeNanos = System.nanoTime();
                    if (isArchSupport) {
                        isSupported = supplier.isSupported();
                        isLimited = supplier.isLimited();

                        oaid = supplier.getOAID();
                        vaid = supplier.getVAID();
                        aaid = supplier.getAAID();

                        // Only non-empty ids are saved, so an empty result leaves any earlier
                        // saved value in place.
                        if (oaid != null && !oaid.isEmpty())
                            SharedPreferencesUtil.saveString("oaid", oaid);

                        if (vaid != null && !vaid.isEmpty())
                            SharedPreferencesUtil.saveString("vaid", vaid);

                        if (aaid != null && !aaid.isEmpty())
                            SharedPreferencesUtil.saveString("aaid", aaid);
                    } else {
                        // On an unsupported architecture the ids are cleared, but
                        // supplier.isSupportRequestOAIDPermission is still read below.
                        isSupported = false;
                        isLimited = false;
                        oaid = null;
                        vaid = null;
                        aaid = null;
                    }

                    // The setters assign the same fields again; the permission flag is taken from
                    // the supplier on both branches.
                    setIsSupported(isSupported);
                    setIsLimited(isLimited);
                    setSupportRequestOAIDPermission(supplier.isSupportRequestOAIDPermission());
                } else {
                    Log.w("players", "onSupport: callbackListener is null");
                }
            } else {
                Log.w("players", "onSupport: supplier is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (appIdsUpdater != null) {
                appIdsUpdater.onIdsValid(oaid, vaid, aaid);
            }
        }
    }

    /**
     * 从Asset文件读取证书
     */
    public static String loadPemFromAssetFile(Context ctx, String assetsFileName) {
        // Returns an empty string if the asset cannot be opened or read; each line gets a trailing
        // newline, so any text read ends with one.
        String cert = "";
        try {
            InputStream is = ctx.getAssets().open(assetsFileName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String readLine;
            while ((readLine = br.readLine()) != null) {
                builder.append(readLine).append('\n');
            }
            cert = builder.toString();
        } catch (IOException e) {
            Log.e("players", "loadPemFromAssetFile failed");
        }
        return cert;
    }

    /**
     * 调取接口耗费的时间
     */
    public long getTimeConsume() {
        // Nanoseconds from the last recorded start to the last onSupport end; both fields are
        // static, so calls from every instance feed this value.
        return endTimeNanos - startTimeNanos;
    }

    public String loadLibrary(String libName) {
        try {
            // Reads ro.product.cpu.abi by reflection on SystemProperties.get; for example x86_64
            // contains x86 and leaves the SDK off, while arm64-v8a loads libName.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", new Class[]{String.class, String.class});

            String cpuType = (String) m.invoke(c, new Object[]{"ro.product.cpu.abi", ""});
            if (cpuType.contains("x86")) {
                isArchSupport = false;
            } else {
                isArchSupport = true;
                System.loadLibrary(libName);
            }
        } catch (Throwable e) {
            // do nothing
        }

        // Returns a text label for the architecture; the constructor ignores it.
        return !isArchSupport ? "Arch: x86\n" : "Arch: Not x86";
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }

    /**
     * Hands the request straight to the SDK; requestOaidPermission adds the checks on the support
     * flags.
     */
    public void requestOAIDPermission(Context cxt, IPermissionCallbackListener cb) {
        MdidSdkHelper.requestOAIDPermission(cxt, cb);
    }

    public boolean getIsSupported() {
        return isSupported;
    }

    public boolean setIsSupported(boolean is) {
        isSupported = is;
        return isSupported;
    }

    public boolean getIsLimited() {
        return isLimited;
    }

    public boolean setIsLimited(boolean is) {
        isLimited = is;
        return isLimited;
    }

    public boolean getIsSupportRequestOAIDPermission() {
        return isSupportRequestOAIDPermission;
    }

    public void setSupportRequestOAIDPermission(boolean is) {
        isSupportRequestOAIDPermission = is;
    }

    public void requestOaidPermission(final Context cxt) {
        // Asks only when the last onSupport reported ids as supported, limited and open to a
        // permission request; otherwise it returns without doing anything.
        if (demoHelper.getIsSupported() && demoHelper.getIsLimited() && demoHelper.getIsSupportRequestOAIDPermission()) {
            IPermissionCallbackListener cb = new IPermissionCallbackListener() {
                @Override
                public void onGranted(String[] permissionGrantedNames) {
                    // On grant, runs getDeviceIds again with the default options to fetch the ids
                    // with the new permission.
                    demoHelper.getDeviceIds(cxt);
                }

                // Denial and ask-again are ignored, so the ids stay as last delivered.
                @Override
                public void onDenied(List<String> permissionDeniedNames) {
                }

                @Override
                public void onAskAgain(List<String> permissionAskedNames) {
                }
            };
            demoHelper.requestOAIDPermission(cxt, cb);
        }
    }
}
