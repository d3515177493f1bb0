package unnamed

import kotlinx.coroutines.sync.withLock

class LockedSuspendTask(parent: TaskParent, expression: SuspendChainHandler) :
    LockedExpressionEvaluator(parent, expression), HasLockState {
    override val state: ModuleResolver = ModuleResolver(parent)

    // Evaluates at most once under the mutex; the state is marked even if the evaluation fails.
    override suspend fun runSuspending(): Unit = mutex.withLock {
        // Checked inside the lock, so concurrent callers wait and then skip rather than evaluating
        // twice.
        if (state.enabled) return@withLock
        try {
            evaluateInternal(state)
        } finally {
            state.enabled = true
        }
    }
}
