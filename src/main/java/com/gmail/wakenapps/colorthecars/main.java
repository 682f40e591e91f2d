/*
 * Runs the start screen of a coloring app as an Android activity that forwards every lifecycle,
 * menu, key and permission callback as named events through the B4A runtime object processBA.
 * Creation is deferred: onCreate installs a BALayout and polls until it has a size, and only then
 * afterFirstLayout builds activityBA, runs the process-wide and per-activity globals, and raises
 * activity_create and activity_resume. The create handler fills a horizontal list with one stripe
 * per numbered asset image. Later visible-range events load those images on demand and drop them
 * again, and picking one records its number in a file before opening the painter activity. The
 * static field mostCurrent names the instance that owns the screen, and most handlers reach views
 * only through it.
 */
package com.gmail.wakenapps.colorthecars;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.svg.SVGWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends AppCompatActivity implements B4AActivity {

    /**
     * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
     * unless dontPause is set, so static handlers must not assume it is non-null after a pause.
     */
    public static main mostCurrent;
    /**
     * Becomes true once WaitForLayout has seen a measured layout, so the deferred create runs only
     * once per onCreate.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised, and passed to that
     * handler as its first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Cached XOR keys for decodeString. Slots 0 to 2 are filled once per process, and slot 3 is
     * rewritten on every call.
     */
    private static byte[][] xorKeys;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that a new onCreate can finish it
     * and keep only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // A null processBA means this is the first creation in the process. The runtime object,
        // its event-sub table and the display density are then set up once.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.gmail.wakenapps.colorthecars", "com.gmail.wakenapps.colorthecars.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // A later creation finishes any earlier instance that is still alive and is not this
            // one.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the shared activity reference until afterFirstLayout supplies the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
     * to the measured size and runs the deferred create on the current instance. It stops if that
     * work already ran or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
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
        // Another instance may have become current while the layout was pending, and a stale one
        // must not build its own state.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.gmail.wakenapps.colorthecars", "com.gmail.wakenapps.colorthecars.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            // In shell mode the runtime is told about this activity first, and the wrapper is then
            // rebound.
            processBA.raiseEvent2(null, true, "CREATE", true, "com.gmail.wakenapps.colorthecars.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals, because the create handler reads both
        // static and per-instance fields.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have started another activity or finished this one. Resume is then
        // skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Reflection asks for the options menu to be rebuilt, now that the create handler
                // may have changed what it should contain.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Per-stripe value stored in the list. Bitmap stays an uninitialized wrapper until the stripe
     * comes near the visible range.
     */
    public static class _imagedata {
        public boolean IsInitialized;
        public String FileName;
        public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper Bitmap;

        public void Initialize() {
            IsInitialized = true;
            FileName = "";
            Bitmap = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Result of _computeadsize: pixel width and height plus the native ad size object handed to
     * the ad view.
     */
    public static class _adsize {
        public boolean IsInitialized;
        public int Width;
        public int Height;
        public Object Native;

        public void Initialize() {
            IsInitialized = true;
            Native = new Object();
            Width = 0;
            Height = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Collects menu items before the menu exists; onCreateOptionsMenu later turns them into real
     * menu entries.
     */
    public void addMenuItem(anywheresoftware.b4a.B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<anywheresoftware.b4a.B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists.
            // Reflection keeps this working on builds without ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over building the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (anywheresoftware.b4a.B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
                        // flagged for the bar.
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased, because runtime sub names are looked up in lowercase.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
    }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises its own event, and every other item goes to the framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's lowercased event name with "_click" appended, using the item title as
	 * sender, and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Lazily cached answers to whether the keypress and keyup handlers exist, checked on the first
     * key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // On SDK 18 and up, the back key is handled on a later handler turn and consumed at
		    // once. The handler, or a finish, then runs outside the key callback.
		    if (keyCode == KeyEvent.KEYCODE_BACK &&
		            android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
		        return true;
		    }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
				    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// A null result or true means the handler consumed the key. A false result for the
			// back key finishes the activity, and false for any other key falls through to the
			// framework.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: null or true consumes the key, and false passes it to the
			// framework.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause is ignored when the deferred create never ran or this instance is no longer
        // current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        // Open message boxes are dismissed so they do not outlive the paused window.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pausing instance that is not finishing is remembered, so a future onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised, and ResumeMessage checks again that this
        // instance is still current when it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent. It checks again after logging, because mostCurrent can change between the two
     * steps.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	    @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
            // The result goes to the runtime first, and hooks are told only the request and result
            // codes.
            processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
            }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, pairing its name with whether
        // its grant code is 0, which is PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * True when any of the three activities has a current instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (painter.mostCurrent != null);
return vis;}
public Common __c = null;
public ACToolbarDarkWrapper _actoolbardark1 = null;
public dialog _dialog = null;
public customlistview _clv = null;
public B4XViewWrapper.XUI _xui = null;
public ButtonWrapper _button = null;
public ButtonWrapper _btnstart = null;
public ButtonWrapper _btnleft = null;
public ButtonWrapper _btnright = null;
public ButtonWrapper _btnend = null;
public PanelWrapper _pantitle = null;
public PanelWrapper _pannav = null;
public AdViewWrapper _adview = null;
public dateutils _dateutils = null;
public about _about = null;
public painter _painter = null;
public starter _starter = null;
public statemanager _statemanager = null;
public xuiviewsutils _xuiviewsutils = null;
public static Accessibility.Accessibility2 _accessibility = null;
public static int _imagecount = 0;
public static Phone _phone = null;
public static String _language = "";
public static String _pendingmessage = "";
/**
 * Builds the start screen once the layout is measured: toolbar, title, navigation bar, buttons and
 * one list stripe per numbered image asset.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
JavaObject _jo = null;
SVGWrapper _svg = null;
CanvasWrapper _cv = null;
CanvasWrapper.RectWrapper _r = null;
ColorDrawable _cd = null;
ColorDrawable _rec = null;
ColorDrawable _pre = null;
StateListDrawable[] _sld = null;
int _index = 0;
int _index2 = 0;
B4XViewWrapper _stripe = null;
mostCurrent._activity.LoadLayout("LayoutStart",mostCurrent.activityBA);
mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"waves.png").getObject());
mostCurrent._actoolbardark1.InitMenuListener();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._actoolbardark1.getObject());
// The toolbar popup theme is set by resource id through reflection, because the wrapper does not
// expose it.
_jo.RunMethod("setPopupTheme",new Object[]{new XmlLayoutBuilder().GetResourceId("style","ToolbarMenu")});
// The language code picks which title SVG is loaded below, for example "title_" + code + ".svg".
_language = starter._strings.GetString("lang");
statemanager._loadstate(mostCurrent.activityBA,mostCurrent._activity,"Main",0);
BA.ObjectToBoolean(statemanager._getstate(mostCurrent.activityBA,"AutoUpdate",BA.ObjectToString(false)));
_svg = new SVGWrapper();
_svg.Initialize(File.getDirAssets(),"title_"+_language+".svg");
_cv = new CanvasWrapper();
// The title SVG is drawn straight onto the title panel's canvas, scaled to fill the whole panel.
_cv.Initialize(mostCurrent._pantitle.getObject());
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),mostCurrent._pantitle.getWidth(),mostCurrent._pantitle.getHeight());
_svg.DrawPicture(_cv,_r.getObject());
_cd = new ColorDrawable();
// A corner radius of half the panel height gives the navigation bar rounded ends. The border is at
// least 2 px, and at density 3 DipToCurrent(2) gives 6 px.
_cd.Initialize2((int) (0xff180b50),(int) (mostCurrent._pannav.getHeight()/(double)2),(int) (Common.Max(2,Common.DipToCurrent((int) (2)))),(int) (0x80ffffff));
mostCurrent._pannav.setBackground(_cd.getObject());
// Text size is 70% of the button height converted to scaled units. Dividing by density and the
// user font scale keeps the text inside the button when the system font is enlarged.
mostCurrent._btnstart.setTextSize((float) (mostCurrent._btnstart.getHeight()*0.7/Common.Density/Accessibility.Accessibility2.GetUserFontScale()));
mostCurrent._btnleft.setTextSize(mostCurrent._btnstart.getTextSize());
mostCurrent._btnright.setTextSize(mostCurrent._btnstart.getTextSize());
mostCurrent._btnend.setTextSize(mostCurrent._btnstart.getTextSize());
_rec = new ColorDrawable();
_pre = new ColorDrawable();
_rec.Initialize(Colors.Transparent,(int) (mostCurrent._pannav.getHeight()/(double)2));
_pre.Initialize((int) (0x2affffff),(int) (mostCurrent._pannav.getHeight()/(double)2));
// Each of the four navigation buttons gets its own state list. All four share the transparent
// normal drawable and the faint white pressed drawable.
_sld = new StateListDrawable[(int) (4)];
{
int count = _sld.length;
for (int i = 0;i < count;i++) {
_sld[i] = new StateListDrawable();
}
}
;
{
final int step = +1;
final int limit = 3;
for (_index = 0 ; (step > 0 && _index <= limit) || (step < 0 && _index >= limit); _index = ((int)(0 + _index + step))) {
_sld[_index].Initialize();
// enabled and not pressed
_sld[_index].AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},_rec.getObject());
_sld[_index].AddState2(new int[]{android.R.attr.state_pressed},_pre.getObject());
 }
};
mostCurrent._btnstart.setBackground(_sld[(int) (0)].getObject());
mostCurrent._btnleft.setBackground(_sld[(int) (1)].getObject());
mostCurrent._btnright.setBackground(_sld[(int) (2)].getObject());
mostCurrent._btnend.setBackground(_sld[(int) (3)].getObject());
// Counts the asset files whose names are numbers. These are the images the list can show.
_imagecount = (int) (0);
{
final BA.IterableList assetFiles = File.ListFiles(File.getDirAssets());
final int fileCount = assetFiles.getSize();
for (int fileIndex = 0;fileIndex < fileCount ;fileIndex++){
String _f = BA.ObjectToString(assetFiles.Get(fileIndex));
if ((_f).endsWith("") && Common.IsNumber(_f)) { 
_imagecount = (int) (_imagecount+1);};
 }
};
{
final int step = 1;
final int limit = _imagecount;
// Adds a stripe for each counted image, numbered from 1. Item index i therefore refers to asset
// i+1, and each stripe is twice as wide as the list is tall.
for (_index2 = 1 ; (step > 0 && _index2 <= limit) || (step < 0 && _index2 >= limit); _index2 = ((int)(0 + _index2 + step))) {
_stripe = new B4XViewWrapper();
_stripe = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_stripe.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (mostCurrent._clv._asview().getHeight()*2),(int) (mostCurrent._clv._asview().getHeight()));
mostCurrent._clv._add(_stripe,(Object)(_createimagedata(BA.NumberToString(_index2))));
 }
};
// Starts the asynchronous ad setup, which continues after create returns.
_checkconsentandaddads();
// The dialog raises its events with the "Dial" prefix, which _dial_clickyes handles.
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._activity,main.getObject(),"Dial");
return "";
}
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
_menu.Clear();
// Menu ids 0, 1 and 2 are the values matched by _actoolbardark1_menuitemclick.
_menu.Add((int) (0),(int) (0),BA.ObjectToCharSequence(starter._strings.GetString("reset")),(Bitmap)(Common.Null));
_menu.Add((int) (1),(int) (0),BA.ObjectToCharSequence(starter._strings.GetString("about")),(Bitmap)(Common.Null));
_menu.Add((int) (2),(int) (0),BA.ObjectToCharSequence(starter._strings.GetString("exit")),(Bitmap)(Common.Null));
return "";
}
/**
 * Returns true only when a visible dialog was closed. A false result for the back key makes
 * HandleKeyDelayed finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _back = false;
// back closes the dialog if it is shown
if (_keycode==KeyEvent.KEYCODE_BACK && mostCurrent._dialog.panelBlur.getVisible()) { 
mostCurrent._dialog.hideDialog();
_back = Common.True;
 }else {
_back = Common.False;
 };
return _back;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Saves view state and settings, then hides the dialog panel so it is not left open across the
// pause.
statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"Main");
statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._dialog.panelBlur.setVisible(Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// Shows the reset or exit dialog again on resume, when _pendingmessage names one of them.
if ((_pendingmessage).equals("msgReset")) { 
mostCurrent._dialog.showResetMsg(mostCurrent._activity);};
if ((_pendingmessage).equals("msgExit")) { 
mostCurrent._dialog.showExitMsg(mostCurrent._activity);};
return "";
}
public static String  _actoolbardark1_menuitemclick(ACMenuItemWrapper _item) throws Exception{
// switchObjectToInt maps the item id to the position of the matching value, so ids 0, 1 and 2
// reach cases 0, 1 and 2.
switch (BA.switchObjectToInt(_item.getId(),(int) (0),(int) (1),(int) (2))) {
case 0: {
mostCurrent._dialog.showResetMsg(mostCurrent._activity);
 break; }
case 1: {
Common.StartActivity(processBA,about.getObject());
 break; }
case 2: {
mostCurrent._dialog.showExitMsg(mostCurrent._activity);
 break; }
}
;
return "";
}
public static String  _bt_click() throws Exception{
// The clicked stripe button is taken from the event sender, and its tag holds the zero-based item
// index.
mostCurrent._button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// Writes the one-based image number, for example "3" for the third stripe, to number.txt, then
// opens the painter.
File.WriteString(File.getDirInternal(),"number.txt",BA.NumberToString((double)(BA.ObjectToNumber(mostCurrent._button.getTag())+1)));
Common.StartActivity(processBA,painter.getObject());
return "";
}
public static String  _btnend_click() throws Exception{
// The last item has index _imagecount-1, because stripes are numbered 1 to _imagecount but indexed
// from 0.
mostCurrent._clv._jumptoitem((int) (_imagecount-1));
return "";
}
public static String  _btnleft_click() throws Exception{
// Moves one item left without going below index 0. With first visible 4 it jumps to 3, and with
// first visible 0 it stays at 0.
if (mostCurrent._clv._getfirstvisibleindex()==0) { 
mostCurrent._clv._jumptoitem((int) (0));
 }else {
mostCurrent._clv._jumptoitem((int) (mostCurrent._clv._getfirstvisibleindex()-1));
 };
return "";
}
public static String  _btnright_click() throws Exception{
// Moves one item right without passing the last index. With 10 images and first visible 9 it stays
// at 9.
if (mostCurrent._clv._getfirstvisibleindex()==_imagecount-1) { 
mostCurrent._clv._jumptoitem((int) (_imagecount-1));
 }else {
mostCurrent._clv._jumptoitem((int) (mostCurrent._clv._getfirstvisibleindex()+1));
 };
return "";
}
public static String  _btnstart_click() throws Exception{
mostCurrent._clv._jumptoitem((int) (0));
return "";
}
/**
 * Runs the ad setup as a resumable state machine. The first resume call runs state 0 and returns
 * while it waits.
 */
public static void  _checkconsentandaddads() throws Exception{
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(main parent) {
this.parent = parent;
}
main parent;
AdViewWrapper.MobileAdsWrapper _mobileads = null;
_adsize _adsize1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 starts the ads SDK and stores state 1 before returning. The runtime calls resume
    // again when mobileads_ready fires, and state 1 then adds the banner. After the break the loop
    // reaches state -1 and exits.
    while (true) {
        switch (state) {
            case -1:
{
return;
}
case 0:
this.state = -1;
_mobileads = new AdViewWrapper.MobileAdsWrapper();
// continues in state 1 once the mobile ads SDK is ready
Common.WaitFor("mobileads_ready", processBA, this, (Object)(_mobileads.Initialize(processBA)));
this.state = 1;
return;
case 1:
this.state = -1;
_adsize1 = _computeadsize();
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"","",_adsize1.Native);
// Centers the banner horizontally at the top. On a 1080 px wide screen with a 658 px banner, x is
// 540 minus 329, which is 211.
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_adsize1.Width/(double)2),(int) (0),_adsize1.Width,_adsize1.Height);
// Sent behind the other views, so the banner sits under the layout's own content.
mostCurrent._adview.SendToBack();
mostCurrent._adview.LoadAd();
break;
            }
        }
    }
}
/**
 * Empty; the waiting resumable sub is what reacts to this event.
 */
