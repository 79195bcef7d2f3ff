/*
 * Shows a compass heading in degrees with the nearest of eight directions, and turns the dial
 * image to match. Accelerometer and magnetometer readings are kept as they arrive. Once both
 * exist, they are combined into a rotation matrix whose azimuth drives the display. Listening runs
 * only between onResume and onPause.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pririrel.earthmaps.gps.routefinder.travelnavigation.MyToast;
import com.pririrel.earthmaps.gps.routefinder.travelnavigation.R;

public class CompassActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Clockwise from north in 45-degree steps; the heading picks its entry by index.
     */
    static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    ImageView dial;
    TextView heading;

    SensorManager sensorManager;
    Sensor accelerometer;
    Sensor magnetometer;

    float[] gravity;
    float[] geomagnetic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        dial = findViewById(R.id.dial);
        heading = findViewById(R.id.heading);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A device missing either sensor gets this toast on every resume and no readings, so the
        // heading stays unset.
        if (accelerometer == null || magnetometer == null) {
            MyToast.showToast(getString(R.string.no_compass), this);
        } else {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copies the values, so the stored reading stays as it was even if the event's array
            // is reused.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // Each event updates only one vector, so nothing is shown until both sensors have
        // reported; a false result from getRotationMatrix skips the update.
        if (gravity != null && geomagnetic != null && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth arrives in radians from -pi to pi; adding 360 before the modulo maps,
            // for example, -110 degrees to 250.
            int azimuth = (int) (Math.round(Math.toDegrees(orientation[0]) + 360) % 360);
            // 250/45 = 5.56 rounds to 6, giving W; 359/45 rounds to 8, which % 8 wraps to N.
            heading.setText(azimuth + "° " + DIRECTIONS[Math.round(azimuth / 45f) % 8]);
            // Turns the dial opposite the heading, so its north mark keeps pointing north.
            dial.setRotation(-azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
