/*
 * Opens Google Maps directions between a typed start and a typed destination.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class route_finder extends AppCompatActivity {

    EditText start;
    EditText destination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_finder);
        start = findViewById(R.id.start);
        destination = findViewById(R.id.destination);
        findViewById(R.id.find_route).setOnClickListener(view -> {
            String from = start.getText().toString().trim();
            String to = destination.getText().toString().trim();
            // Both fields are trimmed, and the start is checked first, so with both empty only the
            // start is asked for and nothing opens.
            if (from.isEmpty()) {
                MyToast.showToast(getString(R.string.enter_start), this);
            } else if (to.isEmpty()) {
                MyToast.showToast(getString(R.string.enter_destination), this);
            } else {
                // Each place is percent-encoded: Tower Bridge, London becomes
                // Tower%20Bridge%2C%20London, while the apostrophe in King's is kept.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&origin=" + Uri.encode(from) + "&destination=" + Uri.encode(to))));
            }
        });
    }
}
