// Stand-in for the B4X CustomListView library (b4a.example3.customlistview), which no registry serves:
// a horizontal list of panels on the layout's base panel that raises <event>_VisibleRangeChanged(first, last)
// after items are added and whenever scrolling changes the visible range.
package b4a.example3;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

public class customlistview {
    private BA ba;
    private String eventName;
    private BALayout base, items;
    private HorizontalScrollView sv;
    private final ArrayList<B4XViewWrapper> panels = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    private int lastFirst = -1, lastLast = -1;
    private boolean rangeCheckPosted;

    public String _initialize(BA ba, Object callback, String eventName) {
        // The callback argument is ignored: events go out through ba.raiseEvent, whereas B4A's
        // CustomListView calls its event subs on the callback module.
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return "";
    }

    public String _designercreateview(Object base) {
        this.base = (BALayout) base;
        Context context = this.base.getContext();
        sv = new HorizontalScrollView(context);
        items = new BALayout(context);
        sv.addView(items, new FrameLayout.LayoutParams(0, 0));
        this.base.addView(sv, new BALayout.LayoutParams(0, 0, 0, 0));
        sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> checkVisibleRange());
        return "";
    }

    public String _base_resize(double width, double height) {
        sv.getLayoutParams().width = (int) width;
        sv.getLayoutParams().height = items.getLayoutParams().height = (int) height;
        sv.requestLayout();
        return "";
    }

    public B4XViewWrapper _asview() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }

    /** Adds the panel after the last item, at its own width. */
    public String _add(B4XViewWrapper panel, Object value) {
        int left = items.getLayoutParams().width;
        panel.setLeft(left);
        panel.setTop(0);
        items.addView(panel.getObject());
        items.getLayoutParams().width = left + panel.getWidth();
        items.requestLayout();
        panels.add(panel);
        // Item panels get no click handling here, so <event>_ItemClick(index, value) is never
        // raised, unlike the library, which raises it when an item is tapped.
        values.add(value);
        lastFirst = -1;
        if (!rangeCheckPosted) {
            rangeCheckPosted = true;
            BA.handler.post(() -> {
                rangeCheckPosted = false;
                checkVisibleRange();
            });
        }
        return "";
    }

    public int _getsize() {
        return panels.size();
    }

    public B4XViewWrapper _getpanel(int index) {
        return panels.get(index);
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    public String _jumptoitem(int index) {
        sv.scrollTo(panels.get(index).getLeft(), 0);
        return "";
    }

    public int _getfirstvisibleindex() {
        return indexAt(sv.getScrollX());
    }

    private int indexAt(int x) {
        for (int i = 0; i < panels.size(); i++)
            if (x < panels.get(i).getLeft() + panels.get(i).getWidth())
                return i;
        return panels.size() - 1;
    }

    private void checkVisibleRange() {
        int first = _getfirstvisibleindex(), last = indexAt(sv.getScrollX() + sv.getLayoutParams().width - 1);
        if (first != lastFirst || last != lastLast) {
            lastFirst = first;
            lastLast = last;
            ba.raiseEvent(this, eventName + "_visiblerangechanged", first, last);
        }
    }
}
