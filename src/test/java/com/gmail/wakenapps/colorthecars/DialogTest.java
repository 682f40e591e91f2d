/*
 * Drives the message box that main owns and checks when it appears, its text, its buttons, its
 * geometry, how it closes and how its blur is calculated. Each test launches main so the dialog
 * exists, and then waits with idle because the box appears after a delay. painter._caption serves
 * as a marker for the box currently open.
 */
package com.gmail.wakenapps.colorthecars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.bitmapcreator;

import org.junit.Test;

public class DialogTest extends AppTest {

    /**
     * Sends only ACTION_DOWN, which is all the outside-touch check needs.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(50);
    }

    @Test
    public void paintersConfirmAndOkOnlyMessages() throws Exception {
        launch();
        main m = main.mostCurrent;
        dialog d = m._dialog;
        d.showClearMsg(m._activity);
        idle(200);
        // The box is not yet visible 200 ms after the call, but it is visible 100 ms later.
        assertFalse(d.panelBlur.getVisible());
        idle(100);
        assertTrue(d.panelBlur.getVisible());
        assertEquals("Erase", d.labelTitle.getText());
        assertEquals("Yes", d.buttonOk.getText());
        assertTrue(d.buttonCancel.getVisible());
        assertEquals("msgClear", painter._caption);
        click(d.buttonCancel);
        assertFalse(d.panelBlur.getVisible());
        assertEquals("", painter._caption);

        // a notice without a title: the message moves up at double height, OK only closes it
        d.showNoScreenshotMsg(m._activity);
        idle(300);
        assertEquals("", d.labelTitle.getText());
        assertEquals("The screenshot could not be saved.", d.labelMessage.getText());
        // Without a title the message is moved to the top and its height doubled from 50 to 100;
        // closing restores 50 and 50, as checked below.
        assertEquals(0, d.labelMessage.getTop());
        assertEquals(100, d.labelMessage.getHeight());
        assertEquals("OK", d.buttonOk.getText());
        assertFalse(d.buttonCancel.getVisible());
        assertEquals("msgNoScreenshot", painter._caption);
        click(d.buttonOk);
        assertFalse(d.panelBlur.getVisible());
        assertEquals("", painter._caption);
        assertEquals(50, d.labelMessage.getTop());
        assertEquals(50, d.labelMessage.getHeight());
        // Closing a message must not finish main, unlike confirming Exit.
        assertFalse(m.isFinishing());
    }

    @Test
    public void theBoxIsCentredOverABlurredScreenAndOnlyATouchOutsideClosesIt() throws Exception {
        launch();
        dialog d = main.mostCurrent._dialog;
        d.showScreenshotMsg(main.mostCurrent._activity);
        idle(300);
        // 360x640: width max(320dip, min(360 / 1.6666, 550dip)) = 320, left 20, top 320 - 80
        BALayout.LayoutParams box = (BALayout.LayoutParams) d.panelDialog.getObject().getLayoutParams();
        assertEquals(20, box.left);
        assertEquals(240, box.top);
        assertEquals(320, box.width);
        assertEquals(160, box.height);
        // a third of the screen; the top row shows the background picture's colour
        Bitmap blurred = ((BitmapDrawable) d.panelBlur.getObject().getBackground()).getBitmap();
        // The blur works on a third of the screen: 360 / 3 = 120 and 640 / 3 = 213 after
        // truncation.
        assertEquals(120, blurred.getWidth());
        assertEquals(213, blurred.getHeight());
        // 60 is the middle column of the top row.
        assertEquals(0xFF0A3C5A, blurred.getPixel(60, 0));

        // A touch inside the box at (30, 250) leaves the dialog open.
        touch(d.panelBlur.getObject(), box.left + 10, box.top + 10);
        assertTrue(d.panelBlur.getVisible());
        touch(d.panelBlur.getObject(), 5, 5);
        assertFalse(d.panelBlur.getVisible());
    }

    @Test
    public void blurAveragesNeighboursWithTruncationInThreeRounds() throws Exception {
        launch();
        dialog d = main.mostCurrent._dialog;
        bitmapcreator bc = new bitmapcreator();
        bc._initialize(null, 3, 1);
        bitmapcreator._argbcolor[] arr = new bitmapcreator._argbcolor[3];
        int[] reds = {10, 20, 31};
        for (int i = 0; i < 3; i++) {
            arr[i] = new bitmapcreator._argbcolor();
            arr[i].r = reds[i];
        }
        // Pixel 1 averages itself with its two neighbours: (10 + 20 + 31) / 3 = 61 / 3, truncated
        // to 20, and alpha is forced to 255.
        d.blendPixel(bc, 1, 0, arr, new bitmapcreator._argbcolor());
        bitmapcreator._argbcolor out = bc._getargb(1, 0, new bitmapcreator._argbcolor());
        assertEquals(255, out.a);
        assertEquals(20, out.r);

        // red, green and blue thirds reduce to 3x3; the middle column is averaged three times
        Bitmap source = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++)
                source.setPixel(x, y, x < 3 ? Color.RED : x < 6 ? Color.GREEN : Color.BLUE);
        source.setDensity(160);
        Bitmap blurred = d.blurBitmap(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), source)).getObject();
        // The outer columns stay pure red and pure blue, and only the middle column is mixed.
        assertEquals(Color.RED, blurred.getPixel(0, 1));
        assertEquals(Color.argb(255, 122, 9, 122), blurred.getPixel(1, 1));
        assertEquals(Color.BLUE, blurred.getPixel(2, 2));
    }
}
