/*
 * Stand-in for the runtime's CSBuilder: builds styled text on a SpannableStringBuilder. Each style
 * opens a span that covers the text appended until PopAll closes it.
 */
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.ArrayDeque;

import anywheresoftware.b4a.BA;

public class CSBuilder {
    private SpannableStringBuilder text;
    private final ArrayDeque<Object[]> open = new ArrayDeque<Object[]>();

    public CSBuilder Initialize() {
        text = new SpannableStringBuilder();
        open.clear();
        return this;
    }

    private CSBuilder open(Object span) {
        open.push(new Object[] {span, text.length()});
        return this;
    }

    public CSBuilder Typeface(android.graphics.Typeface typeface) {
        return open(new TypefaceSpan(typeface));
    }

    public CSBuilder Bold() {
        return open(new StyleSpan(android.graphics.Typeface.BOLD));
    }

    public CSBuilder Color(int color) {
        return open(new ForegroundColorSpan(color));
    }

    /** Text size in dip. */
    public CSBuilder Size(int size) {
        return open(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Underline() {
        return open(new UnderlineSpan());
    }

    /** A click on the text appended next raises <event>_click with the tag. */
    public CSBuilder Clickable(final BA ba, String eventName, final Object tag) {
        final String event = eventName.toLowerCase(BA.cul) + "_click";
        return open(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ba.raiseEvent(widget, event, tag);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // The look comes from the Color and Underline spans.
            }
        });
    }

    public CSBuilder Append(CharSequence s) {
        text.append(s);
        return this;
    }

    /** Closes every open style at the current end; styles over no text are dropped. */
    public CSBuilder PopAll() {
        while (!open.isEmpty()) {
            Object[] span = open.pop();
            int start = (Integer) span[1];
            if (start < text.length())
                text.setSpan(span[0], start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence getObject() {
        return text;
    }
}
