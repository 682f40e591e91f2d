// Stand-in for B4A's TypefaceWrapper: the font families that the code names, and a family in a style.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
    public static final Typeface SERIF = Typeface.SERIF;
    public static final Typeface SANS_SERIF = Typeface.SANS_SERIF;

    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }
}
