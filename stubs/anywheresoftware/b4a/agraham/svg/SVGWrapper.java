// Stand-in for B4A's SVG library wrapper; the drawing is done by com.caverock:androidsvg.
package anywheresoftware.b4a.agraham.svg;

import android.graphics.Rect;
import android.graphics.RectF;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;

public class SVGWrapper {
    private SVG svg;

    public void Initialize(String dir, String fileName) throws Exception {
        try (InputStream in = File.OpenInput(dir, fileName)) {
            svg = SVG.getFromInputStream(in);
        }
    }

    public void DrawPicture(CanvasWrapper canvas, Rect rect) {
        svg.renderToCanvas(canvas.canvas, new RectF(rect));
    }
}
