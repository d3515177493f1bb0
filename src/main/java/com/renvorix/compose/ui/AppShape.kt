/*
 * Keeps one shared set of rounded corner shapes, so UI code can reuse the same instances instead
 * of building a new shape at each use. Each shape is built on its first read through a lazy
 * delegate and then returned unchanged on every later read. Kotlin's default lazy mode locks that
 * first build, so reads from several threads get one instance.
 */
package com.renvorix.compose.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object AppShape {

    // Lazily created rounded corner shapes, vN uses an N dp corner radius
    object RC {
        /**
         * The Int argument is a percentage of the shape's size rather than a dp length, so the
         * rounding scales with the drawn component, unlike the fixed vN sizes below.
         */
        val Cycle: RoundedCornerShape by lazy { RoundedCornerShape(100) }
        /**
         * Cycle and cycle would both compile to a JVM getter named getCycle, and renaming this one
         * avoids that clash. It returns the same lazy instance as Cycle.
         */
        @get:JvmName("getCycleLower")
        val cycle: RoundedCornerShape get() = Cycle
        /**
         * A zero radius gives square corners while the value is still a RoundedCornerShape.
         */
        val v0 by lazy { RoundedCornerShape(0.dp) }
        val v1 by lazy { RoundedCornerShape(1.dp) }
        val v2 by lazy { RoundedCornerShape(2.dp) }
        val v3 by lazy { RoundedCornerShape(3.dp) }
        val v4 by lazy { RoundedCornerShape(4.dp) }
        val v5 by lazy { RoundedCornerShape(5.dp) }
        val v6 by lazy { RoundedCornerShape(6.dp) }
        val v7 by lazy { RoundedCornerShape(7.dp) }
        val v8 by lazy { RoundedCornerShape(8.dp) }
        val v9 by lazy { RoundedCornerShape(9.dp) }
        val v10 by lazy { RoundedCornerShape(10.dp) }
        val v11 by lazy { RoundedCornerShape(11.dp) }
        val v12 by lazy { RoundedCornerShape(12.dp) }
        val v13 by lazy { RoundedCornerShape(13.dp) }
        val v14 by lazy { RoundedCornerShape(14.dp) }
        val v15 by lazy { RoundedCornerShape(15.dp) }
        val v16 by lazy { RoundedCornerShape(16.dp) }
        val v17 by lazy { RoundedCornerShape(17.dp) }
        val v18 by lazy { RoundedCornerShape(18.dp) }
        val v19 by lazy { RoundedCornerShape(19.dp) }
        val v20 by lazy { RoundedCornerShape(20.dp) }
        val v21 by lazy { RoundedCornerShape(21.dp) }
        val v22 by lazy { RoundedCornerShape(22.dp) }
        val v23 by lazy { RoundedCornerShape(23.dp) }
        val v24 by lazy { RoundedCornerShape(24.dp) }
        val v25 by lazy { RoundedCornerShape(25.dp) }
        val v26 by lazy { RoundedCornerShape(26.dp) }
        val v27 by lazy { RoundedCornerShape(27.dp) }
        val v28 by lazy { RoundedCornerShape(28.dp) }
        val v29 by lazy { RoundedCornerShape(29.dp) }
        val v30 by lazy { RoundedCornerShape(30.dp) }
        val v31 by lazy { RoundedCornerShape(31.dp) }
        val v32 by lazy { RoundedCornerShape(32.dp) }
        val v33 by lazy { RoundedCornerShape(33.dp) }
        val v34 by lazy { RoundedCornerShape(34.dp) }
        val v35 by lazy { RoundedCornerShape(35.dp) }
        val v36 by lazy { RoundedCornerShape(36.dp) }
        val v37 by lazy { RoundedCornerShape(37.dp) }
        val v38 by lazy { RoundedCornerShape(38.dp) }
        val v39 by lazy { RoundedCornerShape(39.dp) }
        val v40 by lazy { RoundedCornerShape(40.dp) }
        val v41 by lazy { RoundedCornerShape(41.dp) }
        val v42 by lazy { RoundedCornerShape(42.dp) }
        val v43 by lazy { RoundedCornerShape(43.dp) }
        val v44 by lazy { RoundedCornerShape(44.dp) }
        val v45 by lazy { RoundedCornerShape(45.dp) }
        val v46 by lazy { RoundedCornerShape(46.dp) }
        val v47 by lazy { RoundedCornerShape(47.dp) }
        val v48 by lazy { RoundedCornerShape(48.dp) }
        val v49 by lazy { RoundedCornerShape(49.dp) }
        /**
         * Sizes stop at 50 dp, so a radius outside 0 to 50 needs its own RoundedCornerShape.
         */
        val v50 by lazy { RoundedCornerShape(50.dp) }
    }
}
