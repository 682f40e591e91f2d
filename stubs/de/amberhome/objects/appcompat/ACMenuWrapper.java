// Stand-in for the AppCompat library's ACMenu wrapper: a menu to fill.
package de.amberhome.objects.appcompat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACMenuWrapper extends AbsObjectWrapper<Menu> {
    public ACMenuWrapper(Menu menu) {
        setObject(menu);
    }

    public void Clear() {
        getObject().clear();
    }

    /**
     * Returns nothing in this stub, while the library's Add returns the new menu item.
     */
    public void Add(int itemId, int order, CharSequence title, Bitmap icon) {
        MenuItem item = getObject().add(0, itemId, order, title);
        if (icon != null)
            item.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon));
    }
}
