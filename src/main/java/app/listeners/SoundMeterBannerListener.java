package app.listeners;

import android.view.View;

import com.galvador.decibelmeter.activities.SoundMeterActivity;

import d.c.b.a.a.c_2;
import d.c.b.a.a.m;

/**
 * listener attached to the ad banner in the sound meter activity (screen)
 */
public class SoundMeterBannerListener extends c_2 {

    public final SoundMeterActivity activity;

    public SoundMeterBannerListener(SoundMeterActivity activity) {
        this.activity = activity;
    }

    /**
     * Load failure: this screen's banner field is adView, and GONE frees its space.
     */
    @Override
    public void c(m adError) {
        this.activity.adView.setVisibility(View.GONE);
    }

    /**
     * Visible once an ad has loaded.
     */
    @Override
    public void f() {
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
