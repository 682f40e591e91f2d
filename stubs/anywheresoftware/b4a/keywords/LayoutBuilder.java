// Stand-in for B4A's LayoutBuilder: loads a layout file, binds its views to the module's fields and runs
// the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static int width, height;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's place, size and text size by 1 + rate * ((W + H) / density / 750 - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((width + height) / Common.Density / 750 - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.setLeft((int) (vw.getLeft() * scale));
            vw.setTop((int) (vw.getTop() * scale));
            vw.setWidth((int) (vw.getWidth() * scale));
            vw.setHeight((int) (vw.getHeight() * scale));
            if (vw.getObject() instanceof TextView) {
                TextView tv = (TextView) vw.getObject();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
            }
        }
    }

    /** Inflates res/layout/<name>.xml into parent, binds each named view to the module's field _<name>,
     * runs designerscripts.LS_<name> and resizes the custom views. */
    public static void loadLayout(String file, BA ba, ViewGroup parent) throws Exception {
        String layout = file.toLowerCase(BA.cul);
        int first = parent.getChildCount();
        // Inflates an Android XML layout resource, whereas B4A's LoadLayout reads a .bal file made
        // in its designer.
        LayoutInflater.from(parent.getContext()).inflate(parent.getResources().getIdentifier(layout, "layout", BA.packageName), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        LinkedHashMap<String, Object> customViews = new LinkedHashMap<>();
        for (int i = first; i < parent.getChildCount(); i++)
            bind(parent.getChildAt(i), ba, views, customViews);
        width = parent.getWidth();
        height = parent.getHeight();
        Class.forName(BA.packageName + ".designerscripts.LS_" + layout)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
        for (String name : customViews.keySet()) {
            ViewWrapper<?> base = views.get(name).vw;
            Object custom = customViews.get(name);
            custom.getClass().getMethod("_base_resize", double.class, double.class).invoke(custom, (double) base.getWidth(), (double) base.getHeight());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View view, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views, LinkedHashMap<String, Object> customViews) throws Exception {
        if (view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId());
            Object module = ba.activity;
            Object field = null;
            try {
                Field f = module.getClass().getField("_" + name);
                field = f.get(module);
            } catch (NoSuchFieldException e) {
                // a view that the module does not name is only laid out
            }
            ViewWrapper vw = field instanceof ViewWrapper ? (ViewWrapper) field : new ViewWrapper<View>();
            vw.setObject(view);
            if (field instanceof ViewWrapper)
                vw.innerInitialize(ba, name);
            else if (field != null) {
                field.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(field, ba, module, name);
                field.getClass().getMethod("_designercreateview", Object.class).invoke(field, view);
                customViews.put(name, field);
            }
            views.put(name, new ViewWrapperAndAnchor(vw));
        }
        if (view instanceof BALayout)
            for (int i = 0; i < ((BALayout) view).getChildCount(); i++)
                bind(((BALayout) view).getChildAt(i), ba, views, customViews);
    }
}
