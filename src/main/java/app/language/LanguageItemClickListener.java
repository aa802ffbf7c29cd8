package app.language;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvador.decibelmeter.activities.ChangeLanguageActivity;
import com.galvador.decibelmeter.activities.MainActivity;

import app.listeners.LanguageFinishListener;
import app.preferences.LanguagePreferences;
import app.preferences.LanguageSelectionHost;

import java.util.Locale;

/**
 * named click listener attached to each language item in the language adapter
 */
public class LanguageItemClickListener implements View.OnClickListener {

    public final LanguageAdapter adapter;
    public final LanguageAdapter.LanguageViewHolder holder;

    public LanguageItemClickListener(LanguageAdapter adapter, LanguageAdapter.LanguageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Saves the chosen name, applies its locale to the activity's resources, then shows the
     * interstitial or opens the main screen.
     */
    @Override
    public void onClick(View view) {
        //create a reference to the language selection holder
        LanguageSelectionHost languageManager = this.adapter.languageManager;
        //create a reference to the language view holder
        LanguageAdapter.LanguageViewHolder viewHolder = this.holder;

        //create a new reference to the adapter
        RecyclerView.d_2 adapter = viewHolder.s;
        // Stays -1 unless the holder is still bound to the adapter that is currently attached to
        // its RecyclerView.
        int position = -1;
        if(adapter != null){
            //retrieve the adapter position
            RecyclerView recyclerView = viewHolder.r;
            if(recyclerView != null){
                adapter = recyclerView.getAdapter();
                if(adapter != null){
                    position = viewHolder.r.H(viewHolder);
                    // A holder bound to a different adapter gets no valid position.
                    if (position == -1 || viewHolder.s != adapter){
                        position = -1;
                    }
                }
            }
        }
        //retrieve the change language manager
        ChangeLanguageActivity changeLanguageActivity = (ChangeLanguageActivity) languageManager;
        //persist the new language
        LanguagePreferences.editor.putString("LANGUAGE", changeLanguageActivity.languageItems.get(position).name).apply();
        //change the app language
        String language = changeLanguageActivity.languageItems.get(position).name;
        // The locale is changed in this activity's Resources object and applied through
        // updateConfiguration below.
        Resources resources = changeLanguageActivity.getResources();

        // get display metrics from resources
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // get configuration from resources
        Configuration configuration = resources.getConfiguration();

        // pick the locale for the chosen language
        switch (language) {
            // Case labels must match LanguageItem names exactly; any other name leaves the current
            // locale unchanged but is still saved.
            case "English": configuration.locale = new Locale("EN", "en", ""); break;
            case "German": configuration.locale = new Locale("DE", "de", ""); break;
            case "Spanish": configuration.locale = new Locale("ES", "es", ""); break;
            case "French":configuration.locale = new Locale("FR", "fr", ""); break;
            case "Italian": configuration.locale = new Locale("IT", "it", ""); break;
            case "Korean":configuration.locale = new Locale("KO", "ko", ""); break;
            case "Japanese": configuration.locale = new Locale("JA", "ja", ""); break;
            case "Russian": configuration.locale = new Locale("RU", "ru", ""); break;
            default: break;
        }

        // update configuration
        resources.updateConfiguration(configuration, displayMetrics);
        //display the interstitial ad
        if (changeLanguageActivity.interstitialAd != null) {
            // In this path LanguageFinishListener opens the main screen instead of this method.
            changeLanguageActivity.interstitialAd.d(changeLanguageActivity);
        } else {
            //no ad loaded: go straight to the main screen
            Intent intent = new Intent(changeLanguageActivity, MainActivity.class);
            // Same flags as LanguageFinishListener, so both paths open the main screen the same
            // way.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            changeLanguageActivity.startActivity(intent);
            changeLanguageActivity.finish();
        }
        // Attaches the listener that opens the main screen and finishes this activity, but only
        // when an ad is present.
        if(changeLanguageActivity.interstitialAd != null)
            changeLanguageActivity.interstitialAd.b(new LanguageFinishListener(changeLanguageActivity));
    }

}
