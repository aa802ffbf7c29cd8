package app.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Forwards a view click to the builder's DialogInterface listener as a BUTTON_NEGATIVE click on
 * this dialog.
 */
public class NegativeButtonListener implements View.OnClickListener {

    //reference to the custom dialog builder
    public final CustomDialog.CustomDialogBuilder holder;
    //reference to the dialog instance
    public final CustomDialog adapter;

    public NegativeButtonListener(CustomDialog.CustomDialogBuilder holder, CustomDialog adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * manually invoke the click listener of the builder as a negative button click
     * @param view reference to the button view
     */
    @Override
    public void onClick(View view) {
        // The builder's negativeButtonListener must be set before any click, otherwise this throws
        // NullPointerException.
        this.holder.negativeButtonListener.onClick(this.adapter,DialogInterface.BUTTON_NEGATIVE);
    }
}
