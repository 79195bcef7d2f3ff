/*
 * Acts as a home menu of image buttons that open the app's map, navigation and compass screens or
 * web links, with an interstitial ad shown before a screen opens. A screen button stores its
 * target code in the static activity field, then requestPermissions checks four permissions. If
 * any is missing, it asks for them with request code 8, and onRequestPermissionsResult resumes the
 * same dispatch once the user answers. The dispatch shows the interstitial when one is loaded and
 * leaves navigation to the ad's close callback, which reads the same code. Otherwise it starts a
 * new ad load and opens the screen at once. A banner ad is also loaded when the screen is created.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pririrel.earthmaps.gps.routefinder.travelnavigation.compass.CompassActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * ButterKnife fills these ten image buttons through MainActivity_ViewBinding, which assigns
     * the fields directly from the same package, so they must not be private; every one of them
     * also routes its click to onViewClicked.
     */
    @BindView(R.id.current_loc)
    ImageView current_loc;
    @BindView(R.id.route_finder)
    ImageView route_finder;
    @BindView(R.id.voice_nav)
    ImageView voice_nav;
    @BindView(R.id.navigation)
    ImageView navigation;
    @BindView(R.id.nearby)
    ImageView nearby;
    @BindView(R.id.traffic)
    ImageView traffic;
    @BindView(R.id.compass)
    ImageView compass;
    @BindView(R.id.street)
    ImageView street;
    @BindView(R.id.more_apps)
    ImageView more_apps;
    @BindView(R.id.privacy)
    ImageView privacy;

    /**
     * Used only by the branches for codes 7, 8 and 9 to hold their launch intent; the other
     * branches declare local intents of their own.
     */
    Intent intent;

    /**
     * Outcome of the last permission answer, starting true; onRequestPermissionsResult sets it and
     * reads it straight after.
     */
    boolean allPermsGranted = true;

    /**
     * Code of the screen the user picked, written by onViewClicked before any permission check or
     * ad, and read later by requestPermissions, onRequestPermissionsResult and onAdClosed. Being
     * static, it is shared by all instances and keeps its value across recreation of the activity
     * within the same process. Buttons store 0 for LocateMobile_Activity, 1 route_finder, 2
     * Voice_Navigation_Activity, 3 NavigationActivity, 4 nearby, 7 LiveMapActivity, 8
     * StreetViewActivity and 9 CompassActivity.
     */
    static int activity;

    /**
     * Created in onCreate; a tap shows it only when isLoaded() reports a finished load, and every
     * other path asks it to load another ad.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Sets up the screen in a fixed order: orientation, layout, view binding, then ads. The button
     * handlers rely on mInterstitialAd being created here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26 and later the orientation is left to the system; on older versions the screen
        // is locked to portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, because MainActivity_ViewBinding looks the
        // buttons up in the window's view tree and fails if one is absent.
        ButterKnife.bind(this);

        // The banner is loaded once with a default request; nothing in this class reloads it.
        AdView mAdView = findViewById(R.id.banner_ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id is read from a string resource and has to be set before the first loadAd
        // call below.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstatial_id));

        // Starts loading the first interstitial so that one may be ready by the time a button is
        // tapped.
        requestNewInterstitial();

        // Only the close event is handled. After the user dismisses the ad, the listener loads the
        // next ad and then opens the screen chosen by the static activity code, so navigation
        // waits until the ad is gone.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                requestNewInterstitial();
                // Same mapping as the dispatch in requestPermissions. For example, a compass tap
                // stores 9, and closing the ad lands in case 9 and starts CompassActivity. Cases 0
                // to 4 add the "sender" extra; cases 7 to 9 send none.
                switch (activity){
                    case 0:
                        Intent intent = new Intent(MainActivity.this, LocateMobile_Activity.class);
                        intent.putExtra("sender","locationfinder");
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(MainActivity.this, route_finder.class);
                        intent1.putExtra("sender","locationfinder");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(MainActivity.this, Voice_Navigation_Activity.class);
                        intent2.putExtra("sender","locationfinder");
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(MainActivity.this, NavigationActivity.class);
                        intent3.putExtra("sender","locationfinder");
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(MainActivity.this, nearby.class);
                        intent4.putExtra("sender","locationfinder");
                        startActivity(intent4);
                        break;
                    // Cases 5 and 6 open web addresses with ACTION_VIEW, so whichever handler the
                    // device has for the link is started rather than a screen of this app.
                    case 5:
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                        }
                        break;
                    case 6:
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.docx")));
                        } catch (final android.content.ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.docx")));
                        }
                        break;
                    case 7:
                        Intent intent7 = new Intent(MainActivity.this, LiveMapActivity.class);
                        startActivity(intent7);
                        break;
                    case 8:
                        Intent intent8 = new Intent(MainActivity.this, StreetViewActivity.class);
                        startActivity(intent8);
                        break;
                    case 9:
                        Intent intent9 = new Intent(MainActivity.this, CompassActivity.class);
                        startActivity(intent9);
                        break;
                }
            }
        });
    }


    /**
     * One handler serves all ten buttons, wired in MainActivity_ViewBinding. Screen buttons store
     * their code and go through the permission and ad path, while more_apps and privacy open their
     * web pages at once, with no permission check and no ad.
     */
    @OnClick({R.id.current_loc, R.id.route_finder, R.id.voice_nav, R.id.navigation, R.id.nearby, R.id.traffic, R.id.compass, R.id.street, R.id.more_apps, R.id.privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.current_loc:
                activity = 0;
                requestPermissions();
                break;
            case R.id.route_finder:
                activity = 1;
                requestPermissions();
                break;
            case R.id.voice_nav:
                activity = 2;
                requestPermissions();
                break;
            case R.id.navigation:
                activity = 3;
                requestPermissions();
                break;
            case R.id.nearby:
                activity = 4;
                requestPermissions();
                break;
            // Codes do not follow button order: traffic stores 7, compass 9 and street 8, matching
            // the case numbers of the dispatch switches.
            case R.id.traffic:
                activity = 7;
                requestPermissions();
                break;
            case R.id.compass:
                activity = 9;
                requestPermissions();
                break;
            case R.id.street:
                activity = 8;
                requestPermissions();
                break;
            // Opens the web link directly through ACTION_VIEW and leaves the stored activity code
            // unchanged.
            case R.id.more_apps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                }
                break;
            case R.id.privacy:
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.docx")));
                }
                catch (final android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.docx")));
                }

                break;
        }
    }

    /**
     * Back ends this activity by calling finish() directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Checks fine and coarse location, internet and audio recording. Only when all four are
     * granted does it dispatch on the static activity code. Otherwise it asks for all four and
     * returns, leaving onRequestPermissionsResult to finish the job.
     */
    private void requestPermissions() {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // Every case follows one pattern. If an interstitial is loaded, it is shown and
                // onAdClosed opens the screen. Otherwise a new ad load starts and the screen opens
                // now, so a missing ad never holds the user up.
                switch (activity){
                    case 0:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            Intent intent = new Intent(this, LocateMobile_Activity.class);
                            intent.putExtra("sender","locationfinder");
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            Intent intent = new Intent(this, route_finder.class);
                            intent.putExtra("sender","locationfinder");
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            Intent intent = new Intent(this, Voice_Navigation_Activity.class);
                            intent.putExtra("sender","locationfinder");
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            Intent intent = new Intent(this, NavigationActivity.class);
                            intent.putExtra("sender","locationfinder");
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            Intent intent = new Intent(this, nearby.class);
                            intent.putExtra("sender","locationfinder");
                            startActivity(intent);
                        }
                        break;
                    // Cases 5 and 6 open web links after the ad path, in the same way as the
                    // more_apps and privacy buttons do.
                    case 5:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                            }
                        }
                        break;
                    case 6:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.docx")));
                            } catch (final android.content.ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.docx")));
                            }
                        }
                                break;
                    case 7:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            intent = new Intent(this, LiveMapActivity.class);
                            startActivity(intent);
                        }
                                break;
                    case 8:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            intent = new Intent(this, StreetViewActivity.class);
                            startActivity(intent);
                        }
                                break;
                    case 9:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            intent = new Intent(this, CompassActivity.class);
                            startActivity(intent);
                        }
                                break;
                }
            } else {
                // Request code 8 must match the check in onRequestPermissionsResult, which picks
                // up the dispatch once the user answers.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO}, 8);
            }
    }

    /**
     * Called by the system with the user's answer; results carrying any other request code are
     * ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 8) {
            // Scans the results and stops at the first denial. With results GRANTED, GRANTED,
            // DENIED, GRANTED, the flag goes true, true, then false, and the loop exits. An empty
            // array leaves the flag at its previous value.
            for (int permissionGranted : grantResults){

                // a denied result opens nothing: the screen opens only when all are granted
                if (permissionGranted == PackageManager.PERMISSION_DENIED){
                    allPermsGranted = false;
                    break;
                }
                else allPermsGranted = true;

            }
            // Runs the same ad-or-open dispatch as requestPermissions, without checking the
            // permissions again.
            if(allPermsGranted) {
                switch (activity){
                    case 0:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            Intent intent = new Intent(this, LocateMobile_Activity.class);
                            intent.putExtra("sender","locationfinder");
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            Intent intent = new Intent(this, route_finder.class);
                            intent.putExtra("sender","locationfinder");
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            Intent intent = new Intent(this, Voice_Navigation_Activity.class);
                            intent.putExtra("sender","locationfinder");
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            Intent intent = new Intent(this, NavigationActivity.class);
                            intent.putExtra("sender","locationfinder");
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            Intent intent = new Intent(this, nearby.class);
                            intent.putExtra("sender","locationfinder");
                            startActivity(intent);
                        }
                        break;
                    case 5:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                            }
                        }
                        break;
                    case 6:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.docx")));
                            } catch (final android.content.ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.docx")));
                            }
                        }
                        break;
                    case 7:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            intent = new Intent(this, LiveMapActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 8:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            intent = new Intent(this, StreetViewActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 9:
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }
                        else {
                            requestNewInterstitial();
                            intent = new Intent(this, CompassActivity.class);
                            startActivity(intent);
                        }
                        break;
                }

            }
        }
    }

    /**
     * Builds a fresh default AdRequest and starts an asynchronous load into mInterstitialAd. It is
     * called at start-up, after each close and whenever a screen opens without an ad, so a later
     * tap can find an ad ready.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