public static void  _mobileads_ready() throws Exception{
}
/**
 * Runs for every item whenever the visible range changes. It sets each stripe's border and color,
 * and keeps child views and bitmaps only on stripes near the visible range.
 */
public static String  _clv_visiblerangechanged(int _first,int _last) throws Exception{
int _index = 0;
B4XViewWrapper _panel = null;
int[] _color = null;
_imagedata _data = null;
ImageViewWrapper _myiv = null;
JavaObject _jo = null;
ColorDrawable _cde = null;
ColorDrawable _cdd = null;
LabelWrapper _lblj = null;
StateListDrawable _slde = null;
{
final int step = 1;
final int limit = (int) (mostCurrent._clv._getsize()-1);
for (_index = (int) (0) ; (step > 0 && _index <= limit) || (step < 0 && _index >= limit); _index = ((int)(0 + _index + step)) ) {
_panel = new B4XViewWrapper();
_panel = mostCurrent._clv._getpanel(_index);
// Border width scales with the stripe, at 1/35 of its height.
_panel.SetColorAndBorder(Colors.Transparent,(int) (_panel.getHeight()/(double)35),Colors.White,0);
_color = new int[]{B4XViewWrapper.XUI.Color_ARGB((int) (255),(int) (255),(int) (23),(int) (68)),B4XViewWrapper.XUI.Color_ARGB((int) (255),(int) (255),(int) (160),(int) (0)),B4XViewWrapper.XUI.Color_ARGB((int) (255),(int) (104),(int) (195),(int) (0)),B4XViewWrapper.XUI.Color_ARGB((int) (255),(int) (0),(int) (182),(int) (228))};
// Colors cycle every four items, so index 5 takes the second color.
mostCurrent._clv._getpanel(_index).setColor(_color[(int) (_index%4)]);
_myiv = new ImageViewWrapper();
_data = (_imagedata)(mostCurrent._clv._getvalue(_index));
// only items near the visible range keep their views and bitmaps
if (_index>=Common.Max((int) (0),(int) (_first-2)) && _index<=Common.Min(_last+2,(double)(mostCurrent._clv._getsize()-1))) { 
// Child views are built once per stripe. Their add order fixes the indexes: 0 is the button, 1 is
// the image view and 2 is the number label.
if (_panel.getNumberOfViews()==0) { 
// Each Initialize gives the shared _button field a new native button, so the field ends up holding
// the last one created.
mostCurrent._button.Initialize(mostCurrent.activityBA,"bt");
// From API 21 the default press animator and elevation are removed, so the flat state-list
// background alone shows presses.
if (Phone.getSdkVersion()>20) { 
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._button.getObject());
_jo.RunMethod("setStateListAnimator",new Object[]{Common.Null});
_jo.RunMethod("setElevation",new Object[]{(Object)(0.0F)});
};
_cde = new ColorDrawable();
_cdd = new ColorDrawable();
_cde.Initialize(Colors.Transparent,(int) (0));
_cdd.Initialize(Colors.White,(int) (0));
_slde = new StateListDrawable();
_slde.Initialize();
_slde.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},_cde.getObject());
_slde.AddState2(new int[]{android.R.attr.state_pressed},_cdd.getObject());
mostCurrent._button.setBackground(_slde.getObject());
// The tag carries the item index that _bt_click reads.
mostCurrent._button.setTag((Object)(_index));
_panel.AddView(mostCurrent._button.getObject(),(int) (0),(int) (0),(int) (mostCurrent._clv._asview().getHeight()*2),(int) (mostCurrent._clv._asview().getHeight()));
_myiv.Initialize(mostCurrent.activityBA,"");
_panel.AddView(_myiv.getObject(),(int) (0),(int) (0),(int) (_panel.getHeight()*2),(int) (_panel.getHeight()));
_myiv.setGravity(Gravity.FILL);
_lblj = new LabelWrapper();
_lblj.Initialize(mostCurrent.activityBA,"");
// The number label sits near the bottom-right corner, sized from the stripe height.
_panel.AddView(_lblj.getObject(),(int) (_panel.getWidth()*0.8),(int) (_panel.getHeight()*0.78),(int) (_panel.getHeight()/(double)3),(int) (_panel.getHeight()/(double)4.4));
_lblj.setTextColor(Colors.White);
_lblj.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.SERIF,Typeface.BOLD_ITALIC));
_lblj.setGravity(Gravity.RIGHT);
// Text size comes from the label height. Dividing by density and font scale converts pixels to
// scaled units.
_lblj.setTextSize((float) (_lblj.getHeight()/(double)1.4/(double)Common.Density/(double)Accessibility.Accessibility2.GetUserFontScale()));
_lblj.setText(BA.ObjectToCharSequence(BA.NumberToString(_index+1)+" "));
 }else {
// Reuses the image view at child index 1 from an earlier pass.
_myiv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_panel.GetView((int) (1)).getObject()));
 };
