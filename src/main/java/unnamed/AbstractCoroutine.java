/*
 * Joins a Job with a Continuation and a CoroutineScope, so one object is both the running
 * coroutine and its handle. The constructor can attach to the parent job found in the given
 * context, and then stores that parent context plus this object. resumeWith turns a result into a
 * state and completes the job once. When the job reports completion through onCompletionInternal,
 * failures go to onCancelled with their handled flag and other values go to onCompletedValue.
 * Subclasses override those hooks and onResume. startCoroutineIn hands a block to a StartMode with
 * this object as its completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Base class for coroutines that are also a [Continuation] and a [CoroutineScope].
 *
 * @param parentContext the context this coroutine's own context is built from
 * @param initParentJob whether to attach to the parent job found in [parentContext]
 * @param active passed on to [Job]
 */
public abstract class AbstractCoroutine extends Job implements CoroutineJob, Continuation, CoroutineScope {

    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        if (initParentJob) {
            attachParent((CoroutineJob) (parentContext.get(CoroutineJob.KEY)));
        }
        this.context = parentContext.plus(this);
    }


    @Override
    public final void onCompletionInternal(Object obj) {
        if (obj instanceof CompletedExceptionally) {
            CompletedExceptionally completed = (CompletedExceptionally) obj;
            onCancelled(completed.cause, completed.isHandled());
        } else {
            onCompletedValue(obj);
        }
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    public void onCompletedValue(Object obj) {
    }


    public final void startCoroutineIn(StartMode coroutineStart, Object obj, Function2 function2) {
        coroutineStart.start(function2, obj, this);
    }

    @Override
    public final void handleCompletionException(Throwable th) {
        ExceptionHandling.handleCoroutineException(this.context, th);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void resumeWith(Object obj) {
        Object state = completeOnce(ResultStates.toState(obj));
        // PENDING from completeOnce means this call did not finish the job, so onResume is
        // skipped.
        if (state != JobStates.PENDING) {
            onResume(state);
        }
    }


    public void onResume(Object result) {
        afterCompletion(result);
    }

    @Override
    public String nameString() {
        String s = CoroutineContextsKt.coroutineNameOf(this.context);
        if (s == null) {
            return super.nameString();
        }
        // Example: a context named loader yields "loader": followed by the Job's own name.
        return '\"' + s + "\":" + super.nameString();
    }

    @Override
    public String cancellationMessage() {
        return ClassNames.simpleName(this) + " was cancelled";
    }
}
