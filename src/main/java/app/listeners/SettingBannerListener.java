/*
 * Shows or hides the bannerAd of SettingActivity. c, given an m error, sets it to GONE, and f sets
 * it to VISIBLE.
 */
package app.listeners;

import android.view.View;

import com.galvador.decibelmeter.activities.SettingActivity;

import d.c.b.a.a.c_2;
import d.c.b.a.a.m;

/**
 * banner listener attached to the ad banner in the settings activity
 */
public class SettingBannerListener extends c_2 {

    public final SettingActivity activity;

    public SettingBannerListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(m adError) {
        // GONE, rather than INVISIBLE, so the layout keeps no empty space where the banner was.
        this.activity.bannerAd.setVisibility(View.GONE);
    }

    @Override
    public void f() {
        this.activity.bannerAd.setVisibility(View.VISIBLE);
    }
}
