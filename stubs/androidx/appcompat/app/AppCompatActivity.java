/*
 * Stand-in for AndroidX's AppCompatActivity (not served here): a plain Activity, whose
 * setActionBar takes the Toolbar that ACToolbarDarkWrapper.SetAsActionBar gives it.
 */
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class AppCompatActivity extends android.app.Activity {
    /**
     * As AndroidX does, the options panel counts as created even when onCreateOptionsMenu adds
     * nothing, so that the toolbar's up arrow reaches onOptionsItemSelected.
     */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean created = super.onCreatePanelMenu(featureId, menu);
        return featureId == Window.FEATURE_OPTIONS_PANEL || created;
    }
}
