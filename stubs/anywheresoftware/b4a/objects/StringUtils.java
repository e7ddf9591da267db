/*
 * Stand-in for the runtime's StringUtils: measures wrapped text.
 */
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringUtils {
    /** The height of text laid out with the label's paint at the label's current frame width. */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        int width = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), label).getWidth()
                - label.getCompoundPaddingLeft() - label.getCompoundPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), Math.max(0, width))
                .setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
                .setIncludePad(label.getIncludeFontPadding())
                .build().getHeight();
    }
}
