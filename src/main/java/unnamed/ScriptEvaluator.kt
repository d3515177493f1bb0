/*
 * Passes script-evaluation requests through a shared flow to a sink. evaluate emits a request from
 * a coroutine in the given scope. collectResults consumes the flow on sk2.c() and turns each
 * action into the matching sink call. running and finished are Compose state flags for callers to
 * read and set.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScriptEvaluator(
    private val scope: CoroutineScope,
    settings: Settings?
) {

    val settings: Settings? = settings

    class EvaluationResultCollector(private val sink: EvaluationResultSink) : FlowCollector<EvaluationAction> {
        override suspend fun emit(value: EvaluationAction) {
            // Each action type maps to exactly one sink call, and ResultAction passes both its
            // text and its values map.
            when (value) {
                is EvaluationAction.EvaluateJavaScript -> sink.evaluate(value.script, value.callback)
                is EvaluationAction.ClearAction -> sink.clear()
                is EvaluationAction.ResultAction -> sink.showResult(value.text, value.values)
            }
        }
    }

    fun evaluate(script: String, callback: ((Any?) -> Unit)? = null) {
        // Emitting inside launch keeps evaluate non-suspending, so callers outside coroutines can
        // use it.
        scope.launch {
            events.emit(EvaluationAction.EvaluateJavaScript(script, callback))
        }
    }

    sealed interface EvaluationAction {
        data class EvaluateJavaScript(
            val script: String,
            val callback: ((Any?) -> Unit)?
        ) : EvaluationAction

        sealed class ResultAction : EvaluationAction {
            abstract val text: String
            abstract val values: Map<*, *>
        }

        sealed class ClearAction : EvaluationAction
    }

    /**
     * replay = 1 keeps the latest action, so a collector that starts after evaluate still receives
     * it. With no collector attached, older actions are overwritten.
     */
    private val events = MutableSharedFlow<EvaluationAction>(replay = 1)

    private var runningState = mutableStateOf(false)

    var running by runningState

    /**
     * A shared flow never completes, so this suspends until the calling coroutine is cancelled.
     */
    suspend fun collectResults(sink: EvaluationResultSink) {
        withContext(context = sk2.c()) {
            events.collect(EvaluationResultCollector(sink))
        }
    }

    private var finishedState = mutableStateOf(false)
    var finished by finishedState
}
