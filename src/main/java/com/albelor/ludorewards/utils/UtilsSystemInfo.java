/*
 * Reads device and install facts on demand. Each getter queries the shared Context, the Build
 * constants, a system property, the file system or /proc, and nothing is cached, so repeated calls
 * read again. Only getCpuModel can throw. getAppVersionCode turns a missing package into 0.
 */
package com.albelor.ludorewards.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.TimeZone;

/**
 * Device and install facts as the system reports them; sent with the login data set.
 */
public class UtilsSystemInfo {

    Context context;

    public UtilsSystemInfo(Context context) {
        this.context = context;
    }

    public boolean isDebugEnabled() {
        // Masks out just the debuggable bit, so other flags set alongside it do not change the
        // answer.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @SuppressWarnings("deprecation")
    public int getAppVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package manager cannot find the name, so 0 means unknown and is
            // not a real version.
            return 0;
        }
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public boolean isEmulator() {
        // Checks the build constants for a generic fingerprint, goldfish or ranchu hardware, or an
        // sdk product name. A device matching none of these returns false.
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.PRODUCT.startsWith("sdk");
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        // ANDROID_ID can differ between users and after a factory reset, so it identifies an
        // install context, not the hardware.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getDeviceName() {
        return Build.DEVICE;
    }

    /**
     * The "Hardware" or "model name" line of /proc/cpuinfo, else the board's hardware name.
     */
    public String getCpuModel() throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    // Keeps the text after the first colon, trimmed: "Hardware\t: XYZ" gives
                    // "XYZ".
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        }
        // This is reached only when no line matched. An unreadable file throws IOException and
        // does not fall back.
        return Build.HARDWARE;
    }

    public String getKernel() {
        return System.getProperty("os.version");
    }

    /**
     * Rooted when the build is signed with test keys or an su binary is on the usual paths.
     */
    public boolean isDeviceRooted() {
        // The null check comes first because Build.TAGS can be null.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        // Any one existing path is enough. Only the file's existence is checked, not whether the
        // binary runs.
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public long getAvailableRam() {
        // Both RAM getters fill a fresh MemoryInfo on each call, so they give bytes as of that
        // moment.
        return getMemoryInfo().availMem;
    }

    public long getTotalRam() {
        return getMemoryInfo().totalMem;
    }

    private ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public String getInstallationDir() {
        return context.getApplicationInfo().sourceDir;
    }
}
