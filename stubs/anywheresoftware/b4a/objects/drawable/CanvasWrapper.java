// Stand-in for B4A's CanvasWrapper: draws on a bitmap that becomes the target view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class CanvasWrapper {
    /**
     * This stub has no drawing methods of its own, unlike B4A's CanvasWrapper with DrawRect,
     * DrawBitmap and the rest, so callers draw on this Canvas directly.
     */
    public Canvas canvas;

    public void Initialize(View target) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, target.getLayoutParams().width), Math.max(1, target.getLayoutParams().height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws Exception {
            try (InputStream in = File.OpenInput(dir, fileName)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null)
                    throw new java.io.IOException("Not a bitmap: " + fileName);
                setObject(bitmap);
            }
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
