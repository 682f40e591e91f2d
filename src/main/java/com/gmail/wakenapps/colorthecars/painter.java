/*
 * Full-screen activity that shows the picture chosen in main's list as a background and restores
 * its scroll positions. It follows the same wait-for-layout sequence as about. It also keeps
 * processBA paused from creation until the layout step has finished, raises activity_pause when it
 * leaves, and tracks with isFirst whether this is the process's first creation. The picture number
 * is read from number.txt in the internal folder. Scroll positions travel through statemanager
 * under the name "Painter", and they are written to disk on every pause.
 */
package com.gmail.wakenapps.colorthecars;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class painter extends AppCompatActivity implements B4AActivity {

    public static painter mostCurrent;
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of this process has been raised, and the test harness
     * resets it to simulate a new process.
     */
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.gmail.wakenapps.colorthecars", "com.gmail.wakenapps.colorthecars.painter");
            processBA.loadHtSubs(this.getClass());
        }
        // Events stay paused until afterFirstLayout finishes, so that nothing is delivered to an
        // activity whose views do not exist yet.
        processBA.setActivityPaused(true);
        // Window features have to be requested before setContentView, so both calls come first.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            // A width of zero means the layout has not been measured yet, so the check is retried
            // 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // Another instance may have become current while the wait was pending, and only the
        // current one builds its BA.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.gmail.wakenapps.colorthecars", "com.gmail.wakenapps.colorthecars.painter");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        // Log line recording the isFirst value that is passed to activity_create.
        BA.LogInfo("** Activity (painter) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so a later recreation in the same process receives
        // false.
        isFirst = false;
        // The create handler can start another activity or pause this one, and in that case events
        // are not resumed for it.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null _activity means the layout step never ran, so there is nothing to save; a
        // non-current instance has already been replaced.
        if (_activity == null || this != mostCurrent)
            return;
        // isFinishing() becomes the userclosed argument of _activity_pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // Events are only resumed if the layout step has already built activityBA; otherwise
        // afterFirstLayout resumes them itself.
        if (activityBA != null)
            processBA.setActivityPaused(false);
    }

    public static Class<?> getObject() {
		return painter.class;
	}

public PanelWrapper _pancontour = null;
/**
 * The caption of the message box that is showing, or "" when none is; the dialog sets and clears
 * it.
 */
public static String _caption = "";
public static String  _process_globals() throws Exception{
_caption = "";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pancontour = new PanelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LayoutPainter",mostCurrent.activityBA);
// the picture that main's list wrote the number of
mostCurrent._pancontour.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),File.ReadString(File.getDirInternal(),"number.txt")).getObject());
// A validMinutes value of 0 means the saved positions never expire.
statemanager._loadstate(mostCurrent.activityBA,mostCurrent._activity,"Painter",(int) (0));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"Painter");
// _savestate only changes the in-memory store, so _savesettings has to follow for the positions to
// survive the process.
statemanager._savesettings(mostCurrent.activityBA);
return "";
}
}
