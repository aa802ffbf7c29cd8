package app.listeners;

import android.content.Intent;

import com.galvador.decibelmeter.activities.ChangeLanguageActivity;
import com.galvador.decibelmeter.activities.MainActivity;

import d.c.b.a.a.l;

/**
 * callback set on the interstitial ad of the change language screen (activity);
 * opens the main screen and finishes the change language screen
 */
public class LanguageFinishListener extends l {

    public final ChangeLanguageActivity activity;

    public LanguageFinishListener(ChangeLanguageActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the main screen the same way as the no-ad path in the language click listener, so both
     * must stay in sync.
     */
    @Override
    public void a() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Finishing keeps the language screen from remaining behind the main screen.
        activity.finish();
    }
}
