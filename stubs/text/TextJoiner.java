// Stand-in for the ad SDK's string helper (package text): only the member called.
package text;

public class TextJoiner {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
