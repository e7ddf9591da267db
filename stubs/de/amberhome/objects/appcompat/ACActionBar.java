/*
 * Stand-in for the AppCompat library's ACActionBar: the activity's android.app.ActionBar.
 */
package de.amberhome.objects.appcompat;

import android.app.ActionBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACActionBar extends AbsObjectWrapper<ActionBar> {
    public void Initialize(BA ba) {
        // This is the framework ActionBar, while the AppCompat library wraps AppCompat's own.
        setObject(ba.activity.getActionBar());
    }

    /** Shows the up arrow; its click reaches onOptionsItemSelected as android.R.id.home. */
    public void setShowUpIndicator(boolean show) {
        getObject().setDisplayHomeAsUpEnabled(show);
    }
}
