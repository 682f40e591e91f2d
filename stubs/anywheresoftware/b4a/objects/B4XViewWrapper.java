// Stand-in for B4A's XUI library (B4XView, XUI, B4XBitmap): cross-platform view members over Android views.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class B4XViewWrapper extends ViewWrapper<View> {
    /**
     * duration is ignored: the view moves at once, while B4XView animates the change over duration
     * milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(borderWidth, borderColor);
        drawable.setCornerRadius(cornerRadius);
        getObject().setBackground(drawable);
    }

    /** Keeps the border that SetColorAndBorder drew. */
    @Override
    public void setColor(int color) {
        Drawable background = getObject().getBackground();
        if (background instanceof GradientDrawable)
            ((GradientDrawable) background).setColor(color);
        else
            super.setColor(color);
    }

    public int getNumberOfViews() {
        return ((ViewGroup) getObject()).getChildCount();
    }

    public B4XViewWrapper GetView(int index) {
        return ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(index));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** The view drawn into a bitmap whose scale is the device density. */
    public B4XBitmapWrapper Snapshot() {
        View v = getObject();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        bitmap.setDensity((int) (DisplayMetrics.DENSITY_DEFAULT * Common.Density));
        return ConvertToWrapper(new B4XBitmapWrapper(), bitmap);
    }

    public static class XUI {
        public static int Color_ARGB(int alpha, int red, int green, int blue) {
            return Color.argb(alpha, red, green, blue);
        }

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper panel = new PanelWrapper();
            panel.Initialize(ba, eventName);
            return ConvertToWrapper(new B4XViewWrapper(), panel.getObject());
        }

        public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
            return ConvertToWrapper(new B4XBitmapWrapper(), Common.LoadBitmap(dir, fileName).getObject());
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public float getScale() {
            return getObject().getDensity() / (float) DisplayMetrics.DENSITY_DEFAULT;
        }
    }
}
