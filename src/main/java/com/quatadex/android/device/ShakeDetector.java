package com.quatadex.android.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the accelerometer and tells its listener of a shake: an acceleration past SHAKE_G times
 * gravity, at most once per SHAKE_INTERVAL_MS.
 */
public class ShakeDetector implements SensorEventListener {
    static final float SHAKE_G = 2.7f;
    static final long SHAKE_INTERVAL_MS = 500;

    private final OnShakeListener listener;
    private long lastShakeTime = -SHAKE_INTERVAL_MS;

    public ShakeDetector(OnShakeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts reading the accelerometer; false when the device has none.
     */
    public boolean start(SensorManager sensorManager) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        return accelerometer != null
                && sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        long now = event.timestamp / 1000000;
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_G && now - lastShakeTime >= SHAKE_INTERVAL_MS) {
            lastShakeTime = now;
            listener.onDeviceShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // a shake is read from the values alone
    }

    public interface OnShakeListener {
        boolean onDeviceShake();
    }
}
