/*
 * Shows a single label holding the localized "about" text followed by the app's version name.
 * onCreate installs an empty BALayout and waits for its first real size. Once the size is known,
 * afterFirstLayout builds the activity's BA and raises "globals" and then "activity_create"
 * through processBA. Those events reach _globals, which creates the label, and _activity_create,
 * which places and fills it. The static mostCurrent is how the static event subs and the layout
 * poller find the live instance.
 */
package com.gmail.wakenapps.colorthecars;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class about extends AppCompatActivity implements B4AActivity {

    /**
     * The live instance; onPause clears it, and this stops a pending layout wait and leaves the
     * static subs without an activity.
     */
    public static about mostCurrent;
    /**
     * Process-wide flag that tells WaitForLayout the layout step has already run; onCreate clears
     * it so each new instance lays out once.
     */
    static boolean afterFirstLayout;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            // Built only once per process, and loadHtSubs registers this class's subs by name so
            // that raiseEvent2 can find _globals and _activity_create.
            processBA = new BA(this.getApplicationContext(), null, null, "com.gmail.wakenapps.colorthecars", "com.gmail.wakenapps.colorthecars.about");
            processBA.loadHtSubs(this.getClass());
        }
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls the main handler every 5 ms until the layout has a nonzero width, then runs the layout
     * step once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured size, so that later layout passes keep the
            // dimensions the views were placed against.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "com.gmail.wakenapps.colorthecars", "com.gmail.wakenapps.colorthecars.about");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // "globals" must come first: _activity_create uses _lblabout, which _globals creates, and
        // it would fail on null otherwise.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        // Always passes true as firstTime, because this activity keeps no first-run state.
        processBA.raiseEvent2(null, true, "activity_create", false, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
    }

    public static Class<?> getObject() {
		return about.class;
	}

public LabelWrapper _lblabout = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lblabout = new LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lblabout.Initialize(mostCurrent.activityBA,"");
// The label is inset by 20 dip on every side, so both its width and height are 40 dip less than
// the activity's.
mostCurrent._activity.AddView(mostCurrent._lblabout.getObject(),Common.DipToCurrent(20),Common.DipToCurrent(20),mostCurrent._activity.getWidth()-Common.DipToCurrent(40),mostCurrent._activity.getHeight()-Common.DipToCurrent(40));
// Reads the "about" column of the current strings row, then appends the package's versionName on a
// new line; with version 1.0 this gives "About\n1.0".
mostCurrent._lblabout.setText(BA.ObjectToCharSequence(starter._strings.GetString("about")+"\n"+BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName,0).versionName));
return "";
}
}
