/*
 * Builds interpreter functions that push an input number through a Compose easing curve and then
 * interpolate between two endpoints, which may be numbers or lists nested to any depth. easingFlow
 * evaluates the arguments, turns the input into a fraction of its range, eases it and passes the
 * result to Runtime.lerp, which delegates to lerpSuspend.
 */
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.ui.util.lerp
import kotlin.math.min

fun easingFlow(easing: Easing): Invokable {
    return buildFlow { runtime, args ->
        val value = runtime.evaluateNumber(args[0]).toFloat()
        // With fewer than five arguments the input range defaults to 0..1 and args[1] and args[2]
        // are the endpoints; with five or more, args[1] and args[2] give the range and args[3] and
        // args[4] the endpoints.
        val (first, second) = if (args.size < 5) {
            0f to 1f
        } else {
            runtime.evaluateNumber(args[1]).toFloat() to runtime.evaluateNumber(args[2]).toFloat()
        }
        val startNode = if (args.size < 5) {
            args[1]
        } else {
            args[3]
        }
        val stopNode = if (args.size < 5) {
            args[2]
        } else {
            args[4]
        }
        // Example: value 5 with range 0..10 gives fraction 0.5 before easing.
        val current = easing.transform(fraction = (value - first) / (second - first))
        runtime.lerp(
            start = startNode,
            stop = stopNode,
            fraction = current
        )
    }
}

suspend fun Runtime.lerp(
    start: JsValue,
    stop: JsValue,
    fraction: Float,
): JsValue {
    return lerpSuspend(start, stop, fraction)
}

suspend fun Runtime.lerpSuspend(
    start: JsValue,
    stop: JsValue,
    fraction: Float
): JsValue {
    // If either side is not a list, both are evaluated as numbers; for example 0 and 10 at
    // fraction 0.3 give 3.
    if (start !is List<*> || stop !is List<*>) {
        val startValue = evaluateNumber(start).toFloat()
        val stopValue = evaluateNumber(stop).toFloat()
        return NodeFactory.ofFloat(lerp(startValue, stopValue, fraction))
    }
    // 列表按元素逐个插值，长度取两者较短者
    return List(min(start.size, stop.size)) {
        // The recursion interpolates nested lists at every depth.
        lerpSuspend(start[it] as JsValue, stop[it] as JsValue, fraction)
    }.let {
        NodeFactory.ofList(it)
    }
}
