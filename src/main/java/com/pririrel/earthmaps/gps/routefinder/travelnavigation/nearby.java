/*
 * Lists kinds of place and, when one is tapped, opens a map search for that kind.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class nearby extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby);
        ListView places = findViewById(R.id.places);
        places.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode((String) parent.getItemAtPosition(position))))));
    }
}
