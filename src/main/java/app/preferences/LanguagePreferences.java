/*
 * Keeps one lazily created instance but rebinds the static reader and editor on every getInstance
 * call, so the getters and any caller writing through editor use the preferences file reached from
 * the latest context passed.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings: LANGUAGE, TIMER and SCREEN_ON. Callers read and write through the
 * static sharedPreferences and editor, which getInstance sets.
 */
public class LanguagePreferences {

    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    private static LanguagePreferences instance;

    public static LanguagePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new LanguagePreferences();
        }
        // getInstance must run before either getter, since they read this static field.
        sharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        return instance;
    }

    // false until the settings screen saves true
    public boolean isTimerEnabled() {
        return sharedPreferences.getBoolean("TIMER", false);
    }

    public boolean isScreenOnEnabled() {
        return sharedPreferences.getBoolean("SCREEN_ON", false);
    }
}
