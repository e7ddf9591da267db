/*
 * Stand-in for the runtime's TypefaceWrapper: the system faces and faces loaded from the assets.
 * A name that is no asset falls back to the default face and is logged. MATERIALICONS is the
 * app's MaterialIcons-Regular.ttf asset, loaded once.
 */
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;

    public static Typeface LoadFromAssets(String fileName) {
        try {
            return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
        } catch (RuntimeException e) {
            BA.LogError("Font asset not found: '" + fileName + "'");
            return Typeface.DEFAULT;
        }
    }

    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }

    private static Typeface materialIcons;

    public static Typeface getMATERIALICONS() {
        if (materialIcons == null)
            materialIcons = LoadFromAssets("MaterialIcons-Regular.ttf");
        return materialIcons;
    }
}
