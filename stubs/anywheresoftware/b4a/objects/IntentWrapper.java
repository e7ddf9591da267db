/*
 * Stand-in for the runtime's IntentWrapper: builds an android.content.Intent for the app's
 * view, share and e-mail actions.
 */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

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

    /** Adds the extra with the putExtra that fits the value's type. */
    public void PutExtra(String name, Object value) {
        Intent intent = getObject();
        if (value instanceof String)
            intent.putExtra(name, (String) value);
        else if (value instanceof CharSequence)
            intent.putExtra(name, (CharSequence) value);
        else if (value instanceof Integer)
            intent.putExtra(name, (int) (Integer) value);
        else if (value instanceof Long)
            intent.putExtra(name, (long) (Long) value);
        else if (value instanceof Boolean)
            intent.putExtra(name, (boolean) (Boolean) value);
        else if (value instanceof Double)
            intent.putExtra(name, (double) (Double) value);
        else if (value instanceof Float)
            intent.putExtra(name, (float) (Float) value);
        else if (value instanceof Parcelable)
            intent.putExtra(name, (Parcelable) value);
        else if (value instanceof Serializable)
            intent.putExtra(name, (Serializable) value);
        else
            intent.putExtra(name, String.valueOf(value));
    }

    /** Replaces the intent with a chooser that offers it under the title. */
    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
