// Stand-in for the merged-role runnable the download library's executor runs (not among these sources): it runs the
// given DispatchRunnable's target and payload as the task of the given type.
package adapter;

public class ForwardingRunnable implements Runnable {
    private final DispatchRunnable source;
    private final int taskType;

    public ForwardingRunnable(DispatchRunnable source, int taskType) {
        this.source = source;
        this.taskType = taskType;
    }

    @Override
    public void run() {
        new DispatchRunnable(taskType, source.target, source.payload).run();
    }
}
