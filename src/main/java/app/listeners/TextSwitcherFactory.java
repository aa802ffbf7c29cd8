package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galvador.decibelmeter.R;
import com.galvador.decibelmeter.activities.SoundMeterActivity;

/**
 * factory class used for creating the text views of a view switcher in the sound meter
 * screen (activity)
 */
public class TextSwitcherFactory implements ViewSwitcher.ViewFactory {

    public final SoundMeterActivity activity;

    public TextSwitcherFactory(SoundMeterActivity activity) {
        this.activity = activity;
    }

    /**
     * create a centered yellow text view
     * @return returns a reference to the created text view
     */
    @Override
    public View makeView() {
        TextView textView = new TextView(this.activity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(20.0f);
        // The colour is resolved through the activity so it comes from the app's resources.
        textView.setTextColor(c.i.c.a.b(this.activity,R.color.color_yellow));
        return textView;
    }
}
