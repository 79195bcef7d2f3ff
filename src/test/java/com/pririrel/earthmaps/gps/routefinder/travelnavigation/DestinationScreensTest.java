/*
 * Robolectric tests for the screens that take a destination: directions, turn-by-turn navigation
 * and voice navigation. Each test drives a screen through its buttons and checks the intent it
 * starts or the toast it shows. getNextStartedActivity removes the intent it returns, so a later
 * call sees only what started after it.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DestinationScreensTest {

    @Test
    public void routeFinderOpensTheDirectionsBetweenThePlaces() {
        route_finder activity = Robolectric.buildActivity(route_finder.class).setup().get();
        activity.start.setText("King's Cross");
        activity.destination.setText("Tower Bridge, London");
        activity.findViewById(R.id.find_route).performClick();
        // Checks the encoding of both places: spaces become %20, the comma becomes %2C, and the
        // apostrophe is kept.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=King's%20Cross&destination=Tower%20Bridge%2C%20London",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEmptyFieldIsAskedForAndNothingOpens() {
        route_finder activity = Robolectric.buildActivity(route_finder.class).setup().get();
        activity.start.setText("King's Cross");
        // Only the start is filled, so the click must stop at the destination check.
        activity.findViewById(R.id.find_route).performClick();
        assertEquals(activity.getString(R.string.enter_destination), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void navigationStartsTurnByTurnToTheDestination() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        activity.destination.setText("Eiffel Tower");
        activity.findViewById(R.id.navigate).performClick();
        assertEquals("google.navigation:q=Eiffel%20Tower", shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on, Robolectric resolves started intents and throws ActivityNotFoundException
        // when nothing handles them, so the second click must reach the no_navigation toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.navigate).performClick();
        assertEquals(activity.getString(R.string.no_navigation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceNavigationNavigatesToTheFirstPhraseHeard() {
        Voice_Navigation_Activity activity = Robolectric.buildActivity(Voice_Navigation_Activity.class).setup().get();
        activity.findViewById(R.id.speak).performClick();
        // The click starts the recognizer rather than navigation; its intent is taken here so the
        // result can be sent back for it.
        Intent recognition = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognition.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, recognition.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));

        // Two phrases are returned; only the first may be shown and navigated to.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Central Park", "Central Bank")));
        shadowOf(activity).receiveResult(recognition, Activity.RESULT_OK, result);
        assertEquals("Central Park", activity.phrase.getText().toString());
        assertEquals("google.navigation:q=Central%20Park", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void voiceNavigationWithNoPhraseOrNoRecogniserSaysSo() {
        Voice_Navigation_Activity activity = Robolectric.buildActivity(Voice_Navigation_Activity.class).setup().get();
        activity.findViewById(R.id.speak).performClick();
        // Taking the recognizer intent here empties the queue, so the null check below proves that
        // the cancelled answer started nothing.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.nothing_heard), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With intents resolved, no recognizer is found, so the click must show no_recognizer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.speak).performClick();
        assertEquals(activity.getString(R.string.no_recognizer), ShadowToast.getTextOfLatestToast());
    }
}
