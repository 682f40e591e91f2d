/*
 * Runs once per process before any activity is created, and prepares the shared strings row and
 * the localizer. onCreate builds the process BA and raises "service_create". That handler copies
 * strings.db from the assets on first run, opens it, and selects the row for the device language,
 * falling back to English.
 */
package com.gmail.wakenapps.colorthecars;

import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.util.Locale;

public class starter {

    public static BA processBA;

    // The service's creation: runs once per process, before the first activity is created.
    public static void onCreate(Context context) {
        // Assigned on every call, unlike the activities, which keep an existing processBA.
        processBA = new BA(context, null, null, "com.gmail.wakenapps.colorthecars", "com.gmail.wakenapps.colorthecars.starter");
        processBA.loadHtSubs(starter.class);
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent2(null, true, "service_create", false, (Object[]) null);
    }

public static SQL _sql = null;
public static SQL.CursorWrapper _strings = null;
public static localizer _localizer = null;
public static String  _process_globals() throws Exception{
_sql = new SQL();
_strings = new SQL.CursorWrapper();
_localizer = new localizer();
return "";
}
public static String  _service_create() throws Exception{
if (File.Exists(File.getDirInternal(),"strings.db")==false) { 
// Copied only when it is missing, so the internal copy is never replaced by the asset after the
// first run.
File.Copy(File.getDirAssets(),"strings.db",File.getDirInternal(),"strings.db");};
_sql.Initialize(File.getDirInternal(),"strings.db",false);
// the row of the device's language, else English
_strings = _sql.ExecQuery2("SELECT * FROM strings WHERE lang = ?",new String[]{Locale.getDefault().getLanguage()});
if (_strings.getRowCount()==0) { 
_strings = _sql.ExecQuery2("SELECT * FROM strings WHERE lang = ?",new String[]{"en"});};
// The cursor is moved to its first row, so every GetString call reads the columns of that single
// row.
_strings.setPosition((int) (0));
// Initialized last, after _strings exists, because translating reads from that cursor.
_localizer._initialize(processBA);
return "";
}
}
