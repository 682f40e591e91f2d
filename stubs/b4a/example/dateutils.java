// Stand-in for the B4X DateUtils library (b4a.example.dateutils): only the process globals that main runs.
package b4a.example;

public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
