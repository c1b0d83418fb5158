// Stand-in for the APM crash SDK's state (package apm; the SDK isn't served): prepare marks it ready to upload.
package apm;

public class ApmState {
    public static final ApmState instance = new ApmState();
    public volatile boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
