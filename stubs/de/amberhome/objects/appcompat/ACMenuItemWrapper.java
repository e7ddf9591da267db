/*
 * Stand-in for the AppCompat library's ACMenuItemWrapper: wraps an android.view.MenuItem.
 */
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Wraps a MenuItem, passing each call straight through to it.
 */
public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    public static final int SHOW_AS_ACTION_WITH_TEXT = MenuItem.SHOW_AS_ACTION_WITH_TEXT;
    public static final int SHOW_AS_ACTION_ALWAYS = MenuItem.SHOW_AS_ACTION_ALWAYS;

    public void setShowAsAction(int mode) {
        getObject().setShowAsAction(mode);
    }

    public int getId() {
        return getObject().getItemId();
    }
}
