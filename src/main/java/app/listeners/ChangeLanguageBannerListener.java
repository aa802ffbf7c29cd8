package app.listeners;

import android.view.View;

import com.galvador.decibelmeter.activities.ChangeLanguageActivity;

import d.c.b.a.a.c_2;
import d.c.b.a.a.m;

/**
 * ad listener that hides the banner of the change language screen (activity) on failure
 * and shows it once loaded
 */
public class ChangeLanguageBannerListener extends c_2 {

    public final ChangeLanguageActivity activity;

    public ChangeLanguageBannerListener(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    /**
     * Load failure: GONE collapses the banner so it takes no layout space.
     */
    @Override
    public void c(m adError) {
        this.activity.bannerAd.setVisibility(View.GONE);
    }

    /**
     * Made visible only once an ad has loaded.
     */
    @Override
    public void f() {
        this.activity.bannerAd.setVisibility(View.VISIBLE);
    }
}
