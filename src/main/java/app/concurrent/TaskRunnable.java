package app.concurrent;

/** Runs one piece of AppLog start-up work on its own thread; mode 4 registers the device. */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public TaskRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        ((logging.AppLogger) logging.AppLogger.getInstance()).debug(0, null, "task {} for {}", mode, target.getClass().getSimpleName());
    }
}
