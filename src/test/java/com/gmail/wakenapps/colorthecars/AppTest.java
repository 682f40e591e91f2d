/*
 * Base class for the Robolectric tests, with a setup that makes every test behave like a fresh
 * process, plus helpers to launch main, follow started activities and let delayed UI work run. The
 * activities keep their BA, current instance and first-run flags in static fields, so newProcess
 * clears them before each test. The helpers advance the main looper, so posted runnables such as
 * the 5 ms layout polling actually run.
 */
package com.gmail.wakenapps.colorthecars;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app as a new process would, from the manifest's launcher intent, on a 360x640 dp screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppTest {

    @Before
    public void newProcess() throws Exception {
        main.processBA = null;
        main.mostCurrent = null;
        main.isFirst = true;
        main.previousOne = null;
        // processGlobalsRun is private, so it is reset through reflection, which lets
        // initializeProcessGlobals run again.
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        starter.processBA = null;
        painter.processBA = null;
        painter.isFirst = true;
        about.processBA = null;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static ActivityController<main> launch() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Launching through the launcher intent checks that the manifest really points at main.
        ActivityController<main> controller = Robolectric.buildActivity(main.class, launcher).setup();
        // 100 ms is enough for the 5 ms layout polling to finish and for activity_create to run.
        idle(100);
        return controller;
    }

    /** Starts the activity that the app asked for last, and runs its first layout. */
    static <T extends Activity> T startNext(Class<T> expected) {
        // Robolectric does not create the activity that startActivity names; it is taken from the
        // queue and built here, after checking that the expected class was requested.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle(100);
        return activity;
    }

    static void idle(long milliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    static void chooseMenuItem(int id) {
        ((Toolbar) main.mostCurrent._actoolbardark1.getObject()).getMenu().performIdentifierAction(id, 0);
        // Extra time lets delayed work such as showing a dialog finish.
        idle(300);
    }

    static int firstVisible() {
        return main.mostCurrent._clv._getfirstvisibleindex();
    }

    static void click(anywheresoftware.b4a.objects.ViewWrapper<?> view) {
        view.getObject().performClick();
        idle(50);
    }
}
