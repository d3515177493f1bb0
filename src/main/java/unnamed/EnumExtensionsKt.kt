/*
 * Exposes each month's one-based number, so JANUARY gives 1 and DECEMBER gives 12.
 */
package unnamed

import kotlinx.datetime.Month

val Month.ordinalOneBased: Int
    get() = ordinal + 1
