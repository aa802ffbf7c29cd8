/*
 * Robolectric tests of the settings, privacy policy and language screens. Flags and the chosen
 * language are stored in the preferences file through LanguagePreferences, so a second activity in
 * the same test sees what the first saved, while Robolectric gives each test a fresh file, which
 * is why each test's flags start false.
 */
package com.galvador.decibelmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvador.decibelmeter.activities.ChangeLanguageActivity;
import com.galvador.decibelmeter.activities.MainActivity;
import com.galvador.decibelmeter.activities.PrivacyPolicyActivity;
import com.galvador.decibelmeter.activities.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.preferences.LanguagePreferences;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void settingsRowsAndCheckboxesFlipAndSaveTheirFlags() {
        SettingActivity settings = settings();
        assertFalse(settings.preferences.isScreenOnEnabled());
        // Clicking the row flips the checkbox and saves in one step, like clicking the checkbox
        // itself.
        settings.findViewById(R.id.layoutScreenOn).performClick();
        assertTrue(settings.screenOnCheckBox.isChecked());
        assertTrue(settings.preferences.isScreenOnEnabled());
        settings.findViewById(R.id.layoutMeasureTime).performClick();
        // The row click and two checkbox clicks are three flips from false, leaving the timer on.
        settings.measureTimeCheckBox.performClick();
        settings.measureTimeCheckBox.performClick();
        assertTrue(settings.measureTimeCheckBox.isChecked());
        assertTrue(settings.preferences.isTimerEnabled());
        settings.screenOnCheckBox.performClick();
        assertFalse(settings.preferences.isScreenOnEnabled());

        // A new settings screen must load both flags back from the file, not from the first
        // screen's views.
        SettingActivity again = settings();
        assertFalse(((CheckBox) again.findViewById(R.id.checkboxScreenOn)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkboxMeasureTime)).isChecked());
        again.findViewById(R.id.layoutMeasureTime).performClick();
        // The row flips the loaded true back to false and saves it.
        assertFalse(again.preferences.isTimerEnabled());
    }

    @Test
    public void settingsOpenThePolicyAndTheLanguages() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.layoutPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.layoutChangeLang).performClick();
        assertEquals(ChangeLanguageActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // At least one of the two starts finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPolicyShowsTheBundledPageAndKeepsLinksAndBackInside() throws Exception {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ShadowWebView web = shadowOf(policy.webView);
        String page = "file:///android_asset/privacy_policy.html";
        assertEquals(page, web.getLastLoadedUrl());
        // The bundled page must contain links, so the in-page link handling checked below matters
        // for real content.
        String html = new String(policy.getAssets().open("privacy_policy.html").readAllBytes(), "UTF-8");
        assertTrue(html.contains("href="));
        assertEquals(View.VISIBLE, policy.progressBar.getVisibility());
        // The spinner stays until the WebView client reports the page finished.
        web.getWebViewClient().onPageFinished(policy.webView, page);
        assertEquals(View.GONE, policy.progressBar.getVisibility());

        // Returning true after loading the URL itself keeps links inside this WebView rather than
        // handing them to another app.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(policy.webView, page + "#contact"));
        assertEquals(page + "#contact", web.getLastLoadedUrl());
        web.setCanGoBack(true);
        // Back is consumed and steps back in the page history while there is history.
        assertTrue(policy.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        policy.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Without history the key press does not call goBack again, so the count stays 1.
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void languageTapSavesItSetsTheLocaleAndOpensTheMainScreenAfterTheAd() {
        // Opening settings is what sets LanguagePreferences.editor, so the static editor exists
        // before the test writes to it.
        settings();
        LanguagePreferences.editor.putString("LANGUAGE", "French").apply();
        ChangeLanguageActivity language = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        assertTrue(language.getActionBar().isShowing());
        ViewGroup list = language.findViewById(R.id.recyclerViewLanguage);
        assertEquals(8, list.getChildCount());
        for (int n = 0; n < 8; n++) {
            View row = list.getChildAt(n);
            String name = ((TextView) row.findViewById(R.id.tvLanguage)).getText().toString();
            // Only the saved language's row shows the tick.
            assertEquals(name.equals("French"), row.findViewById(R.id.imgTick).getVisibility() == View.VISIBLE);
        }

        // The third row is Spanish, saved by name and applied as the locale code es.
        list.getChildAt(2).performClick();
        assertEquals("Spanish", LanguagePreferences.sharedPreferences.getString("LANGUAGE", null));
        assertEquals("es", language.getResources().getConfiguration().locale.getLanguage());
        // The main screen opens only after idling, once the ad step in front of it has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(language.isFinishing());
    }
}
