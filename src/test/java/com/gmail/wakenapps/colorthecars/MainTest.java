/*
 * End-to-end tests of main started in a simulated process, covering the list of five pictures and
 * how stripes are loaded and released, navigation, the toolbar menu with Reset, About and Exit,
 * Back handling, and state that survives a pause or a restart. Each test calls launch first. Tests
 * that leave main use startNext, and the restart test calls newProcess again between two launches.
 * The expected texts are the English strings row, because the test locale resolves to "en".
 */
package com.gmail.wakenapps.colorthecars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class MainTest extends AppTest {

    private static Bitmap background(View view) {
        return ((BitmapDrawable) view.getBackground()).getBitmap();
    }

    /** The bitmap that stripe index shows; null when it has no views yet or its picture was released. */
    private static Bitmap picture(int index) {
        B4XViewWrapper stripe = main.mostCurrent._clv._getpanel(index);
        // A stripe's view 0 is the tap button, view 1 is the picture and view 2 is its number
        // label.
        return stripe.getNumberOfViews() == 0 ? null : ((BitmapDrawable) ((ImageView) stripe.GetView(1).getObject()).getDrawable()).getBitmap();
    }

    @Test
    public void startShowsOneStripePerPictureTheTitleTheMenuAndTheBanner() throws Exception {
        launch();
        main m = main.mostCurrent;
        assertEquals("en", main._language);
        assertEquals(5, m._clv._getsize());
        Bitmap title = background(m._pantitle.getObject());
        assertEquals(0xFFFFD21E, title.getPixel(title.getWidth() / 2, title.getHeight() / 2));
        Menu menu = ((Toolbar) m._actoolbardark1.getObject()).getMenu();
        assertEquals(3, menu.size());
        assertEquals("Reset", menu.findItem(0).getTitle().toString());
        assertEquals("About", menu.findItem(1).getTitle().toString());
        assertEquals("Exit", menu.findItem(2).getTitle().toString());
        // 360 dp list - 160 = 200 dp wide, 15% of 640 dp clamped to 90 dp high, centred at the top, at the back
        View ad = m._adview.getObject();
        assertSame(m._activity.getObject(), ad.getParent());
        assertEquals(0, m._activity.getObject().indexOfChild(ad));
        BALayout.LayoutParams lp = (BALayout.LayoutParams) ad.getLayoutParams();
        assertEquals(200, lp.width);
        assertEquals(90, lp.height);
        assertEquals(180 - 100, lp.left);
        assertEquals(0, lp.top);
    }

    @Test
    public void browsingFillsTheStripesNearTheVisibleRangeAndReleasesFarOnes() throws Exception {
        launch();
        // one 480 px stripe is visible: stripes 0 to 2 are filled, 3 and 4 are not
        for (int i = 0; i <= 2; i++) {
            B4XViewWrapper stripe = main.mostCurrent._clv._getpanel(i);
            assertTrue(stripe.GetView(0).getObject() instanceof Button);
            assertEquals((i + 1) + " ", ((TextView) stripe.GetView(2).getObject()).getText().toString());
            assertNotNull(picture(i));
        }
        // Only the visible stripe and the two after it are filled.
        assertNull(picture(3));
        assertTrue(((main._imagedata) main.mostCurrent._clv._getvalue(0)).Bitmap.IsInitialized());
        click(main.mostCurrent._btnend);
        assertNotNull(picture(4));
        assertNull(picture(0));
        // Releasing a stripe also clears the bitmap in its imagedata, so far pictures do not stay
        // in memory.
        assertFalse(((main._imagedata) main.mostCurrent._clv._getvalue(0)).Bitmap.IsInitialized());
    }

    @Test
    public void navigationButtonsMoveThroughTheListAndStopAtBothEnds() throws Exception {
        launch();
        main m = main.mostCurrent;
        click(m._btnleft);
        // Moving left at the first stripe stays at 0, and moving right at the last stays at 4.
        assertEquals(0, firstVisible());
        click(m._btnright);
        assertEquals(1, firstVisible());
        click(m._btnend);
        assertEquals(4, firstVisible());
        click(m._btnright);
        assertEquals(4, firstVisible());
        click(m._btnleft);
        assertEquals(3, firstVisible());
        click(m._btnstart);
        assertEquals(0, firstVisible());
    }

    @Test
    public void tappingAStripeOpensThePainterOnItsPicture() throws Exception {
        launch();
        main.mostCurrent._clv._getpanel(2).GetView(0).getObject().performClick();
        // Stripe index 2 writes the one-based number "3", which painter then reads as the asset
        // name.
        assertEquals("3", File.ReadString(File.getDirInternal(), "number.txt"));
        painter p = startNext(painter.class);
        Bitmap shown = background(p._pancontour.getObject());
        assertEquals(0xFF1E50DC, shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 2 / 3));
        // LS_layoutpainter on 360x640: the palette takes the whole width, 360x192, centred
        BALayout.LayoutParams palette = (BALayout.LayoutParams) p.findViewById(R.id.panpalette).getLayoutParams();
        assertEquals(0, palette.left);
        // 360 * 16 / 30 = 192 high, centred at (640 - 192) / 2 = 224.
        assertEquals(224, palette.top);
        assertEquals(360, palette.width);
        assertEquals(192, palette.height);
    }

    @Test
    public void resetAsksFirstAndYesDeletesTheSvgFilesAndThePaintersState() throws Exception {
        launch();
        String dir = File.getDirInternal();
        File.WriteString(dir, "a.svg", "");
        File.WriteString(dir, "number.txt", "1");
        statemanager._savestate(null, main.mostCurrent._activity, "Painter");
        chooseMenuItem(0);
        dialog d = main.mostCurrent._dialog;
        assertTrue(d.panelBlur.getVisible());
        assertEquals("Reset settings", d.labelTitle.getText());
        assertEquals("Are you sure?", d.labelMessage.getText());
        click(d.buttonCancel);
        assertFalse(d.panelBlur.getVisible());
        assertTrue(File.Exists(dir, "a.svg"));
        chooseMenuItem(0);
        click(d.buttonOk);
        assertFalse(d.panelBlur.getVisible());
        assertFalse(File.Exists(dir, "a.svg"));
        // Reset removes the .svg files and the "Painter" state but keeps number.txt.
        assertTrue(File.Exists(dir, "number.txt"));
        assertFalse(statemanager._loadstate(null, main.mostCurrent._activity, "Painter", 0));
    }

    @Test
    public void aboutOpensTheAboutScreen() throws Exception {
        launch();
        chooseMenuItem(1);
        about a = startNext(about.class);
        // The strings text, a newline and the versionName from the test manifest.
        assertEquals("About\n1.0", a._lblabout.getText());
    }

    @Test
    public void exitAsksFirstAndYesClosesMain() throws Exception {
        launch();
        chooseMenuItem(2);
        assertEquals("Exit app", main.mostCurrent._dialog.labelTitle.getText());
        click(main.mostCurrent._dialog.buttonOk);
        assertTrue(main.mostCurrent.isFinishing());
    }

    @Test
    public void backClosesAnOpenBoxFirstAndMainAfter() throws Exception {
        ActivityController<main> controller = launch();
        chooseMenuItem(2);
        main m = controller.get();
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(50);
        // The first Back press only closes the open box; the second one finishes main.
        assertFalse(m._dialog.panelBlur.getVisible());
        assertFalse(m.isFinishing());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(50);
        assertTrue(m.isFinishing());
    }

    @Test
    public void aPendingBoxComesBackOnResumeAndTheListPositionOnTheNextStart() throws Exception {
        ActivityController<main> controller = launch();
        chooseMenuItem(0);
        controller.pause();
        // Pausing hides the box, and on resume it is shown again after the usual delay.
        assertFalse(controller.get()._dialog.panelBlur.getVisible());
        controller.resume();
        idle(300);
        assertTrue(controller.get()._dialog.panelBlur.getVisible());
        assertEquals("Reset settings", controller.get()._dialog.labelTitle.getText());

        click(controller.get()._dialog.buttonCancel);
        click(controller.get()._btnend);
        controller.pause().stop().destroy();
        newProcess();
        launch();
        // The list position saved before destroy comes back after a simulated new process, and the
        // stripe there is filled.
        assertEquals(4, firstVisible());
        assertNotNull(picture(4));
    }

    @Test
    public void localizerAndStateManagerRules() throws Exception {
        launch();
        assertEquals("", starter._localizer._translate(""));
        assertEquals(starter._strings.GetString("yes"), starter._localizer._translate("yes"));
        // A key that was never stored returns the given default.
        assertEquals("false", statemanager._getstate(null, "AutoUpdate", "false"));
        statemanager._savestate(null, main.mostCurrent._activity, "Main");
        statemanager._savestate(null, main.mostCurrent._activity, "Painter");
        statemanager._delete(null, "Painter");
        assertFalse(statemanager._loadstate(null, main.mostCurrent._activity, "Painter", 0));
        assertTrue(statemanager._loadstate(null, main.mostCurrent._activity, "Main", 0));
    }
}
