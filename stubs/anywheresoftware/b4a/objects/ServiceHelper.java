// Stand-in for B4A's ServiceHelper: starts the starter module once per process, before the first activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** Runs the starter's onCreate (its Service_Create) unless its processBA exists already. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            try {
                Class<?> starter = Class.forName(activity.getClass().getPackage().getName() + ".starter");
                if (starter.getField("processBA").get(null) == null)
                    starter.getMethod("onCreate", Context.class).invoke(null, activity.getApplicationContext());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return true;
        }
    }
}
