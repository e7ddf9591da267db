/*
 * Stand-in for the runtime's IntentWrapper: builds an android.content.Intent for the app's
 * view, share and e-mail actions.
 */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    public static final String ACTION_SEND = Intent.ACTION_SEND;

    /** A new intent for the action; an empty uri means no data. */
    public void Initialize(String action, String uri) {
        Intent intent = new Intent(action);
        if (uri != null && uri.length() > 0)
            intent.setData(Uri.parse(uri));
        setObject(intent);
    }

    public void SetPackage(String packageName) {
        getObject().setPackage(packageName);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    public void SetType(String type) {
        getObject().setType(type);
    }

    /** Adds the extra as text: the app puts text only. */
    public void PutExtra(String name, Object value) {
        getObject().putExtra(name, String.valueOf(value));
    }

    /** Replaces the intent with a chooser that offers it under the title. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
