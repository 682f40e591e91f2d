/*
 * Runs the layout scripts directly against inflated layouts and checks the positions they compute
 * for fixed screen sizes. inflate collects every view with an id under its resource entry name,
 * recursing into nested BALayouts the way the layout loader would, and LS_general is then called
 * with a width, height and scale. assertPlace compares left, top, width and height in a single
 * string, so a failure shows all four values at once.
 */
package com.gmail.wakenapps.colorthecars;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.gmail.wakenapps.colorthecars.designerscripts.LS_layoutpainter;
import com.gmail.wakenapps.colorthecars.designerscripts.LS_layoutstart;

import org.junit.Test;

import java.util.LinkedHashMap;

public class DesignerScriptsTest extends AppTest {

    private LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views;

    /** Every view of the layout with an id, by name, as the layout loader hands them to the script. */
    private void inflate(int layout) {
        BALayout parent = new BALayout(app());
        LayoutInflater.from(app()).inflate(layout, parent, true);
        views = new LinkedHashMap<>();
        add(parent);
    }

    private void add(BALayout panel) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            View v = panel.getChildAt(i);
            ViewWrapper<View> vw = new ViewWrapper<>();
            vw.setObject(v);
            // getResourceEntryName throws for a view without an id, so every child in these
            // layouts must have one.
            views.put(v.getResources().getResourceEntryName(v.getId()), new LayoutBuilder.ViewWrapperAndAnchor(vw));
            if (v instanceof BALayout)
                add((BALayout) v);
        }
    }

    private void assertPlace(String name, int left, int top, int width, int height) {
        ViewWrapper<?> vw = views.get(name).vw;
        assertEquals(name, left + "," + top + "," + width + "," + height, vw.getLeft() + "," + vw.getTop() + "," + vw.getWidth() + "," + vw.getHeight());
    }

    @Test
    public void painterLayoutKeepsThePaletteAt30To16() {
        inflate(R.layout.layoutpainter);
        LS_layoutpainter.LS_general(views, 800, 600, 1);
        // At 800x600 the width decides: the height is 800 * 16 / 30 = 426 after truncation, and
        // the top is (600 - 426) / 2 = 87, which centres it.
        assertPlace("panpalette", 0, 87, 800, 426);
        assertPlace("pansample", 643, 0, 143, 53);
        assertPlace("panzoom", 0, 53, 636, 318);
        assertEquals(44, views.get("btnups").vw.getWidth());
        assertPlace("panpalettesoff1", 0, 458, 800, 55);
        // wider than 30:16: the height decides
        LS_layoutpainter.LS_general(views, 1000, 400, 1);
        // At 1000x400 the height is 400, the width is 400 * 30 / 16 = 750, and the left is (1000 -
        // 750) / 2 = 125.
        assertPlace("panpalette", 125, 0, 750, 400);
    }

    @Test
    public void startLayoutCentresTheListAndPlacesTheNavigationUnderIt() {
        inflate(R.layout.layoutstart);
        LS_layoutstart.LS_general(views, 565, 800, 1);
        // The list is 240 high and centred vertically at (800 - 240) / 2 = 280; the toolbar sits
        // 80 wide at the right edge, 565 - 80 = 485.
        assertPlace("clv", 0, 280, 565, 240);
        assertPlace("actoolbardark1", 485, 0, 80, 64);
        // centred between the list's bottom (520) and the screen's: 520 + 140 - 20
        assertPlace("pannav", 379, 640, 166, 40);
        assertPlace("btnleft", 42, 0, 40, 40);
        assertPlace("btnend", 126, 0, 40, 40);
        assertPlace("pantitle", 0, 630, 300, 60);
        // narrower than 480: everything stays on the screen and the title ends where the navigation starts
        LS_layoutstart.LS_general(views, 360, 640, 1);
        assertPlace("clv", 0, 200, 360, 240);
        assertPlace("actoolbardark1", 280, 0, 80, 64);
        assertPlace("pannav", 198, 523, 142, 34);
        assertPlace("pantitle", 0, 521, 198, 39);
    }
}
