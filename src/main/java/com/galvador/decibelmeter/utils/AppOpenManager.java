/*
 * Registers for lifecycle callbacks and starts a load as soon as it is built; the load's b
 * callback fills appOpenAd, and onActivityStarted takes that object, clears the field, calls d
 * with the starting activity and attaches an l whose a starts the next load. Only
 * onActivityStarted does anything; the other callbacks are empty.
 */
package com.galvador.decibelmeter.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galvador.decibelmeter.R;

import d.c.b.a.a.a0.a;
import d.c.b.a.a.a0.b_2;
import d.c.b.a.a.f;
import d.c.b.a.a.l;

/**
 * Keeps one app-open ad loading and shows it over the next activity that starts; once that ad is
 * dismissed the next one loads.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public final Application application;
    public a appOpenAd;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    /**
     * appOpenAd stays null until the success callback stores the result; a failure leaves it null.
     */
    public final void loadAd() {
        a.a(application, application.getString(R.string.app_open_ad), new f(new f.a()), new b_2() {
            @Override
            public void b(Object loadedAd) {
                appOpenAd = (a) loadedAd;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An activity that starts before a load succeeds is skipped and is never shown this object
        // later.
        if (appOpenAd == null) {
            return;
        }
        // An ad is shown once: it is cleared here and its dismissal loads the next one.
        a ad = appOpenAd;
        appOpenAd = null;
        ad.d(activity);
        // The next load starts only from this callback, so if it never fires appOpenAd stays null
        // for every later activity.
        ad.b(new l() {
            @Override
            public void a() {
                loadAd();
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
