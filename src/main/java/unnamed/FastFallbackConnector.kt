/*
 * Races connection attempts across the routes from the route planner. It starts a new background
 * TCP connect every 250 ms while earlier ones are still running. The caller's thread loops in out:
 * it launches plans, waits on readyQueue for results posted by background tasks, and tracks
 * in-flight plans in pendingConnections. The first successful result cancels all other attempts,
 * finishes TLS if needed, and is returned. Failures are collected as one IOException with the
 * others suppressed, and follow-up plans go back to the planner's deferred list.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

internal class FastFallbackConnector(
    override val routePlanner: RoutePlanner,
    private val taskRunner: TaskRunner
) : ConnectionFinder {
    /**
     * Stagger between starting attempts; waitNanos is the same 250 ms, or 250,000,000 ns.
     */
    private val writeTimeoutMillis = 250L
    private val waitNanos: Long = TimeUnit.MILLISECONDS.toNanos(writeTimeoutMillis)
    /**
     * Deadline after which another attempt may start. On the first pass pendingConnections is
     * empty, so a plan is started whatever this value is.
     */
    private var cancelNanos = Long.MIN_VALUE

    override val out: Connection
        get() {
            var firstException: IOException? = null

            try {
                // Keeps going while attempts are in flight or the planner has routes left.
                while (pendingConnections.isNotEmpty() || routePlanner.hasNext()) {
                    if (routePlanner.isCanceled()) {
                        throw IOException("Canceled")
                    }

                    val start = taskRunner.backend().nanoTime()
                    var timeoutNanos = cancelNanos - start

                    // While attempts are pending and the deadline has not passed, no new attempt
                    // starts and the loop only waits. Example: an attempt started at 1000 ms sets
                    // the deadline to 1250 ms. At 1100 ms the loop waits up to 150 ms for a
                    // result.
                    var plan: RoutePlanner.ConnectResult? = if (pendingConnections.isNotEmpty() && timeoutNanos > 0) {
                        null
                    } else {
                        this.planConnect().also {
                            timeoutNanos = waitNanos
                            cancelNanos = start + timeoutNanos
                        }
                    }

                    if (plan == null) {
                        // A null poll means a timeout or nothing in flight. The loop restarts, and
                        // since the deadline has now passed, the next pass starts another plan.
                        plan = pollReadyPlan(timeoutNanos, TimeUnit.NANOSECONDS) ?: continue
                    }

                    if (plan.isSuccess()) {
                        // Stops the losing attempts before TLS, so only the winner proceeds.
                        cancelAll()

                        if (!plan.plan().isReady) {
                            plan = plan.plan().connectTlsEtc()
                        }

                        if (plan.isSuccess()) {
                            return plan.plan().handleSuccess()
                        }
                    }

                    // Non-IO throwables escape at once. IO failures are kept: the first is thrown
                    // at the end and later ones are attached as suppressed.
                    plan.throwable()?.also { ex ->
                        if (ex !is IOException) {
                            throw ex
                        }

                        if (firstException != null) {
                            firstException.addSuppressed(ex)
                        } else {
                            firstException = ex
                        }
                    }
                    // The follow-up plan goes to the front of the deferred list so the planner
                    // tries it next.
                    plan.nextPlan()?.also { routePlanner.deferredPlans().addFirst(it) }
                }
            } finally {
                // Runs on every exit, including a successful return, so no background attempt is
                // left pending.
                cancelAll()
            }

            throw firstException!!
        }

    /**
     * Copy-on-write list, because background tasks check membership while the caller's thread
     * adds, removes and clears entries.
     */
    private val pendingConnections = CopyOnWriteArrayList<RoutePlanner.Plan>()

    /**
     * Background tasks put their results here and pollReadyPlan takes them.
     */
    private val readyQueue: BlockingQueue<RoutePlanner.ConnectResult> =
        taskRunner.backend().decorate(LinkedBlockingDeque())

    private fun pollReadyPlan(
        timeout: Long,
        unit: TimeUnit
    ): RoutePlanner.ConnectResult? {
        // With nothing in flight no result can arrive, so the method returns without blocking.
        if (pendingConnections.isEmpty()) {
            return null
        }

        val plan = readyQueue.poll(timeout, unit) ?: return null
        // A plan that has a result leaves the pending list, so cancelAll will not cancel it.
        pendingConnections.remove(plan.plan())
        return plan
    }

    private fun cancelAll() {
        val i = pendingConnections.iterator()
        while (i.hasNext()) {
            val plan = i.next()
            plan.cancel()
            // A cancelled plan that can be retried is appended to the end of the deferred list.
            val socket = plan.retry()
                ?: continue
            routePlanner.deferredPlans().addLast(socket)
        }

        pendingConnections.clear()
    }


    /**
     * Ready plans and plans that failed to build return a result at once. Any other plan is
     * scheduled for a background TCP connect, and the method returns null.
     */
    private fun planConnect(): RoutePlanner.ConnectResult? {
        if (!routePlanner.hasNext()) {
            return null
        }
        val plan: RoutePlanner.Plan = try {
            routePlanner.plan()
        } catch (t: Throwable) {
            // A planning exception becomes a failed plan, so it is handled like any other failed
            // result.
            FailedPlan(t)
        }


        if (plan.isReady) { // ready
            return RoutePlanner.ConnectResult(plan)
        } else if (plan is FailedPlan) { //connection is failed
            return plan.result()
        } else {
            pendingConnections.add(plan)

            taskRunner.newQueue().schedule(
                object : Task(Util.namePrefix + " connect " + routePlanner.address().url().host()) {
                    override fun execute(): Long {
                        val result = try {
                            plan.connectTcp()
                        } catch (t: Throwable) {
                            RoutePlanner.ConnectResult(plan, null, t)
                        }

                        // Results from plans that were cancelled or cleared are dropped, not
                        // queued.
                        if (plan in pendingConnections)
                            readyQueue.put(result)

                        return -1L
                    }
                }
            )

            return null
        }
    }
}
