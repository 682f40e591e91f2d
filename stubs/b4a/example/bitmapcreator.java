// Stand-in for the B4X BitmapCreator library (b4a.example.bitmapcreator), which no registry serves:
// a width x height buffer of ARGB pixels.
package b4a.example;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator {
    public int _mwidth, _mheight;
    private int[] pixels;

    public String _initialize(BA ba, int width, int height) {
        _mwidth = width;
        _mheight = height;
        pixels = new int[width * height];
        return "";
    }

    /** Copies the bitmap's pixels, scaled to this creator's size. */
    public String _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper bitmap) {
        Bitmap.createScaledBitmap(bitmap.getObject(), _mwidth, _mheight, true).getPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
        return "";
    }

    public _argbcolor _getargb(int x, int y, _argbcolor result) {
        int c = pixels[y * _mwidth + x];
        result.a = c >>> 24;
        result.r = (c >> 16) & 0xff;
        result.g = (c >> 8) & 0xff;
        result.b = c & 0xff;
        return result;
    }

    public String _setargb(int x, int y, _argbcolor color) {
        pixels[y * _mwidth + x] = color.a << 24 | color.r << 16 | color.g << 8 | color.b;
        return "";
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), Bitmap.createBitmap(pixels, _mwidth, _mheight, Bitmap.Config.ARGB_8888));
    }

    public static class _argbcolor {
        public boolean IsInitialized;
        public int a, r, g, b;

        public void Initialize() {
            IsInitialized = true;
            a = r = g = b = 0;
        }
    }
}
