/*
 * Keeps the map screen's fix lookup and finishing, and opens a Street View panorama at the fix.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

public class StreetViewActivity extends LiveMapActivity {

    // street view at the fix
    @Override
    String mapUrl(String latLng) {
        return "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=" + latLng;
    }
}
