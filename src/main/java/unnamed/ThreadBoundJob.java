/*
 * Ties a coroutine job to the thread that created this object, so cancellation interrupts that
 * thread at most once. An atomic state driven through STATE_UPDATER orders the calls. attach
 * stores the registration handle. onCancelled interrupts the thread unless release came first.
 * release either disposes the handle, or, if an interrupt already started, waits for it to finish
 * and clears the interrupt flag. Whichever of onCancelled and release moves the state off 0 first
 * decides the outcome.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.KotlinNothingValueException;

// 状态：0 初始，1 已释放，2 正在中断，3 已中断
public final class ThreadBoundJob extends JobBoundContinuation {

    // 字段通过名称反射查找
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ThreadBoundJob.class, "_state$volatile");

    private volatile int _state$volatile;

    /**
     * Captured in the constructor; this is the thread that onCancelled interrupts.
     */
    public final Thread thread;
    public DisposableHandle handle;

    public ThreadBoundJob() {
        this.thread = Thread.currentThread();
    }

    public static final AtomicIntegerFieldUpdater stateUpdater() {
        return STATE_UPDATER;
    }

    public final void attach(CoroutineJob coroutineJob) {
        handle = CoroutineJobs.invokeOnCompletion(coroutineJob, false, this, 1, null);
        final AtomicIntegerFieldUpdater updater = stateUpdater();
        while (true) {
            int v;
            v = updater.get(this);
            switch (v) {
                // From state 0 the compare-and-set only confirms that nothing changed. Calling
                // attach after release, in state 1, throws.
                case 0:                if (stateUpdater().compareAndSet(this, v, 0)) {
                    return;
                }

                    continue;

                case 2:
                case 3:
                    return;

                default:
                    illegalState(v);

                    throw new KotlinNothingValueException();
            }
        }
    }

    @Override
    public boolean isCancellable() {
        return true;
    }

    @Override
    public void onCancelled(Throwable cause) {
        final AtomicIntegerFieldUpdater updater = stateUpdater();
        while (true) {
            int v;
            v = updater.get(this);
            switch (v) {
                case 1:
                case 2:
                case 3:
                    return;
                // Moving to 2 before the interrupt lets a concurrent release see the interrupt in
                // progress and wait; setting 3 afterwards marks it done.
                case 0:                if (stateUpdater().compareAndSet(this, v, 2)) {
                    this.thread.interrupt();
                    stateUpdater().set(this, 3);
                    return;
                }            continue;
                default:
                    illegalState(v);
                    throw new KotlinNothingValueException();
            }
        }
    }

    public final void release() {
        final AtomicIntegerFieldUpdater updater = stateUpdater();
        while (true) {
            int v;
            v = updater.get(this);
            switch (v) {
                case 0:
                    // Winning the change from 0 to 1 means onCancelled will no longer interrupt,
                    // so the handle is disposed.
                    if (stateUpdater().compareAndSet(this, v, 1)) {
                        DisposableHandle disposableHandle = this.handle;
                        if (disposableHandle != null) {
                            disposableHandle.dispose();
                        }
                        return;
                    }
                    // A lost compare-and-set leaves the switch, and the loop reads the state
                    // again.
                    break;
                case 2:
                    // Spins until onCancelled finishes interrupting and sets the state to 3.
                    continue;
                case 3:
                    // Thread.interrupted clears the calling thread's flag, so it undoes the
                    // interrupt only when release runs on the captured thread.
                    Thread.interrupted();
                    return;
                // A second release reaches this branch with state 1 and throws.
                default:
                    illegalState(v);
                    throw new KotlinNothingValueException();
            }
        }
    }

    public final Void illegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }
}
