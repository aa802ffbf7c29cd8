/*
 * Robolectric tests of the main screen and of behavior every screen shares: the app open manager
 * set up by the application, the microphone permission before the meter, an interstitial in front
 * of the meter and settings, store links, and banners that hide when loading fails. Ads load and
 * are dismissed through tasks on the main looper, so the helpers drain it before reading which
 * activity was started.
 */
package com.galvador.decibelmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.galvador.decibelmeter.activities.ChangeLanguageActivity;
import com.galvador.decibelmeter.activities.MainActivity;
import com.galvador.decibelmeter.activities.PrivacyPolicyActivity;
import com.galvador.decibelmeter.activities.SettingActivity;
import com.galvador.decibelmeter.activities.SoundMeterActivity;
import com.galvador.decibelmeter.utils.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import d.c.b.a.a.f;
import d.c.b.a.a.i;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One array serves both to grant the permission on the shadow application and as the
     * permissions argument of results.
     */
    private static final String[] RECORD = {Manifest.permission.RECORD_AUDIO};

    private static MainActivity open() {
        // setup() takes the activity through create, start and resume, so the manager's
        // onActivityStarted runs for it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity activity) {
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Store links carry a URI but no component, so their data string is returned; null means
        // nothing has started.
        return next == null ? null : next.getComponent() == null ? next.getDataString()
                : next.getComponent().getClassName();
    }

    @Test
    public void startShowsToolbarBannerAndButtonsAndTheAppOpenAd() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // Reads the platform's private callback list; the manager is taken as the first callback
        // the application registered.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        AppOpenManager manager = (AppOpenManager) callbacks.get(0);
        idle();
        // After idling the first load has succeeded, so an object is present before any activity
        // starts.
        Object loaded = manager.appOpenAd;
        assertNotNull(loaded);

        MainActivity main = open();
        idle();
        // shown over the main screen, then the next one loaded
        assertNotSame(loaded, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
        assertEquals(main.getString(R.string.app_name), main.getActionBar().getTitle());
        assertTrue(main.findViewById(R.id.toolbar_main).isShown());
        assertEquals(View.VISIBLE, main.bannerAd.getVisibility());
        for (View button : new View[]{main.noiseMeterButton, main.settingButton, main.moreAppsButton, main.rateUsButton}) {
            assertTrue(button.isShown());
        }
    }

    @Test
    public void noiseMeterAsksForTheMicrophoneAndOpensOnceGranted() {
        MainActivity main = open();
        main.noiseMeterButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // 120 is the code onRequestPermissionsResult must match; the next test shows that 121 is
        // ignored.
        assertEquals(120, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Nothing opens while the request is unanswered.
        assertNull(started(main));

        // Robolectric does not answer permission requests, so the test grants the permission and
        // then delivers the result by hand.
        shadowOf(main.getApplication()).grantPermissions(RECORD);
        main.onRequestPermissionsResult(120, RECORD, new int[]{PackageManager.PERMISSION_GRANTED});
        // through the loaded interstitial and its dismissal
        assertEquals(SoundMeterActivity.class.getName(), started(main));
    }

    @Test
    public void permissionResultOpensNothingWhenDeniedOrForAnotherRequest() {
        MainActivity main = open();
        main.onRequestPermissionsResult(120, RECORD, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(started(main));
        main.onRequestPermissionsResult(121, RECORD, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(started(main));
        // Empty arrays, as Android gives for an interrupted request, must not be read as a grant.
        main.onRequestPermissionsResult(120, new String[0], new int[0]);
        assertNull(started(main));
    }

    @Test
    public void noiseMeterWithThePermissionOpensStraightAwayWithoutAnAd() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(RECORD);
        MainActivity main = open();
        // Clearing the interstitial makes the click act as if none had loaded yet.
        main.interstitialAd = null;
        main.noiseMeterButton.performClick();
        assertNull(shadowOf(main).getLastRequestedPermission());
        // Checked without idling: with no interstitial the start is immediate.
        assertEquals(SoundMeterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idle();
        // Idling leaves a new interstitial in place after the direct start.
        assertNotNull(main.interstitialAd);
    }

    @Test
    public void settingsOpenAtOnceWithoutAnAdAndAfterItsDismissalWithOne() {
        MainActivity main = open();
        main.interstitialAd = null;
        main.settingButton.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idle();
        assertNotNull(main.interstitialAd);

        main.settingButton.performClick();
        // With an interstitial loaded, the click starts nothing at once; settings open only once
        // idling runs past the ad's dismissal.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(SettingActivity.class.getName(), started(main));
    }

    @Test
    public void moreAppsAndRateUsOpenTheStoreFromMainAndSettings() {
        String search = "market://search?q=pub:Example+Developer";
        String page = "market://details?id=com.galvador.decibelmeter";
        MainActivity main = open();
        main.moreAppsButton.performClick();
        assertEquals(search, started(main));
        main.rateUsButton.performClick();
        assertEquals(page, started(main));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layoutMoreApps).performClick();
        assertEquals(search, started(settings));
        settings.findViewById(R.id.layoutRateUs).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(page, rate.getDataString());
    }

    @Test
    public void storeLinksWithNoStoreAppLeaveTheScreensOpen() {
        // checkActivities makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, as on a device without a store app; reaching the asserts shows all
        // four clicks caught it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = open();
        main.moreAppsButton.performClick();
        main.rateUsButton.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layoutMoreApps).performClick();
        settings.findViewById(R.id.layoutRateUs).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void everyScreensBannerShowsOnceLoadedAndGoesWhenLoadingFails() {
        MainActivity main = open();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ChangeLanguageActivity language = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        SoundMeterActivity meter = Robolectric.buildActivity(SoundMeterActivity.class).setup().get();
        // One idle lets all five banners finish their first load before any is checked.
        idle();
        // The meter screen names its banner adView; the other screens name it bannerAd.
        for (i banner : new i[]{main.bannerAd, settings.bannerAd, policy.bannerAd, language.bannerAd, meter.adView}) {
            assertEquals(View.VISIBLE, banner.getVisibility());
            banner.setAdUnitId("");
            // Reloads with a new f after the unit id is cleared; the failing load is what must set
            // the banner GONE.
            banner.a(new f(new f.a()));
            idle();
            assertEquals(View.GONE, banner.getVisibility());
        }
    }
}
