package app.listeners;

import android.content.Intent;
import android.view.View;

import com.galvador.decibelmeter.activities.SettingActivity;
import com.galvador.decibelmeter.activities.SoundMeterActivity;

/**
 * click listener of the sound meter activity that opens the settings activity
 */
public final class SoundMeterSettingsListener implements View.OnClickListener {

    //reference to the context
    public final SoundMeterActivity activity;

    public SoundMeterSettingsListener(SoundMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SettingActivity.class);
        // Both flags must be added before startActivity to affect this launch; they match the
        // flags used when opening the main screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
