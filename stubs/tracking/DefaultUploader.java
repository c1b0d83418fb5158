// Stand-in for the AppLog analytics SDK's default sender (renamed tracking.DefaultUploader here; the SDK isn't served):
// posts the pack's data to the url in its options.
package tracking;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultUploader implements Uploader {
    public final Options options;

    public DefaultUploader(Options options) {
        this.options = options;
    }

    public static class Options {
        public final String url;

        public Options(String url) {
            this.url = url;
        }
    }

    @Override
    public boolean send(EventPack pack) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(options.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(pack.data);
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            return code == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
