/*
 * Stand-in for the runtime's ViewWrapper: the base of the view wrappers. Initialize makes a
 * click raise <event>_click with the view as Sender; the frame getters read back what AddView or
 * the setters gave, before any layout pass.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Sets the new view and hooks its click to the event sub, when the module has one. */
    protected void innerInitialize(final BA ba, String eventName, T view) {
        setObject(view);
        final String sub = eventName.toLowerCase(BA.cul) + "_click";
        if (eventName.length() > 0 && ba.subExists(sub)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ba.raiseEvent(v, sub);
                }
            });
        }
    }

    private BALayout.LayoutParams frame() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams f = new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
        getObject().setLayoutParams(f);
        return f;
    }

    private void setFrame(BALayout.LayoutParams f) {
        getObject().setLayoutParams(f);
    }

    public int getLeft() {
        return frame().left;
    }

    public int getTop() {
        return frame().top;
    }

    public int getWidth() {
        int w = frame().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public int getHeight() {
        int h = frame().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setTop(int top) {
        BALayout.LayoutParams f = frame();
        f.top = top;
        setFrame(f);
    }

    public void setWidth(int width) {
        BALayout.LayoutParams f = frame();
        f.width = width;
        setFrame(f);
    }

    public void setHeight(int height) {
        BALayout.LayoutParams f = frame();
        f.height = height;
        setFrame(f);
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration is ignored and the new frame applies at once, unlike B4A, which animates
        // the move and resize over that many milliseconds.
        setFrame(new BALayout.LayoutParams(left, top, width, height));
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }
}
