package app.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Forwards a view click to the builder's DialogInterface listener as a BUTTON_NEGATIVE click on
 * this dialog.
 */
public class NegativeButtonListener implements View.OnClickListener {

    //reference to the custom dialog builder
    public final CustomDialog.CustomDialogBuilder builder;
    //reference to the dialog instance
    public final CustomDialog dialog;

    public NegativeButtonListener(CustomDialog.CustomDialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * manually invoke the click listener of the builder as a negative button click
     * @param view reference to the button view
     */
    @Override
    public void onClick(View view) {
        // The builder's negativeButtonListener must be set before any click, otherwise this throws
        // NullPointerException.
        this.builder.negativeButtonListener.onClick(this.dialog,DialogInterface.BUTTON_NEGATIVE);
    }
}
