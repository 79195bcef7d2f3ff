/*
 * Opens Google Maps at the device's last known fix and then finishes, showing no screen of its
 * own; subclasses change only the URL that mapUrl builds.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LiveMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Location location = LocateMobile_Activity.lastLocation(this);
        if (location == null) {
            MyToast.showToast(getString(R.string.no_location), this);
        } else {
            // The doubles join as printed, so 48.8584 and 2.2945 give 48.8584,2.2945.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl(location.getLatitude() + "," + location.getLongitude()))));
        }
        // Runs on both branches, so the screen closes whether or not a map opened.
        finish();
    }

    // the live map with its traffic layer, centred on the fix
    String mapUrl(String latLng) {
        return "https://www.google.com/maps/@?api=1&map_action=map&center=" + latLng + "&zoom=15&layer=traffic";
    }
}
