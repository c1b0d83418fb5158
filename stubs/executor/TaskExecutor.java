// Stand-in for the ad SDK's task executor: delayed tasks run on the main thread.
package executor;

public class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    public void postDelayed(Runnable task, long delayMs) {
        MainThreadHandler.getInstance().handler.postDelayed(task, delayMs);
    }
}
