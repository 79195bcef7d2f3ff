/*
 * Shows the device's coordinates and street address, and refreshes them with each fix while the
 * screen is resumed. The last known fix is shown on creation. onResume subscribes to every enabled
 * provider and onPause drops the subscription. Coordinates are written at once, while each address
 * lookup runs on the geocoding executor and is posted back to the main thread. lastLocation also
 * serves the map launchers.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocateMobile_Activity extends AppCompatActivity implements LocationListener {

    // the reverse geocode blocks on the network: it runs here, off the main thread, one fix at a time
    static final ExecutorService geocoding = Executors.newSingleThreadExecutor();

    TextView latitude;
    TextView longitude;
    TextView address;

    LocationManager locationManager;
    Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_mobile);
        latitude = findViewById(R.id.latitude);
        longitude = findViewById(R.id.longitude);
        address = findViewById(R.id.address);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this);
        Location location = lastLocation(this);
        if (location == null) {
            MyToast.showToast(getString(R.string.no_location), this);
        } else {
            // Goes through the update path, so the first fix fills the views and starts its
            // address lookup just as later fixes do.
            onLocationChanged(location);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (String provider : locationManager.getProviders(true)) {
            // Asks each enabled provider for a fix at most every 1000 ms, with no minimum
            // distance; removeUpdates in onPause cancels all of these together.
            locationManager.requestLocationUpdates(provider, 1000, 0, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude.setText(String.valueOf(location.getLatitude()));
        longitude.setText(String.valueOf(location.getLongitude()));
        geocoding.execute(() -> {
            StringBuilder lines = new StringBuilder();
            try {
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    // getMaxAddressLineIndex is -1 for an address with no lines, so nothing is
                    // added; lines at index 0 and 1 join as first\nsecond.
                    for (int i = 0; i <= addresses.get(0).getMaxAddressLineIndex(); i++) {
                        lines.append(i > 0 ? "\n" : "").append(addresses.get(0).getAddressLine(i));
                    }
                }
            } catch (IOException e) {
                // no address without the geocoder's service: the coordinates stand alone
            }
            // Also runs after a failed or empty lookup, so the address view is then cleared to
            // empty text rather than keeping the previous fix's address.
            runOnUiThread(() -> address.setText(lines));
        });
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    // the last known fix of the GPS provider, else of the network provider
    static Location lastLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // The network fix is read only when GPS has none, even if it is newer; null comes back
        // when neither provider has a fix, and callers must handle it.
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }
}
