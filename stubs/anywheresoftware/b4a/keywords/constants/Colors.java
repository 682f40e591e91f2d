// Stand-in for B4A's Colors constants: the ones that the code names.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Transparent = Color.TRANSPARENT;
    public static final int White = Color.WHITE;
    public static final int Gray = Color.GRAY;
}
