package app.listeners;

import com.galvador.decibelmeter.activities.ChangeLanguageActivity;

import d.c.b.a.a.a0.a;
import d.c.b.a.a.a0.b_2;
import d.c.b.a.a.m;

/**
 * load callback that stores the loaded interstitial ad in the change language screen (activity),
 * or clears it when loading fails
 */
public class ChangeLanguageAdListener extends b_2 {

    public final ChangeLanguageActivity activity;

    public ChangeLanguageAdListener(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object o) {
        // The cast assumes the loader always delivers this ad type; any other type throws
        // ClassCastException.
        this.activity.interstitialAd = (a) o;
    }

    @Override
    public void a(m adError) {
        // A null ad makes the language click go straight to the main screen.
        this.activity.interstitialAd = null;
    }
}
