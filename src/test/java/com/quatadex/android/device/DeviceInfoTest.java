/*
 * Sets each Android service up through its Robolectric shadow and checks what DeviceInfo reads
 * from it: orientation, free memory, internal storage, connection type and description, battery
 * level and charging, last location and the logcat dump. The second test checks the lookups from
 * names to ImageFormat, LogLevel and ResponseCode, including their fallbacks for unknown or null
 * input.
 */
package com.quatadex.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.quatadex.android.device.ApiConstants.ReportKeys.LogLevel;
import com.quatadex.android.device.ApiConstants.Responses.ResponseCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceInfoAnswersFromTheAndroidServices() {
        // The default qualifiers give 2; landscape gives 1.
        assertEquals(2, DeviceInfo.getScreenOrientation(app));
        RuntimeEnvironment.setQualifiers("land");
        assertEquals(1, DeviceInfo.getScreenOrientation(app));

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 123456789L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals(123456789L, DeviceInfo.getAvailableMemory(app));

        // 1000000 blocks in all, 300 free and 200 available: total counts every block, and
        // available uses the available count, not the free one.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 300, 200);
        assertEquals(String.valueOf(1000000L * ShadowStatFs.BLOCK_SIZE), DeviceInfo.getInternalStorageTotal());
        assertEquals(String.valueOf(200L * ShadowStatFs.BLOCK_SIZE), DeviceInfo.getInternalStorageAvailable());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                        TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals(4, DeviceInfo.getConnectionType(app));
        // Type and subtype joined by a slash: TYPE_MOBILE is 0 and NETWORK_TYPE_LTE is 13.
        assertEquals("0/13", DeviceInfo.getConnectionDescription(app));

        // Without a battery broadcast the level is 0.5; after level 45 on scale 100 it is 0.45,
        // and a full status counts as charging.
        assertEquals(0.5, DeviceInfo.getBatteryLevel(app), 0);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
        assertEquals(0.45, DeviceInfo.getBatteryLevel(app), 1e-9);
        assertTrue(DeviceInfo.isCharging(app));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled and given a fix, which must come back as the very same
        // object.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        assertSame(fix, DeviceInfo.getLastKnownLocation(app));

        // this host has no logcat to run, which gives the empty answer
        assertEquals("", DeviceInfo.getLogcatBase64());
    }

    @Test
    public void namesMapToFormatsLevelsAndCodesWithTheirDefaults() {
        // Extensions match regardless of case, and the dot in the folder name a.b does not affect
        // the result.
        assertEquals(ImageFormat.JPEG, ImageFormat.fromName("shot.JPG"));
        assertEquals(ImageFormat.PNG, ImageFormat.fromFile(new File("/sdcard/a.b/shot.png")));
        // No extension, an unlisted one or a null file all give UNKNOWN.
        assertEquals(ImageFormat.UNKNOWN, ImageFormat.fromName("notes"));
        assertEquals(ImageFormat.UNKNOWN, ImageFormat.fromName("shot.bmp"));
        assertEquals(ImageFormat.UNKNOWN, ImageFormat.fromFile(null));

        assertEquals(LogLevel.ERROR, LogLevel.fromString("error"));
        // A null level falls back to INFO and an unknown code to INTERNAL_ERROR.
        assertEquals(LogLevel.INFO, LogLevel.fromString(null));
        assertEquals(ResponseCode.BAD_SESSION, ResponseCode.fromString("bad_session"));
        assertEquals(ResponseCode.INTERNAL_ERROR, ResponseCode.fromString("nope"));
    }
}
