/*
 * Keeps everything in a single Properties object that is loaded lazily from state.properties in
 * the internal folder and shared by the whole process. For a name, state is a "name.time"
 * timestamp plus one "name.i" entry holding "x,y" for each scroll view, where i is the view's
 * position in a depth-first walk. For example, "Painter.0" might hold "0,120". _savestate and
 * _delete change only memory, and _savesettings writes the whole store back to disk. Positions are
 * matched by index, so a saved state only fits a layout whose scroll views come in the same order.
 */
package com.gmail.wakenapps.colorthecars;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Properties;

// Keeps the scroll position of an activity's scroll views under the activity's name, and settings, in one
// store that _savesettings writes to the internal folder.
public class statemanager {
public static Properties _store = null;
public static String _storefile = "";
public static String  _process_globals() throws Exception{
// Resetting to null makes the next store() call reload from the file.
_store = null;
_storefile = "state.properties";
return "";
}
private static Properties store() throws Exception{
if (_store == null) {
_store = new Properties();
// A missing file gives an empty store, so _loadstate returns false and _getstate returns its
// default.
if (File.Exists(File.getDirInternal(),_storefile)) {
try (InputStream in = File.OpenInput(File.getDirInternal(),_storefile)) { _store.load(in); }
}
}
return _store;
}
private static ArrayList<View> scrollViews(View view, ArrayList<View> found) {
// Once a scroll view is found the walk stops there, so scroll views nested inside it are not
// collected and do not take an index.
if (view instanceof HorizontalScrollView || view instanceof ScrollView) { found.add(view); }
else if (view instanceof ViewGroup) {
for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) { scrollViews(((ViewGroup) view).getChildAt(i), found); }
}
return found;
}
public static String  _savestate(BA _ba,ActivityWrapper _activity,String _name) throws Exception{
// Old entries are removed first, so that a layout which now has fewer scroll views leaves no stale
// "name.i" keys behind.
_delete(_ba,_name);
store().setProperty(_name+".time",String.valueOf(System.currentTimeMillis()));
ArrayList<View> views = scrollViews(_activity.getObject(),new ArrayList<View>());
for (int i = 0; i < views.size(); i++) {
store().setProperty(_name+"."+i,views.get(i).getScrollX()+","+views.get(i).getScrollY());
}
return "";
}
// Puts the saved positions back once the scroll views' content is laid out. validMinutes 0: no expiry.
public static boolean  _loadstate(BA _ba,ActivityWrapper _activity,String _name,int _validminutes) throws Exception{
String time = store().getProperty(_name+".time");
// With 0 minutes the age is never checked. With 5 minutes, a state saved more than 300000 ms ago
// is ignored and the method returns false.
if (time == null || (_validminutes > 0 && System.currentTimeMillis()-Long.parseLong(time) > _validminutes*60000L)) { return false; }
ArrayList<View> views = scrollViews(_activity.getObject(),new ArrayList<View>());
for (int i = 0; i < views.size(); i++) {
String saved = store().getProperty(_name+"."+i);
// A scroll view with no saved entry keeps its current position.
if (saved == null) { continue; }
final View sv = views.get(i);
final String[] xy = saved.split(",");
sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
public void onGlobalLayout() {
View content = ((ViewGroup) sv).getChildAt(0);
// Scrolling earlier would be clamped to an empty content area, so the listener keeps waiting until
// the first child has a real size.
if (content == null || content.getWidth() == 0 || content.getHeight() == 0) { return; }
// Removed before scrolling, so the restore happens only once and later layouts can move freely.
sv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
sv.scrollTo(Integer.parseInt(xy[0]),Integer.parseInt(xy[1]));
}
});
}
// true means the state was found and not expired; the scrolling itself happens later on the UI
// thread.
return true;
}
public static String  _getstate(BA _ba,String _key,String _defaultvalue) throws Exception{
return store().getProperty(_key,_defaultvalue);
}
public static String  _savesettings(BA _ba) throws Exception{
try (OutputStream out = new FileOutputStream(new java.io.File(File.getDirInternal(),_storefile))) { store().store(out,null); }
return "";
}
// forgets the state saved under name
public static String  _delete(BA _ba,String _name) throws Exception{
// The dot matters: deleting "Main" removes "Main.time" and "Main.0" but not the keys of a name
// such as "MainX".
store().keySet().removeIf(k -> ((String) k).startsWith(_name+"."));
return "";
}
}
