/*
 * Holds three mutable counts and renders the last two as bars of "=". For example, (3, 2, 4)
 * prints " 3 S1I == 2" and "   S1Q ==== 4".
 */
package unnamed

data class SizeTriple(var first: Int = 0, var second: Int = 0, var third: Int = 0) {
   override fun toString(): String {
      val sb2 = "=".repeat(second)
      val sb3 = "=".repeat(third)
      return "${first.toString().padStart(2)} S1I $sb2 $second\n   S1Q $sb3 $third"
   }
}
