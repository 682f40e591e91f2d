// Stand-in for the XUIViewsUtils module of the B4X XUI Views library: only the process globals that main runs.
package com.gmail.wakenapps.colorthecars;

public class xuiviewsutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
