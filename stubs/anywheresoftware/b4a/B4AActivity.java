/*
 * Stand-in for the runtime's B4AActivity: the interface of the generated activities.
 */
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
