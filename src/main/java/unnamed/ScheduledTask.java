/*
 * Wraps a Runnable as a QueuedTask that carries its submission time and blocking flag; run simply
 * delegates to the wrapped task.
 */
package unnamed;

public final class ScheduledTask extends QueuedTask {
    public final Runnable task;

    public ScheduledTask(Runnable task, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }

    @Override
    public String toString() {
        // Produces Task[simple name@identity hash, submissionTime, mode label], describing the
        // wrapped Runnable rather than this wrapper.
        StringBuilder builder = new StringBuilder();
        builder.append("Task[");
        builder.append(ClassNames.simpleName(this.task));
        builder.append('@');
        builder.append(ClassNames.identityHash(this.task));
        builder.append(", ");
        builder.append(this.submissionTime);
        builder.append(", ");
        builder.append(TaskModes.label(this.blocking));
        builder.append(']');
        return builder.toString();
    }
}