if (_data.Bitmap.IsInitialized()==Common.False) { 
// The bitmap is loaded from the asset named by the one-based item number, only if it is not
// already held.
_data.Bitmap = B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(),""+BA.NumberToString(_index+1)+"");};
_myiv.setBitmap(_data.Bitmap.getObject());
 }else {
// Stripes outside the kept range keep their views but drop the image view's bitmap and the stored
// one, so memory stays bounded by the range.
if (_panel.getNumberOfViews()!=0) { 
_myiv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_panel.GetView((int) (1)).getObject()));
_myiv.setBitmap((Bitmap)(Common.Null));
if (_data.Bitmap.IsInitialized()) { 
_data.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(Common.Null));};
 };
 };
 }
};
return "";
}
public static _imagedata  _createimagedata(String _filename) throws Exception{
_imagedata _data = null;
_data = new _imagedata();
_data.Initialize();
_data.FileName = _filename;
return _data;
}
public static String  _dial_clickyes() throws Exception{
// The dialog title tells which confirmation was accepted, compared against the localized reset and
// exit strings.
if ((mostCurrent._dialog.labelTitle.getText()).equals(starter._strings.GetString("reset_settings"))) { 
_deletesvgfiles();
 }else if((mostCurrent._dialog.labelTitle.getText()).equals(starter._strings.GetString("exit_app"))) { 
mostCurrent._activity.Finish();
 };
return "";
}
public static _adsize  _computeadsize() throws Exception{
JavaObject _context = null;
JavaObject _adsizehelper = null;
int _adwidth = 0;
_adsize _result = null;
JavaObject _jo = null;
_context = new JavaObject();
_context.InitializeContext(processBA);
_adsizehelper = new JavaObject();
// Banner width in dips is the list width divided by the layout scale, minus 160. For example, 1080
// px at scale 2.625 gives 411.4 minus 160, which the int cast makes 251.
_adwidth = (int) ((double) mostCurrent._clv._asview().getWidth()/Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale-160.0);
_result = new _adsize();
// The ads library's adaptive anchored banner size is fetched by reflection for the current
// orientation. Its pixel dimensions are then read back from it.
_result.Native = _adsizehelper.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{_context.getObject(),(Object)(_adwidth)});
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.Native);
_result.Width = (int) (BA.ObjectToNumber(_jo.RunMethod("getWidthInPixels",new Object[]{_context.getObject()})));
_result.Height = (int) (BA.ObjectToNumber(_jo.RunMethod("getHeightInPixels",new Object[]{_context.getObject()})));
return _result;
}
/**
 * Creates the per-instance view wrappers. It runs through the "globals" event before
 * activity_create, so layout loading can bind views to them.
 */
