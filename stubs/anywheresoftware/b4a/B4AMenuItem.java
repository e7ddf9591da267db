/*
 * Stand-in for the runtime's B4AMenuItem: an options-menu item queued by addMenuItem.
 */
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
    public CharSequence title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;
}
