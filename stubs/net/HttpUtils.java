// Stand-in for the APM crash SDK's HTTP helper (package net; the SDK isn't served): posts JSON, gzipped when asked.
// -Dnet.baseUrl=http://127.0.0.1:N sends every post to that address instead (same path), so that no run reaches the
// address the code names.
package net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class HttpUtils {
    /** Posts body as JSON and returns the response code, -1 when the post fails. */
    public static int postJson(String url, String body, boolean gzip) {
        return post(target(url), body.getBytes(StandardCharsets.UTF_8), gzip);
    }

    /** Posts the JSON bytes to url as it is; the response code, -1 when the post fails. */
    public static int post(String url, byte[] body, boolean gzip) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = gzip ? new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            return code;
        } catch (IOException e) {
            return -1;
        }
    }

    /** The url, or its path on the address -Dnet.baseUrl names. */
    static String target(String url) {
        String base = System.getProperty("net.baseUrl");
        if (base == null) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("//") + 2);
        return base.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }
}
