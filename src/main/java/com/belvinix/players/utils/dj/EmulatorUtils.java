/*
 * Guesses whether the app runs on an emulator by combining a native check from the antifake
 * library with light-sensor, build-field, CPU and system-property checks. isEmulator chains them
 * with ||, so evaluation stops at the first check that reports true. The costlier checks near the
 * end, such as starting a process to read /proc/cpuinfo, run only when every earlier one reports
 * false. The CPU and system-property checks swallow read errors and then report false.
 */
package com.belvinix.players.utils.dj;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import com.snail.antifake.jni.EmulatorDetectUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class EmulatorUtils {
    //多特征值判断模拟器
    public static boolean isEmulator(Context context) {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND.toLowerCase();
        // When the manufacturer or brand matches the hard-coded vendor string, the method returns
        // false at once and none of the checks run.
        if(manufacturer.equals("samsung")||brand.contains("samsung")){
            return false;
        }else{
            return EmulatorDetectUtil.isEmulator(context) || notHasLightSensorManager(context) || isFeatures() || checkCpuIsNotRealPhone() || checkSystemProperty();
        }
    }

    //判断是否存在蓝牙
    public static boolean notHasBlueTooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return true;
        } else {
            // An adapter with an empty or null name is treated the same as having no adapter at
            // all.
            if (TextUtils.isEmpty(bluetoothAdapter.getName())) {
                return true;
            } else {
                return false;
            }
        }
    }

    //判断是否有光线传感器
    public static Boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (null == sensor) {
            return true;
        } else {
            return false;
        }
    }

    //判断特征值，如果包含模拟器的某个特征值就返回true
    public static boolean isFeatures() {
        String FINGERPRINT = Build.FINGERPRINT;
        String MODEL = Build.MODEL;
        String MANUFACTURER = Build.MANUFACTURER;
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        String PRODUCT = Build.PRODUCT;

        // Only the first fingerprint test is case-sensitive; the vbox and test-keys tests
        // lowercase the fingerprint first.
        return FINGERPRINT.startsWith("generic")
                || FINGERPRINT.toLowerCase().contains("vbox")
                || FINGERPRINT.toLowerCase().contains("test-keys")
                || MODEL.contains("google_sdk")
                || MODEL.contains("Emulator")
                || MODEL.contains("Android SDK built for x86")
                || MANUFACTURER.contains("Genymotion")
                || (BRAND.startsWith("generic") && DEVICE.startsWith("generic"))
                || "google_sdk".equals(PRODUCT);
    }

    //读取cpu信息
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};

            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();

            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                // Lines are joined with no separator and the whole text is lowercased, which is
                // enough because checkCpuIsNotRealPhone only looks for substrings.
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {

        }
        // An IOException leaves the result empty, which makes checkCpuIsNotRealPhone return false.
        return result;
    }

    //cpu为intel或amd的就是模拟器
    public static boolean checkCpuIsNotRealPhone() {
        String cpuInfo = readCpuInfo();
        if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
            return true;
        }
        return false;
    }

    //获取系统属性
    private static String getSystemProperty(String propName) throws Exception {
        String line;
        try {
            // android.os.SystemProperties is not public API, so its static get(String) is looked
            // up and called by reflection. Passing the class as the receiver works because invoke
            // ignores the target for static methods.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", new Class<?>[]{String.class});
            line = (String) getMethod.invoke(clazz, new Object[]{propName});
        } catch (Exception e) {
            throw e;
        }
        return line;
    }

    //属性信息
    public static boolean checkSystemProperty() {
        try {
            String hardware = getSystemProperty("ro.hardware");
            boolean isEmulator = hardware.contains("goldfish");
            // Properties are read one at a time, and if any read throws, the catch below returns
            // false even when an earlier property had already matched.
            boolean hasQemu = getSystemProperty("ro.kernel.qemu").length() > 0;
            String model = getSystemProperty("ro.product.model");
            boolean isSdk = model.equals("sdk");
            if (hasQemu || isEmulator || isSdk) {
                return true;
            }
        } catch (Exception ex) {
            //读取任一属性失败则视为未发现
        }

        return false;
    }

}
