// Stand-in for B4A's Accessibility library: the user's font scale, reached through either class.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {
    public static float GetUserFontScale() {
        return BA.applicationContext.getResources().getConfiguration().fontScale;
    }

    public static class Accessibility2 extends Accessibility {
    }
}
