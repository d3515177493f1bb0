/*
 * Immutable cache-control settings with a mutable builder, two shared presets and parsing from rm3
 * headers. Building, string formatting and parsing are delegated to cacheControl extension
 * functions.
 */
package unnamed

import kotlin.time.Duration

class pz0(
    val a: Boolean,
    val b: Boolean,
    val c: Int,
    val d: Int,
    val e: Boolean,
    val f: Boolean,
    val g: Boolean,
    val h: Int,
    val i: Int,
    val j: Boolean,
    val k: Boolean,
    val l: Boolean,
    var m: String?
) {
    // Builder; int values that are not set stay -1
    class a {
        var a = false
        var b = false
        var c = -1
        var d = -1
        var e = -1
        var f = false
        var g = false
        var h = false

        fun j(
            maxStale: Duration
        ): a {
            // Truncates to whole seconds before the sign check, so -500 ms becomes 0 and passes.
            val maxStaleInWholeSeconds = maxStale.inWholeSeconds
            require(maxStaleInWholeSeconds >= 0) { "maxStale < 0: $maxStaleInWholeSeconds" }
            this.d = maxStaleInWholeSeconds.http1Time()
            return this
        }

        fun k() = cacheControlNoTransform()

        fun l() = cacheControlSetImmutable()

        fun a(): pz0 = cacheControlBuild()
    }

    override fun toString(): String = cacheControlToString()

    // Preset instances and parsing from headers
    companion object {
        // o and p are created once with the companion and shared by all callers.
        @JvmField
        val o = cacheControlForceNetwork()

        @JvmField
        val p = cacheControlForceCache()

        fun a(headers: rm3): pz0 = cacheControlParse(headers)
    }
}
