/*
 * Stand-in for AndroidX's AppCompatActivity (not served here): a plain Activity, whose
 * setActionBar takes the Toolbar that ACToolbarDarkWrapper.SetAsActionBar gives it.
 */
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
