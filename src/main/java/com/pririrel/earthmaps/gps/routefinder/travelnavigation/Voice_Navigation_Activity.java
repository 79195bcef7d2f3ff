/*
 * Captures a spoken destination with the system speech recognizer and navigates to it through
 * NavigationActivity.navigate.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Voice_Navigation_Activity extends AppCompatActivity {

    /**
     * Tags the recognizer request, so onActivityResult ignores results of any other request.
     */
    static final int SPEECH_REQUEST = 1;

    TextView phrase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_navigation);
        phrase = findViewById(R.id.phrase);
        findViewById(R.id.speak).setOnClickListener(view -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            try {
                startActivityForResult(intent, SPEECH_REQUEST);
            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles speech recognition.
                MyToast.showToast(getString(R.string.no_recognizer), this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPEECH_REQUEST) {
            // Results are read only on RESULT_OK with data; a cancelled or empty answer leaves
            // results null and falls through to the toast below.
            ArrayList<String> results = resultCode == RESULT_OK && data != null ? data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
            if (results == null || results.isEmpty()) {
                MyToast.showToast(getString(R.string.nothing_heard), this);
            } else {
                // Only the first phrase is used; it is shown and passed on untrimmed, and navigate
                // still rejects it if it is empty.
                phrase.setText(results.get(0));
                NavigationActivity.navigate(this, results.get(0));
            }
        }
    }
}
