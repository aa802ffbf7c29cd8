/*
 * A Dialog that only passes its context and theme to Dialog, plus a builder whose public fields
 * callers set directly.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class CustomDialogBuilder{

        public String title;
        public String message;
        public String negativeButtonText;
        /**
         * NegativeButtonListener calls this on every click, so it must be set before the button
         * can be pressed.
         */
        public DialogInterface.OnClickListener negativeButtonListener;
        public Context context;

        public CustomDialogBuilder(Context context){
            this.context = context;
        }


    }
}
