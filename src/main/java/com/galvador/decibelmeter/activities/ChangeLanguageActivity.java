/*
 * Shows the names from the languages string array as a vertical list and marks the entry that
 * equals the stored "LANGUAGE" preference as selected, under a toolbar and above a banner whose
 * width follows the screen. onCreate builds the full LanguageItem list first. It then hands that
 * list to a LanguageAdapter, with this activity as the LanguageSelectionHost. It also starts an
 * interstitial load reported to a ChangeLanguageAdListener bound to this activity. onDestroy only
 * drops the interstitial and request references.
 */
package com.galvador.decibelmeter.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.c.j;
import c.p.b.l;

import com.galvador.decibelmeter.R;

import app.dialog.LanguageItem;
import app.language.LanguageAdapter;
import app.listeners.ChangeLanguageAdListener;
import app.listeners.ChangeLanguageBannerListener;
import app.preferences.LanguagePreferences;
import app.preferences.LanguageSelectionHost;

import d.c.b.a.a.a0.a;
import d.c.b.a.a.f;
import d.c.b.a.a.g;
import d.c.b.a.a.i;

import java.util.ArrayList;

public class ChangeLanguageActivity extends j implements LanguageSelectionHost {

    public static final int INITIAL_VALUE = 0;
    public LanguagePreferences preferences;
    public String[] languages;
    public ArrayList<LanguageItem> languageItems;
    public a interstitialAd;
    public f adRequest;
    public i bannerAd;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.tvToolbar)).setText(R.string.str_change_language);
        y().x(toolbar);

        adRequest = new f(new f.a());
        a.a(ChangeLanguageActivity.this, getString(R.string.interstitial_ad), adRequest, new ChangeLanguageAdListener(ChangeLanguageActivity.this));
        preferences = LanguagePreferences.getInstance(this);
        languages = getResources().getStringArray(R.array.languages);

        languageItems = new ArrayList<>();
        for (String value : languages) {
            // The stored value is read on every iteration, with "English" as the fallback when
            // nothing is stored. The match is exact and case-sensitive, so a stored value that is
            // in no array entry leaves every item unselected, and equal duplicates in the array
            // would all be marked.
            boolean isSelected = LanguagePreferences.sharedPreferences.getString("LANGUAGE", "English").equals(value);
            languageItems.add(new LanguageItem(value, isSelected));
        }

        LinearLayout adContainer = findViewById(R.id.layoutAdContainer);
        bannerAd = new i(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad));
        adContainer.addView(bannerAd);

        f bannerRequest = new f(new f.a());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the pixel width to density-independent units and truncates it, e.g. 1080 px at
        // density 2.75 gives 392.7, passed on as 392.
        int adWidth = (int) (widthPixels / density);
        g adSize = g.a(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.a(bannerRequest);

        bannerAd.setAdListener(new ChangeLanguageBannerListener(ChangeLanguageActivity.this));

        RecyclerView recyclerView = findViewById(R.id.recyclerViewLanguage);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        l decoration = new l(this, INITIAL_VALUE);
        recyclerView.g(decoration);
        // This activity is passed twice, once as the context and once as the LanguageSelectionHost
        // argument. The adapter gets the list that the loop above has already filled.
        LanguageAdapter adapter = new LanguageAdapter(this, languageItems, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and clears the held references so they are not kept
        // past this activity.
        interstitialAd = null;
        adRequest = null;
    }
}
