/*
 * Pairs an Android View with a Deferred job. The job field is volatile, so a setJob on one thread
 * is visible to getJob on others.
 */
package unnamed;

import android.view.View;

public final class ViewJobHolder implements JobHolder {
    public final View view;
    public volatile Deferred job;

    public ViewJobHolder(View view, Deferred job) {
        super();
        this.view = view;
        this.job = job;
    }

    @Override
    public Deferred getJob() {
        return this.job;
    }

    public void setJob(Deferred job) {
        this.job = job;
    }
}
