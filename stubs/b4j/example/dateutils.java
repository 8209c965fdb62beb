// Stand-in for the B4X module DateUtils: main only sets it up.
package b4j.example;

public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
