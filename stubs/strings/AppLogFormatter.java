// Stand-in for the ad SDK's string helper (package strings): only the member called.
package strings;

public class AppLogFormatter {
    public static String concat(String first, String second) {
        return first + second;
    }
}
