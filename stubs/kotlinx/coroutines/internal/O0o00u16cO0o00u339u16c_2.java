// Stand-in for kotlinx-coroutines' LimitedDispatcher under the renamed name this app gives it (the served library's
// own is internal to it): runs the tasks given to it on another dispatcher, at most parallelism at a time, each worker
// being an adapter.DispatchRunnable that drains the queue.
package kotlinx.coroutines.internal;

import adapter.DispatchRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.OoOO0u18fOoOO0u49eu18f_2;

public final class O0o00u16cO0o00u339u16c_2 extends OoOO0u18fOoOO0u49eu18f_2 {
    /** Counts the running workers. */
    public static final AtomicIntegerFieldUpdater<O0o00u16cO0o00u339u16c_2> O0OOoŨO0OOoચŨ =
            AtomicIntegerFieldUpdater.newUpdater(O0o00u16cO0o00u339u16c_2.class, "runningWorkers");
    /** The dispatcher the workers run on. */
    public final OoOO0u18fOoOO0u49eu18f_2 oOoOŞoOoO๓Ş;
    private final int parallelism;
    private volatile int runningWorkers;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public O0o00u16cO0o00u339u16c_2(OoOO0u18fOoOO0u49eu18f_2 dispatcher, int parallelism) {
        this.oOoOŞoOoO๓Ş = dispatcher;
        this.parallelism = parallelism;
    }

    /** Queues the task, and starts a worker on the dispatcher when fewer than parallelism run. */
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (!tryAllocateWorker()) {
            return;
        }
        Runnable task = O0O0oŦO0O0oࢼŦ();
        if (task != null) {
            oOoOŞoOoO๓Ş.dispatch(this, new DispatchRunnable(-1, this, task));
        }
    }

    /** The next queued task; when there is none, this worker stops (null), unless a task came meanwhile. */
    public Runnable O0O0oŦO0O0oࢼŦ() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            O0OOoŨO0OOoચŨ.decrementAndGet(this);
            if (queue.isEmpty() || !tryAllocateWorker()) {
                return null;
            }
        }
    }

    private boolean tryAllocateWorker() {
        while (true) {
            int running = runningWorkers;
            if (running >= parallelism) {
                return false;
            }
            if (O0OOoŨO0OOoચŨ.compareAndSet(this, running, running + 1)) {
                return true;
            }
        }
    }
}
