/*
 * Robolectric tests for the location screens: the position screen, the traffic and street-view map
 * launchers, and the nearby search. Fixes are seeded on the application's LocationManager, and the
 * activities read them back through their own lookup. Geocoder answers are scripted on the
 * activity's geocoder.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class LocationScreensTest {

    LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);

    Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void locateMobileShowsTheFixAndRefreshesWithItsAddress() throws Exception {
        // Only a GPS fix is seeded, so onCreate shows it at once; String.valueOf prints 51.5 and
        // -0.12 as written.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 51.5, -0.12));
        LocateMobile_Activity activity = Robolectric.buildActivity(LocateMobile_Activity.class).setup().get();
        assertEquals("51.5", activity.latitude.getText().toString());
        assertEquals("-0.12", activity.longitude.getText().toString());

        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "10 Downing Street");
        address.setAddressLine(1, "London");
        shadowOf(activity.geocoder).setFromLocation(Collections.singletonList(address));
        CountDownLatch geocoderBusy = new CountDownLatch(1);
        // Blocks the single geocoding thread until the latch opens, so the lookup for the next fix
        // waits behind it.
        LocateMobile_Activity.geocoding.execute(() -> { try { geocoderBusy.await(); } catch (InterruptedException e) { } });
        // setup() resumed the activity, so its listener receives this fix.
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 51.503, -0.1276));
        ShadowLooper.idleMainLooper();
        assertEquals("51.503", activity.latitude.getText().toString());
        // The coordinates already show the new fix while its address lookup is still held.
        assertEquals("", activity.address.getText().toString());
        geocoderBusy.countDown();
        // This empty task runs only after every earlier task on the single thread, so get() waits
        // for the held lookup to finish.
        LocateMobile_Activity.geocoding.submit(() -> { }).get();
        // The address is posted to the main thread, so the looper must run before it shows; the
        // two address lines come out joined by a newline.
        ShadowLooper.idleMainLooper();
        assertEquals("10 Downing Street\nLondon", activity.address.getText().toString());
    }

    @Test
    public void trafficOpensTheLiveMapOnTheNetworkFix() {
        // Only a network fix exists, so lastLocation must fall back to it.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 48.8584, 2.2945));
        LiveMapActivity activity = Robolectric.buildActivity(LiveMapActivity.class).setup().get();
        assertEquals("https://www.google.com/maps/@?api=1&map_action=map&center=48.8584,2.2945&zoom=15&layer=traffic",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The launcher finishes itself after starting the map.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void streetViewOpensThePanoramaAtTheFix() {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 40.6892, -74.0445));
        StreetViewActivity activity = Robolectric.buildActivity(StreetViewActivity.class).setup().get();
        assertEquals("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=40.6892,-74.0445",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withNoFixTheMapSaysSoAndOpensNothing() {
        // No fix is seeded for either provider.
        StreetViewActivity activity = Robolectric.buildActivity(StreetViewActivity.class).setup().get();
        assertEquals(activity.getString(R.string.no_location), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The screen finishes even though nothing opened.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nearbyOpensTheSearchForTheChosenKindOfPlace() {
        nearby activity = Robolectric.buildActivity(nearby.class).setup().get();
        ListView places = activity.findViewById(R.id.places);
        // Position 3 of the list must hold petrol stations for the query to match.
        shadowOf(places).performItemClick(3);
        assertEquals("geo:0,0?q=petrol%20stations", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
