/*
 * Stand-in for the AppCompat library's ACMenuWrapper: wraps the activity's options menu.
 */
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuWrapper extends AbsObjectWrapper<Menu> {
    public ACMenuWrapper(Menu menu) {
        setObject(menu);
    }

    public void Clear() {
        getObject().clear();
    }

    /** Adds an item with that id and order; the icon may be null. */
    public ACMenuItemWrapper Add2(int id, int order, CharSequence title, Drawable icon) {
        MenuItem item = getObject().add(Menu.NONE, id, order, title);
        if (icon != null)
            item.setIcon(icon);
        return AbsObjectWrapper.ConvertToWrapper(new ACMenuItemWrapper(), item);
    }
}
