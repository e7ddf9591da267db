/*
 * Stand-in for the runtime's HorizontalScrollViewWrapper: a HorizontalScrollView holding an inner
 * panel whose width is the scroll extent.
 */
package anywheresoftware.b4a.objects;

import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    private PanelWrapper panel;

    public void Initialize(BA ba, int innerWidth, String eventName) {
        final PanelWrapper inner = new PanelWrapper();
        inner.Initialize(ba, "");
        // The scroll view needs margin layout params on its child, while the panel keeps a
        // BALayout frame (setWidth); a holder in between takes its width from the panel's frame.
        BALayout holder = new BALayout(ba.context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(inner.getWidth(), MeasureSpec.EXACTLY), heightSpec);
            }
        };
        holder.addView(inner.getObject(), new BALayout.LayoutParams(0, 0, innerWidth, -1));
        HorizontalScrollView view = new HorizontalScrollView(ba.context);
        view.addView(holder);
        // Only a click is hooked from the event name; the B4A HorizontalScrollView also raises
        // <event>_ScrollChanged with the position, which never happens here.
        innerInitialize(ba, eventName, view);
        panel = inner;
    }

    public PanelWrapper getPanel() {
        return panel;
    }
}
