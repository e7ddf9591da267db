/*
 * Stand-in for the AppCompat library's ACToolbarDarkWrapper: an android.widget.Toolbar with a
 * dark theme overlay (light title and icons) that can become the activity's action bar.
 */
package de.amberhome.objects.appcompat;

import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarDarkWrapper extends ViewWrapper<Toolbar> {
    private BA ba;
    private String event;

    public void Initialize(BA ba, String event) {
        this.ba = ba;
        this.event = event.toLowerCase(BA.cul);
        innerInitialize(ba, event, new Toolbar(new ContextThemeWrapper(ba.context,
                android.R.style.ThemeOverlay_Material_Dark_ActionBar)));
    }

    public void SetAsActionBar(BA ba) {
        // This uses the framework Activity.setActionBar. The AppCompat library instead makes its
        // AppCompat Toolbar the support action bar.
        ba.activity.setActionBar(getObject());
    }

    /** A theme resource id is used as it is; a smaller value gives the light popup overlay. */
    public void setPopupTheme(int theme) {
        getObject().setPopupTheme(theme >>> 24 != 0 ? theme : android.R.style.ThemeOverlay_Material_Light);
    }

    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }

    /**
     * Makes a click on a menu item raise <event>_menuitemclick(item). Call it after
     * SetAsActionBar, whose own listener it replaces; the up button still reaches
     * onOptionsItemSelected.
     */
    public void InitMenuListener() {
        getObject().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ba.raiseEvent(getObject(), event + "_menuitemclick",
                        AbsObjectWrapper.ConvertToWrapper(new ACMenuItemWrapper(), item));
                return true;
            }
        });
    }
}
