/*
 * Stand-in for the runtime's Msgbox: tracks the open progress dialog so that it can be closed
 * before an activity pauses.
 */
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog progressDialog;

    public static void dismiss(boolean onlyProgress) {
        // onlyProgress is ignored; the runtime also closes an open message box when it is false.
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }
}
