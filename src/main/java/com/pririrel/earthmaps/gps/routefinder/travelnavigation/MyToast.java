/*
 * Shows the given text as a short Toast for a Context, through one static helper.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import android.content.Context;
import android.widget.Toast;

public class MyToast {
    public static void showToast(String text, Context context){
        Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
    }
}
