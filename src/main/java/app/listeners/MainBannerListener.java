/*
 * Toggles the bannerAd of MainActivity. c, given an m error, hides it with GONE, and f makes it
 * visible. The activity's bannerAd must be set before either one runs.
 */
package app.listeners;

import android.view.View;

import com.galvador.decibelmeter.activities.MainActivity;

import d.c.b.a.a.c_2;
import d.c.b.a.a.m;

/**
 * listener attached to the banner ad in the main activity (screen)
 */
public class MainBannerListener extends c_2 {

    public final MainActivity activity;

    public MainBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(m adError) {
        this.activity.bannerAd.setVisibility(View.GONE);
    }

    @Override
    public void f() {
        this.activity.bannerAd.setVisibility(View.VISIBLE);
    }
}
