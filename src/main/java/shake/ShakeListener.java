/*
 * Turns accelerometer readings into a shake trigger. Each axis is scaled to g, and a shake fires
 * when the total exceeds 2.7 g at least one second after the last shake.
 */
package shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.ads.MainBillingCallbacks;

import com.fenraren.MyApplication;

/**
 * Detects a shake of the phone and sends the action chosen for it (KEY_POWER_SHORT) through the
 * activity that listener belongs to.
 */
public final class ShakeListener implements SensorEventListener {
    static final float SHAKE_G = 2.7f;
    static final long QUIET_MS = 1000;

    public MainBillingCallbacks listener;
    private long lastShake;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // A phone at rest reads about 1 g. A reading of {30, 0, 9.8} m/s² gives about 3.06 g and
        // 1.0 g, a total near 3.2 g, so it fires. lastShake starts at 0, so the first strong
        // reading passes the quiet check. With no listener nothing fires and lastShake is left
        // unchanged.
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_G && now - lastShake > QUIET_MS && listener != null) {
            lastShake = now;
            // The preference defaults to "none" and is lower-cased before it is sent.
            listener.activity.sendKeyCommand(MyApplication.sharedPreferences.getString("KEY_POWER_SHORT", "none").toLowerCase());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
