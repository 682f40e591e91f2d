/*
 * Finds the launcher activity through the package's launch intent and lets startup work on the
 * main looper run. It then reads the generated main module's stripe list and navigation panel
 * through their wrappers, and draws the window last, so the saved picture shows the state just
 * printed.
 */
package com.gmail.wakenapps.colorthecars;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric as Android would (README: mvn -q test -Dtest=Start): launches the
 * manifest's launcher activity on a landscape phone screen, runs the main looper, prints what the screen
 * shows and saves it as target/start.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w760dp-h360dp-land-mdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so its layout exists before
        // anything below reads it.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // Runs the tasks posted to the main looper or due within one second, which would otherwise
        // not have run before the reads below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Activity: " + activity.getClass().getName());
        main m = main.mostCurrent;
        for (int i = 0; i < m._clv._getsize(); i++) {
            ViewGroup stripe = (ViewGroup) m._clv._getpanel(i).getObject();
            // An empty stripe counts as not loaded. Otherwise its third child must be the TextView
            // label and its value a main._imagedata, or the casts throw.
            System.out.println("Stripe " + (i + 1) + ": " + (stripe.getChildCount() == 0 ? "not loaded"
                    : "picture " + ((main._imagedata) m._clv._getvalue(i)).FileName + ", label '" + ((TextView) stripe.getChildAt(2)).getText() + "'"));
        }
        print(m._pannav.getObject());
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target folder is missing; a Maven build creates it first.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/start.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /**
     * Each child must be a TextView, as a Button is, or the cast throws.
     */
    private static void print(ViewGroup buttons) {
        for (int i = 0; i < buttons.getChildCount(); i++)
            System.out.println("Button: " + ((TextView) buttons.getChildAt(i)).getText());
    }
}
