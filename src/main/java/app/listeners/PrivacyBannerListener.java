package app.listeners;

import android.view.View;

import com.galvador.decibelmeter.activities.PrivacyPolicyActivity;

import d.c.b.a.a.c_2;
import d.c.b.a.a.m;

/**
 * banner listener attached to the banner ad in the privacy policy activity (screen)
 */
public class PrivacyBannerListener extends c_2 {

    public final PrivacyPolicyActivity activity;

    public PrivacyBannerListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    /**
     * Load failure: GONE hides the banner and frees its layout space.
     */
    @Override
    public void c(m adError) {
        this.activity.bannerAd.setVisibility(View.GONE);
    }

    /**
     * The banner becomes visible once an ad has loaded.
     */
    @Override
    public void f() {
        this.activity.bannerAd.setVisibility(View.VISIBLE);
    }

}