public static String  _globals() throws Exception{
mostCurrent._actoolbardark1 = new ACToolbarDarkWrapper();
mostCurrent._dialog = new dialog();
mostCurrent._clv = new customlistview();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._button = new ButtonWrapper();
mostCurrent._btnstart = new ButtonWrapper();
mostCurrent._btnleft = new ButtonWrapper();
mostCurrent._btnright = new ButtonWrapper();
mostCurrent._btnend = new ButtonWrapper();
mostCurrent._pantitle = new PanelWrapper();
mostCurrent._pannav = new PanelWrapper();
mostCurrent._adview = new AdViewWrapper();
return "";
}
public static void initializeProcessGlobals() {
    // Runs every module's process globals once per process. Checked exceptions are rethrown
    // unchecked so the caller needs no throws clause.
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            dateutils._process_globals();
            main._process_globals();
            about._process_globals();
            painter._process_globals();
            starter._process_globals();
            statemanager._process_globals();
            xuiviewsutils._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
// XOR-decodes the bytes in place with the package name, version name, version code and a key derived from seed.
public static String decodeString(byte[] data, int seed) throws Exception {
    new Runnable() {
        {
            // Only the fourth key depends on the seed, and it is rebuilt for each call.
            int key = seed / 8 + 893978;
            if (main.xorKeys == null) {
                main.xorKeys = new byte[4][];
                main.xorKeys[0] = BA.packageName.getBytes("UTF8");
                main.xorKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (main.xorKeys[1].length == 0)
                    main.xorKeys[1] = "".getBytes("UTF8");
                // The version code is kept as its low byte only.
                main.xorKeys[2] = new byte[]{(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            // The seed-based int is split into its four bytes, high byte first.
            main.xorKeys[3] = new byte[]{(byte) (key >>> 24), (byte) (key >>> 16), (byte) (key >>> 8), (byte) key};
            for (int k = 0; k < 4; k++) {
                try {
                    // Each of the four keys is applied over the whole array, repeating the key by
                    // index modulo its length. With a 4-byte key, byte 4 uses key byte 0. The
                    // caller's array is changed in place.
                    for (int j = 0; j < data.length; j++)
                        data[j] ^= main.xorKeys[k][j % main.xorKeys[k].length];
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {
        }
    };
    // The fully XORed bytes are read as UTF-8.
    return new String(data, "UTF8");
}
/**
 * Resets the static fields that live for the whole process.
 */
public static String  _process_globals() throws Exception{
_accessibility = new Accessibility.Accessibility2();
_imagecount = 0;
_phone = new Phone();
_language = "";
_pendingmessage = "";
return "";
}
public static String  _deletesvgfiles() throws Exception{
// Removes the painter's saved state, then every .svg file in internal storage.
statemanager._delete(mostCurrent.activityBA,"Painter");
{
final BA.IterableList internalFiles = File.ListFiles(File.getDirInternal());
final int fileCount = internalFiles.getSize();
for (int fileIndex = 0;fileIndex < fileCount ;fileIndex++){
String _f = BA.ObjectToString(internalFiles.Get(fileIndex));
if ((_f).endsWith(".svg")) { 
File.Delete(File.getDirInternal(),_f);};
 }
};
return "";
}
public boolean _onCreateOptionsMenu(Menu menu) {
    // Raises activity_createmenu with a wrapped menu and reports true only when a handler exists.
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
    }
    else
        return false;
}
}
