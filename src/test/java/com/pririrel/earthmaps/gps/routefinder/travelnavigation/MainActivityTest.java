/*
 * Robolectric tests of the home screen's tiles, banner, permission handling, outside pages and
 * back button. JUnit creates a new test instance for each test method, so each test gets a freshly
 * built and resumed MainActivity. The click helper idles the main looper so that work a click
 * posts runs before its results are checked.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.pririrel.earthmaps.gps.routefinder.travelnavigation.compass.CompassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Granted together before a tile may open a screen; the four answers in the result arrays
     * below follow this order.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO};

    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    void click(int id) {
        activity.findViewById(id).performClick();
        // Without this, work the click posted to the main looper would not have run when the test
        // looks for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startBindsTheTilesAndTheBanner() {
        assertNotNull(activity.current_loc);
        assertNotNull(activity.privacy);
        assertTrue(activity.findViewById(R.id.banner_ad) instanceof AdView);
    }

    @Test
    public void eachScreenTileOpensItsScreenAfterTheInterstitial() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Tiles and screens are parallel arrays: each tile must open the screen at the same index,
        // in the same order.
        int[] tiles = {R.id.current_loc, R.id.route_finder, R.id.voice_nav, R.id.navigation, R.id.nearby, R.id.traffic, R.id.street, R.id.compass};
        Class<?>[] screens = {LocateMobile_Activity.class, route_finder.class, Voice_Navigation_Activity.class, NavigationActivity.class,
                nearby.class, LiveMapActivity.class, StreetViewActivity.class, CompassActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(tiles[i]);
            // The next started activity must be the screen itself, so nothing else may be started
            // ahead of it.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutPermissionsATileAsksForThemAndTheAnswerGoesOn() {
        // No permissions are granted, so the tile must ask for them instead of opening the
        // compass.
        click(R.id.compass);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The answer below must carry the same request code, 8, to be matched to this request.
        assertEquals(8, request.requestCode);
        // Requesting permissions starts the platform's request activity; its intent is taken here
        // before the answer is given.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // The answer is delivered directly; with all four granted, the compass screen must now
        // open.
        activity.onRequestPermissionsResult(8, request.requestedPermissions, granted);
        assertEquals(CompassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPartlyOrAllDeniedAnswerOpensNothingAndAsksNoMore() {
        int[][] answers = {{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED},
                {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}};
        for (int[] answer : answers) {
            click(R.id.compass);
            // The answer comes back as the request activity's result, with names and results in
            // the extras, as the platform delivers it.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answer));
            // After a partly or fully denied answer nothing starts: neither the compass nor
            // another permission request.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void moreAppsAndPrivacyOpenTheirPages() {
        // Each outside page must open as a view intent on a fixed address.
        click(R.id.more_apps);
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", moreApps.getDataString());
        click(R.id.privacy);
        assertEquals("https://policy.example/privacy-policy.docx", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backFinishesTheHomeScreen() {
        activity.onBackPressed();
        // Back on the home screen finishes it.
        assertTrue(activity.isFinishing());
    }
}
