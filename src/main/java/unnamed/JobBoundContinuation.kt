/*
 * Base for nodes bound to a job. The job must be assigned before dispose or toString run, because
 * both read the lateinit field, and disposing unregisters this node from that job.
 */
package unnamed

internal abstract class JobBoundContinuation() : NodeBase(), Disposable, ActiveState {
    override val handlers: HandlerList? get() = null
    override val isActive: Boolean get() = true
    override fun dispose() { job.unregister(this) }
    abstract fun isCancellable(): Boolean
    abstract fun onCancelled(cause: Throwable)
    lateinit var job: JobState
    override fun toString(): String = "${ClassNames.simpleName(this)}@${ClassNames.hexAddress(this)}[job@${ClassNames.hexAddress(job)}]"
}
