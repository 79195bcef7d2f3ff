/*
 * Wires MainActivity to its layout for ButterKnife. The constructor finds each of the ten image
 * buttons, stores it in the matching MainActivity field and attaches a click listener that
 * forwards to onViewClicked. It also keeps its own reference to each clicked view, so unbind can
 * later detach the listeners and clear the activity's fields. ButterKnife.bind(this) in
 * MainActivity creates an instance of this class, which must happen on the UI thread after the
 * layout is set.
 */
package com.pririrel.earthmaps.gps.routefinder.travelnavigation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which marks this binding as spent.
     */
    private MainActivity target;

    /**
     * Each view is kept here only so that unbind can remove its click listener; the activity's own
     * fields are cleared separately.
     */
    private View currentLocClick;
    private View routeFinderClick;
    private View voiceNavClick;
    private View navigationClick;
    private View nearbyClick;
    private View trafficClick;
    private View compassClick;
    private View streetClick;
    private View moreAppsClick;
    private View privacyClick;

    /**
     * Uses the window's decor view as the search root, so the whole hierarchy set by
     * setContentView is searched.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each id goes through the same three steps: find the view, cast it and store it in the
     * activity field, then attach the click forwarder. findRequiredView throws
     * IllegalStateException, naming the field and method from the given text, if the id is absent
     * from source. castView throws if the view is not an ImageView.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.current_loc, "field 'current_loc' and method 'onViewClicked'");
        target.current_loc = Utils.castView(view, R.id.current_loc, "field 'current_loc'", ImageView.class);
        currentLocClick = view;
        // DebouncingOnClickListener ignores clicks arriving in rapid succession before the first
        // is handled. The clicked view is passed on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.route_finder, "field 'route_finder' and method 'onViewClicked'");
        target.route_finder = Utils.castView(view, R.id.route_finder, "field 'route_finder'", ImageView.class);
        routeFinderClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.voice_nav, "field 'voice_nav' and method 'onViewClicked'");
        target.voice_nav = Utils.castView(view, R.id.voice_nav, "field 'voice_nav'", ImageView.class);
        voiceNavClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onViewClicked'");
        target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", ImageView.class);
        navigationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.nearby, "field 'nearby' and method 'onViewClicked'");
        target.nearby = Utils.castView(view, R.id.nearby, "field 'nearby'", ImageView.class);
        nearbyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.traffic, "field 'traffic' and method 'onViewClicked'");
        target.traffic = Utils.castView(view, R.id.traffic, "field 'traffic'", ImageView.class);
        trafficClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.compass, "field 'compass' and method 'onViewClicked'");
        target.compass = Utils.castView(view, R.id.compass, "field 'compass'", ImageView.class);
        compassClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.street, "field 'street' and method 'onViewClicked'");
        target.street = Utils.castView(view, R.id.street, "field 'street'", ImageView.class);
        streetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.more_apps, "field 'more_apps' and method 'onViewClicked'");
        target.more_apps = Utils.castView(view, R.id.more_apps, "field 'more_apps'", ImageView.class);
        moreAppsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onViewClicked'");
        target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", ImageView.class);
        privacyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Must run at most once: a second call finds target null and throws. It first nulls the
     * activity's view fields, then detaches and drops every listener. Subclasses overriding it
     * must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.current_loc = null;
        target.route_finder = null;
        target.voice_nav = null;
        target.navigation = null;
        target.nearby = null;
        target.traffic = null;
        target.compass = null;
        target.street = null;
        target.more_apps = null;
        target.privacy = null;

        // Removing each listener also drops its captured reference to the activity, so the views
        // no longer keep it reachable.
        currentLocClick.setOnClickListener(null);
        currentLocClick = null;
        routeFinderClick.setOnClickListener(null);
        routeFinderClick = null;
        voiceNavClick.setOnClickListener(null);
        voiceNavClick = null;
        navigationClick.setOnClickListener(null);
        navigationClick = null;
        nearbyClick.setOnClickListener(null);
        nearbyClick = null;
        trafficClick.setOnClickListener(null);
        trafficClick = null;
        compassClick.setOnClickListener(null);
        compassClick = null;
        streetClick.setOnClickListener(null);
        streetClick = null;
        moreAppsClick.setOnClickListener(null);
        moreAppsClick = null;
        privacyClick.setOnClickListener(null);
        privacyClick = null;
    }
}
