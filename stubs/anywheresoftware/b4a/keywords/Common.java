// Stand-in for B4A's Common keywords (anywheresoftware.b4a.keywords.Common): the members that the code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final Object Null = null;
    public static final boolean True = true;
    public static final boolean False = false;
    public static float Density = 1;

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getWidth() * percentage / 100);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        lv.Scale = ba.context.getResources().getDisplayMetrics().density;
        return lv;
    }

    public static class LayoutValues {
        public float Scale;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** activity is a module's class, as its getObject() gives it. */
    public static void StartActivity(BA ba, Object activity) {
        // Only a module's Class is accepted here, while B4A's StartActivity also takes an Intent
        // or the activity's name as a string.
        BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        Context context = current != null && current.activity != null ? current.activity : ba.context;
        Intent intent = new Intent(context, (Class<?>) activity);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                rsub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        ba.waitFor(event, rsub, senderFilter);
    }

    /** Raises sub on a module (its class, whose static processBA holds its subs). */
    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
        return target.raiseEvent(component, sub);
    }
}
