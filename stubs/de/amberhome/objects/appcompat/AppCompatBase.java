/*
 * Stand-in for the AppCompat library's AppCompatBase: reads attributes of the activity theme.
 */
package de.amberhome.objects.appcompat;

import android.util.TypedValue;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
    /** The value of the framework theme attribute of that name, e.g. "colorPrimary". */
    public int GetThemeAttribute(BA ba, String name) {
        int attr = ba.context.getResources().getIdentifier(name, "attr", "android");
        TypedValue value = new TypedValue();
        ba.context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
