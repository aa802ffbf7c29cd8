/*
 * Home screen that shows a banner and keeps at most one loaded interstitial in interstitialAd. The
 * noise meter button goes through RecordPermissionListener, and settings and the sound meter open
 * either directly or from a callback attached to the held interstitial. More apps opens a market:
 * URI, and rate us calls d.c.b.b.a.q. The fields interstitialAd and adRequest are shared by
 * loadInterstitialAd, resetAds, the settings handler and launchSoundMeter; each path that opens a
 * screen clears them and then starts a fresh load. launchSoundMeter is reached when
 * onRequestPermissionsResult sees request code 120 granted.
 */
package com.galvador.decibelmeter.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import c.b.c.j;

import com.galvador.decibelmeter.R;

import app.listeners.MainBannerListener;
import app.listeners.RecordPermissionListener;

import d.c.b.a.a.a0.a;
import d.c.b.a.a.a0.b_2;
import d.c.b.a.a.f;
import d.c.b.a.a.g;
import d.c.b.a.a.i;
import d.c.b.a.a.l;
import d.c.b.a.a.m;

public class MainActivity extends j {

    public static final int INITIAL_VALUE = 0;
    public LinearLayout noiseMeterButton;
    public LinearLayout settingButton;
    public LinearLayout moreAppsButton;
    public LinearLayout rateUsButton;
    public a interstitialAd;
    public i bannerAd;
    public f adRequest;

    /**
     * Builds a new request and starts a load whose result goes to the anonymous callback. The
     * callback stores the loaded object, cast to a, as interstitialAd on success and sets the
     * field to null on error, so the field stays null until a load succeeds.
     */
    public final void loadInterstitialAd() {
        adRequest = new f(new f.a());
        a.a(MainActivity.this, getString(R.string.interstitial_ad), adRequest, new b_2() {
            @Override
            public void b(Object loadedAd) {
                MainActivity.this.interstitialAd = (a) loadedAd;
            }

            @Override
            public void a(m loadAdError) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        y().x(toolbar);

        LinearLayout adContainer = findViewById(R.id.layoutAdContainerMain);
        bannerAd = new i(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad));
        adContainer.addView(bannerAd);

        f bannerRequest = new f(new f.a());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Screen width in dp, truncated, e.g. 1440 px at density 3.5 gives 411.
        int adWidth = (int) (widthPixels / density);
        g adSize = g.a(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.a(bannerRequest);

        bannerAd.setAdListener(new MainBannerListener(this));

        loadInterstitialAd();

        noiseMeterButton = findViewById(R.id.btnNoiseMeter);
        settingButton = findViewById(R.id.btnSetting);
        moreAppsButton = findViewById(R.id.btnMoreApps);
        rateUsButton = findViewById(R.id.btnRateUs);

        noiseMeterButton.setOnClickListener(new RecordPermissionListener(MainActivity.this));

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an interstitial is held, its d method is called with this activity and
                // Settings is not opened here. Otherwise Settings opens at once, both fields are
                // cleared and a new load starts.
                if (interstitialAd != null) {
                    interstitialAd.d(MainActivity.this);
                } else {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    // With CLEAR_TOP, if a SettingActivity already exists in the task, the
                    // activities above it are finished instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    resetAds();
                    loadInterstitialAd();
                }
                // Checked again after the branch above. When an interstitial was held, a callback
                // is attached whose a() opens Settings, clears both fields and reloads, so in that
                // case navigation happens from the callback.
                if (interstitialAd != null) {
                    interstitialAd.b(new l() {
                        @Override
                        public void a() {
                            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            resetAds();
                            loadInterstitialAd();
                        }
                    });
                }
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles the market: URI, startActivity throws
                // ActivityNotFoundException, which is only logged, so the tap has no visible
                // effect.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Developer")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.c.b.b.a.q(MainActivity.this);
            }
        });
    }

    /**
     * Drops both references. Each navigation path calls loadInterstitialAd right after this, so a
     * fresh request replaces them.
     */
    public final void resetAds() {
        interstitialAd = null;
        adRequest = null;
    }

    /**
     * Follows the same two-step pattern as the settings button, but targets SoundMeterActivity and
     * adds no intent flags.
     */
    public final void launchSoundMeter() {
        if (interstitialAd != null) {
            interstitialAd.d(MainActivity.this);
        } else {
            //The ad was not ready to shown
            startActivity(new Intent(MainActivity.this, SoundMeterActivity.class));
            resetAds();
            loadInterstitialAd();
        }
        if (interstitialAd != null) {
            interstitialAd.b(new l() {
                @Override
                public void a() {
                    Intent intent = new Intent(MainActivity.this, SoundMeterActivity.class);
                    startActivity(intent);
                    resetAds();
                    loadInterstitialAd();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the interstitial and request references when the activity is destroyed; no new
        // load is started here.
        resetAds();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds only for request code 120 with a non-empty result whose first entry is granted.
        // A denial, another code, or the empty arrays of an interrupted request do nothing, and
        // the length check guards the read of index 0.
        if (requestCode == 120 && grantResults.length > INITIAL_VALUE && grantResults[INITIAL_VALUE] == PackageManager.PERMISSION_GRANTED) {
            launchSoundMeter();
        }
    }
}
