// Stand-in for the AppCompat library's ACToolbarDark wrapper, over androidx.appcompat's real Toolbar.
package de.amberhome.objects.appcompat;

import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarDarkWrapper extends ViewWrapper<Toolbar> {
    /** Fills the toolbar's menu through the activity's options-menu creation; a chosen item raises <event>_MenuItemClick. */
    public void InitMenuListener() {
        Toolbar toolbar = getObject();
        ba.activity.onCreateOptionsMenu(toolbar.getMenu());
        toolbar.setOnMenuItemClickListener(item -> {
            ba.raiseEvent(toolbar, eventName + "_menuitemclick", new ACMenuItemWrapper(item));
            return true;
        });
    }
}
