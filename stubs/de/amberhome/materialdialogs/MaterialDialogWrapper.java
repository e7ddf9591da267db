/*
 * Stand-in for the material dialogs library's MaterialDialogWrapper: wraps the AlertDialog that
 * MaterialDialogBuilderWrapper.Show() shows; it is the first argument of the dialog events.
 */
package de.amberhome.materialdialogs;

import android.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
    /** The action argument of <event>_buttonpressed, one per button. */
    public static final String ACTION_POSITIVE = "POSITIVE";
    public static final String ACTION_NEUTRAL = "NEUTRAL";
    public static final String ACTION_NEGATIVE = "NEGATIVE";

    public void Hide() {
        getObject().hide();
    }

    public void Dismiss() {
        getObject().dismiss();
    }
}
