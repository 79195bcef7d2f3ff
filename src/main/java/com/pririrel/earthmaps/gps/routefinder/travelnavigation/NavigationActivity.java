/*
 * Hands a typed destination to a navigation app; navigate is also used by the voice screen.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class NavigationActivity extends AppCompatActivity {

    EditText destination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        destination = findViewById(R.id.destination);
        // The text is trimmed first, so a field holding only spaces counts as empty.
        findViewById(R.id.navigate).setOnClickListener(view -> navigate(this, destination.getText().toString().trim()));
    }

    // starts turn-by-turn navigation to the destination
    static void navigate(Activity activity, String destination) {
        if (destination.isEmpty()) {
            MyToast.showToast(activity.getString(R.string.enter_destination), activity);
        } else {
            try {
                // The destination is percent-encoded, so Eiffel Tower becomes
                // google.navigation:q=Eiffel%20Tower; when no installed app handles that scheme,
                // the toast below is shown instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(destination))));
            } catch (ActivityNotFoundException e) {
                MyToast.showToast(activity.getString(R.string.no_navigation), activity);
            }
        }
    }
}
