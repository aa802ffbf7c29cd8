/*
 * Settings screen that toggles two stored flags, "TIMER" and "SCREEN_ON", and links to a market:
 * search, rating, the privacy policy and the language picker, with a banner at the bottom.
 * onCreate fetches LanguagePreferences and seeds both boolean fields and both checkboxes from it.
 * It then registers this activity as the click handler for six row layouts and gives each checkbox
 * its own listener. Row and checkbox handlers flip the same field, mirror it into the checkbox and
 * write it through LanguagePreferences.editor, so field, checkbox and stored value stay in step
 * whichever is tapped.
 */
package com.galvador.decibelmeter.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import c.b.c.j;

import com.galvador.decibelmeter.R;

import app.listeners.SettingBannerListener;
import app.preferences.LanguagePreferences;

import d.c.b.a.a.f;
import d.c.b.a.a.g;
import d.c.b.a.a.i;

public class SettingActivity extends j implements View.OnClickListener {

    public LanguagePreferences preferences;
    public CheckBox screenOnCheckBox;
    public CheckBox measureTimeCheckBox;
    public i bannerAd;
    /**
     * Local copies of the stored flags. They must match what was loaded because each toggle
     * computes its new value by negating the field rather than reading the checkbox.
     */
    public boolean timerEnabled = false;
    public boolean screenOnEnabled = false;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id not listed falls through and does nothing.
        switch (view.getId()) {
            case R.id.layoutMeasureTime:
                timerEnabled = !timerEnabled;
                measureTimeCheckBox.setChecked(timerEnabled);
                // Each toggle is written right away with apply(), so leaving the screen needs no
                // separate save step.
                LanguagePreferences.editor.putBoolean("TIMER", timerEnabled);
                LanguagePreferences.editor.apply();
                break;
            case R.id.layoutScreenOn:
                screenOnEnabled = !screenOnEnabled;
                screenOnCheckBox.setChecked(screenOnEnabled);
                LanguagePreferences.editor.putBoolean("SCREEN_ON", screenOnEnabled);
                LanguagePreferences.editor.apply();
                break;
            case R.id.layoutMoreApps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Developer")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layoutRateUs:
                d.c.b.b.a.q(SettingActivity.this);
                break;
            case R.id.layoutPolicy:
                Intent intent = new Intent(SettingActivity.this, PrivacyPolicyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.layoutChangeLang:
                Intent intent2 = new Intent(SettingActivity.this, ChangeLanguageActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                // finish() removes Settings from the back stack, so going back from the language
                // screen does not return here.
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Fetched before any handler is registered, although the handlers write through the static
        // LanguagePreferences.editor rather than through this instance.
        preferences = LanguagePreferences.getInstance(this);

        LinearLayout layoutScreenOn = findViewById(R.id.layoutScreenOn);
        LinearLayout layoutMeasureTime = findViewById(R.id.layoutMeasureTime);
        LinearLayout layoutMoreApps = findViewById(R.id.layoutMoreApps);
        LinearLayout layoutRateUs = findViewById(R.id.layoutRateUs);
        LinearLayout layoutPolicy = findViewById(R.id.layoutPolicy);
        LinearLayout layoutChangeLang = findViewById(R.id.layoutChangeLang);

        layoutMeasureTime.setOnClickListener(SettingActivity.this);
        layoutScreenOn.setOnClickListener(SettingActivity.this);
        layoutMoreApps.setOnClickListener(SettingActivity.this);
        layoutRateUs.setOnClickListener(SettingActivity.this);
        layoutPolicy.setOnClickListener(SettingActivity.this);
        layoutChangeLang.setOnClickListener(SettingActivity.this);

        screenOnCheckBox = findViewById(R.id.checkboxScreenOn);
        measureTimeCheckBox = findViewById(R.id.checkboxMeasureTime);

        measureTimeCheckBox.setChecked(preferences.isTimerEnabled());
        screenOnCheckBox.setChecked(preferences.isScreenOnEnabled());
        // The fields are seeded from the same getters as the checkboxes, so the first toggle
        // negates the stored value, e.g. stored false shows unchecked and one tap writes true.
        timerEnabled = preferences.isTimerEnabled();
        screenOnEnabled = preferences.isScreenOnEnabled();
        // A tap on the checkbox toggles its checked state before this listener runs. setChecked
        // then forces it to the new field value, which keeps both equal.
        screenOnCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenOnEnabled = !screenOnEnabled;
                screenOnCheckBox.setChecked(screenOnEnabled);
                LanguagePreferences.editor.putBoolean("SCREEN_ON", screenOnEnabled);
                LanguagePreferences.editor.apply();
            }
        });

        measureTimeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerEnabled = !timerEnabled;
                measureTimeCheckBox.setChecked(timerEnabled);
                LanguagePreferences.editor.putBoolean("TIMER", timerEnabled);
                LanguagePreferences.editor.apply();
            }
        });

        LinearLayout adContainer = findViewById(R.id.layoutAdContainerSetting);
        bannerAd = new i(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad));
        adContainer.addView(bannerAd);

        f bannerRequest = new f(new f.a());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp from the screen pixels and density, truncated, e.g. 1080 px at density 3.0
        // gives 360.
        int adWidth = (int) (widthPixels / density);
        g adSize = g.a(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.a(bannerRequest);

        bannerAd.setAdListener(new SettingBannerListener(this));
    }
}
