/*
 * Stand-in for the runtime's ConcreteViewWrapper: wraps any existing view.
 */
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
