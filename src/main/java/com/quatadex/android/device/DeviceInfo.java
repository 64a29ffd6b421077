/*
 * Collects device state for reports through static helpers that each query an Android system
 * service, the filesystem, /proc or a logcat process on demand. Many helpers catch their own
 * exceptions and return a neutral value, such as an empty string, null, false, 0 or 0.5, so a
 * failed probe does not abort the caller. Storage sizes and total memory come back as decimal
 * strings. The only shared state is a cached orientation, which setCachedOrientation writes and
 * getCachedOrientation reads, with a live display query as fallback while nothing is cached.
 */
package com.quatadex.android.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Static methods returning device information.
 */
public class DeviceInfo {
    /**
     * -1 means no orientation has been cached yet; otherwise it holds 1, 2 or 3 as in
     * getScreenOrientation.
     */
    private static int cachedOrientation = -1;

    public DeviceInfo() {
    }

    /**
     * @return 1 for landscape, 2 for portrait, 3 for square
     */
    public static int getScreenOrientation(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        // A 1080 by 1920 display, for example, is taller than wide and yields 2; equal sides give
        // 3.
        if (metrics.widthPixels > metrics.heightPixels) {
            return 1;
        } else if (metrics.heightPixels > metrics.widthPixels) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * @return Total internal storage in bytes
     */
    public static String getInternalStorageTotal() {
        String result = "";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            // Multiplying as BigInteger keeps the product exact even where blocks times block size
            // would exceed a long; the result is the byte count in decimal.
            result = BigInteger.valueOf(totalBlocks).multiply(BigInteger.valueOf(blockSize)).toString();
        } catch (Exception ignore) {
        }
        // On any failure result stays empty, so the method returns an empty string.
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Returns null when there is no active network or the lookup throws.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception ignored) {
        }
        return networkInfo;
    }

    public static long getAvailableMemory(Context context) {
        // Returns availMem from ActivityManager.MemoryInfo as a byte count; no exception is caught
        // here.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    public static String getTotalMemory() {
        String contents = "";

        try {
            FileReader fstream = new FileReader("/proc/meminfo");
            BufferedReader in = new BufferedReader(fstream, 8192);
            String mInfoLine = in.readLine();
            in.close();
            // Keeps only the digits of the first line, so a line like "MemTotal: 2048000 kB"
            // becomes "2048000".
            contents = Pattern.compile("[^0-9]").matcher(mInfoLine).replaceAll("");
        } catch (IOException ignored) {
        }

        // If the file cannot be read, contents stays empty and only "000" is returned.
        return contents + "000"; // first meminfo line is in kB
    }

    /**
     * Caches the screen orientation computed from the given dimensions, so that getCachedOrientation can return it without creating
     * DisplayMetrics.
     *
     * @param availableWidth  Screen width
     * @param availableHeight Screen height
     */
    public static void setCachedOrientation(int availableWidth, int availableHeight) {
        // Uses the same rule as getScreenOrientation: wider than tall gives 1, taller than wide 2,
        // equal 3.
        cachedOrientation = availableWidth > availableHeight ? 1
                              : availableHeight > availableWidth ? 2
                                                                     : 3;
    }

    /**
     * Returns cached orientation, computing it when it was not cached before.
     *
     * @param ctx Application context
     * @return Screen orientation
     */
    public static int getCachedOrientation(Context ctx) {
        // A cache miss queries the display each time and does not store the result.
        if (cachedOrientation == -1) {
            return getScreenOrientation(ctx);
        } else {
            return cachedOrientation;
        }
    }

    public static String getInternalStorageAvailable() {
        String result = "";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Same exact BigInteger product as the total, but over the blocks available to
            // applications; on failure an empty string is returned.
            result = BigInteger.valueOf(availableBlocks).multiply(BigInteger.valueOf(blockSize)).toString();
        } catch (Exception ignore) {
        }
        return result;
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName = manager.getNetworkOperator();
        // missing operator is reported as "0"
        if (operatorName == null || operatorName.equals("")) {
            operatorName = "0";
        }
        return operatorName;
    }

    public static Location getLastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            List<String> providers = locationManager.getProviders(true);
            // Walks the enabled providers from last to first and keeps the first non-null fix;
            // null is returned when none has one or location permission is missing.
            for (int i = providers.size() - 1; i >= 0; i--) {
                location = locationManager.getLastKnownLocation(providers.get(i));
                if (location != null) {
                    break;
                }
            }
        } catch (SecurityException exception) {
            // no location permission
        }
        return location;
    }

    public static boolean isRooted() {
        // Reports root when an "su" file exists in any of these directories, e.g. /system/xbin/su;
        // only existence is checked.
        String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/",
                                 "/system/bin/failsafe/", "/data/local/"};
        for (String path : paths) {
            if (new File(path + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Current network connection type.
     * <p/>
     * Allowed values: [0=Unknown, 1=WiFi, 2=2G+, 3=3G+, 4=4G+]
     *
     * @return Connection type constant.
     */
    public static int getConnectionType(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // No active network, or one that is not connected, counts as Unknown.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return 0;
        }
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // For mobile data the subtype picks the generation; subtypes not listed below, and any
            // other network type, fall back to 0.
            int networkType = activeNetworkInfo.getSubtype();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;
                default: {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * Reads recent logcat output, skipping the first two lines, and returns it base64 encoded.
     *
     * @return logcat data or empty string in UTF-8 CS
     */
    public static String getLogcatBase64() {
        Process process = null;
        BufferedReader reader = null;
        String logcat = "";
        try {
            process = Runtime.getRuntime().exec(LOGCAT_COMMAND);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));

            int lineNumber = 0;
            StringBuilder logcatBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                if (lineNumber > 2) {
                    logcatBuilder.append(line).append("\n");
                }
            }
            // Base64.DEFAULT inserts line breaks into the encoded text; an IOException at any
            // point leaves the result as an empty string.
            logcat = Base64.encodeToString(logcatBuilder.toString().getBytes("UTF-8"), Base64.DEFAULT);
        } catch (IOException ignored) {
        } finally {
            if (process != null) {
                try {
                    try {
                        // exitValue throws IllegalThreadStateException while the process is still
                        // running, which is the only case that triggers destroy; a finished
                        // process is left alone.
                        process.exitValue();
                    } catch (IllegalThreadStateException ex) {
                        process.destroy();
                    }
                } catch (Exception ignored) {
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return logcat;
    }

    /**
     * -t 100 asks for the most recent 100 lines and makes logcat exit afterwards; -v time prefixes
     * each line with its timestamp.
     */
    public static final String LOGCAT_COMMAND = "logcat -t 100 -v time";

    public static String getExternalStorageAvailable() {
        String result = "";
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Same calculation on the external storage directory.
            result = BigInteger.valueOf(availableBlocks).multiply(BigInteger.valueOf(blockSize)).toString();
        } catch (Exception ignore) {
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public static boolean isCharging(Context context) {
        boolean result = false;
        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver for this sticky broadcast just returns the last battery
            // intent without subscribing.
            Intent batteryStatus = context.registerReceiver(null, intentFilter);

            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, along with one that is actively charging; missing
            // data or any exception returns false.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL) {
                result = true;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String getConnectionDescription(Context context) {
        String result = "";
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // Formats as Wi-Fi flag, slash, subtype, e.g. "0/13" for a non-Wi-Fi network with
            // subtype 13; a missing or disconnected network gives an empty string.
            result = (activeNetworkInfo.getType() ==
                             ConnectivityManager.TYPE_WIFI ? "1" : "0") + "/" + activeNetworkInfo.getSubtype();
        }
        return result;
    }

    public static double getBatteryLevel(Context context) {
        // 0.5 is the fallback whenever the battery intent is unavailable or its level or scale is
        // not positive.
        double level = 0.5;
        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = context.registerReceiver(null, intentFilter);

            level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            double scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Level is divided by scale to give a fraction, e.g. 45 of 100 gives 0.45; a level of
            // 0 is also reported as 0.5 because the check requires level above 0.
            if (level > 0 && scale > 0) {
                level /= scale;
            } else
                level = 0.5;
        } catch (Exception ignored) {
        }
        return level;
    }

    public static String getExternalStorageTotal() {
        String result = "";
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            // Total size of external storage in bytes, computed exactly as for internal storage.
            result = BigInteger.valueOf(totalBlocks).multiply(BigInteger.valueOf(blockSize)).toString();
        } catch (Exception ignore) {
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }
}
