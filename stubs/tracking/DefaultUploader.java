// Stand-in for the AppLog analytics SDK's default sender (renamed tracking.DefaultUploader here; the SDK isn't served):
// posts the pack's data to the url in its options.
package tracking;

import net.HttpUtils;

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
        return HttpUtils.post(options.url, pack.data, false) == 200;
    }
}
