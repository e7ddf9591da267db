/*
 * Stand-in for the list library's Hitex_LayoutView: a ListView whose adapter asks the module's
 * subs <event>_getitemcount, <event>_oncreateviewholder, <event>_onbindviewholder and
 * <event>_itemclick.
 */
package wir.hitex.recycler;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Initializer stores the BA and the lower-cased event name and returns a Builder whose Build
 * creates the ListView, so Build must run before Divider, Show or ScrollToPosition. Show attaches
 * the one Adapter, which raises the module's subs whenever the list asks for a count or a row. The
 * create sub runs once per new row holder, and the bind sub runs on every getView. Item clicks
 * read the row panel from the view tag that getView sets.
 */
public class Hitex_LayoutView extends AbsObjectWrapper<ListView> {
    private BA ba;
    private String event;
    private boolean fastScroll, rtl;
    private final Adapter adapter = new Adapter();

    public Builder Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
        return new Builder();
    }

    public class Builder {
        public Builder ListView() {
            return this;
        }

        public Builder FastScrollType(int type) {
            fastScroll = type != 0;
            return this;
        }

        /** ListView has no scroll speed setting: kept as is. */
        public Builder SmoothScrollSpeedFactor(float factor) {
            return this;
        }

        public Builder RTL() {
            rtl = true;
            return this;
        }

        public Builder Build() {
            final ListView list = new ListView(ba.context);
            list.setFastScrollEnabled(fastScroll);
            if (rtl)
                list.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            list.setOnItemClickListener((parent, view, position, id) -> {
                PanelWrapper row = (PanelWrapper) view.getTag();
                ba.raiseEvent(row.getObject(), event + "_itemclick", row, position);
            });
            setObject(list);
            return this;
        }
    }

    public class Divider {
        /** The drawable between rows, height px tall. */
        public void Add3(Drawable drawable, int height) {
            getObject().setDivider(drawable);
            getObject().setDividerHeight(height);
        }
    }

    public Divider Divider() {
        return new Divider();
    }

    /** Attaches the adapter, or refreshes it when attached. */
    public void Show() {
        if (getObject().getAdapter() == null)
            getObject().setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void ScrollToPosition(int position) {
        getObject().setSelection(position);
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            Object count = ba.raiseEvent(Hitex_LayoutView.this, event + "_getitemcount");
            return count instanceof Number ? ((Number) count).intValue() : 0;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each row is a holder that ListView can size, holding the module's row panel; the holder
         * takes its height from the frame that the bind sub gives the panel.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                final PanelWrapper row = new PanelWrapper();
                row.Initialize(ba, "");
                convertView = new BALayout(ba.context) {
                    @Override
                    protected void onMeasure(int widthSpec, int heightSpec) {
                        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, row.getHeight()), MeasureSpec.EXACTLY));
                    }
                };
                ((ViewGroup) convertView).addView(row.getObject(), new BALayout.LayoutParams(0, 0, -1, -1));
                convertView.setTag(row);
                ba.raiseEvent(row.getObject(), event + "_oncreateviewholder", row, 0);
            }
            PanelWrapper row = (PanelWrapper) convertView.getTag();
            ba.raiseEvent(row.getObject(), event + "_onbindviewholder", row, position);
            return convertView;
        }
    }
}
