/*
 * Robolectric tests of the compass screen. Scripted accelerometer and magnetometer readings are
 * fed to the registered listener, and the heading text, dial rotation and unregistering are
 * checked, along with the toast shown when the sensors are absent.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.pririrel.earthmaps.gps.routefinder.travelnavigation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Test
    public void showsTheHeadingOfTheLatestReadings() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The sensors are added before the activity is built, so getDefaultSensor finds both and
        // onResume registers for them.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();

        // lying flat: gravity up the z axis; the field's horizontal part points north
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
        // Both sensors have now reported, so this is the first event that can produce a heading.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{0, 30, -40}).build());
        assertEquals("0° N", activity.heading.getText().toString());

        // top of the phone to the east: north lies to its left, down the -x axis
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-30, 0, -40}).build());
        assertEquals("90° E", activity.heading.getText().toString());
        // The dial turns opposite the heading, so 90 degrees gives a rotation of -90.
        assertEquals(-90f, activity.dial.getRotation(), 0.01f);

        // 250 degrees: west is the nearest of the eight directions
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{28.19f, -10.26f, -40}).build());
        // 250/45 = 5.56 rounds to index 6, which is W.
        assertEquals("250° W", activity.heading.getText().toString());

        activity.onPause();
        // onPause must unregister the activity from every sensor.
        assertFalse(sensors.hasListener(activity));
    }

    @Test
    public void withoutTheSensorsItSaysSo() {
        // No sensors are added here, so resuming the activity must show no_compass.
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        assertEquals(activity.getString(R.string.no_compass), ShadowToast.getTextOfLatestToast());
    }
}
