/*
 * Builds a step that works like a switch: it evaluates the subject once, checks each case label in
 * order with a strict match, and after the first match runs every later step in the list. The
 * built step yields Undefined whenever it finishes normally.
 */
package unnamed

object CaseMatcher {

    @JvmStatic
    fun matchCases(value: Step, cases: List<Step>): Step {
        return LambdaFactory.build { scope ->
            val subject = value.execute(scope)
            var startIndex = -1
            var matched = false

            try {
                for (i in cases.indices) {
                    val step = cases[i]
                    when {
                        matched -> step.execute(scope)
                        step is StepWrapper -> when {
                            // A label wrapping the empty sentinel is not compared. It only records
                            // where fallback runs start, and a later one of these labels replaces
                            // the earlier index.
                            step.unwrap() === StepWrapper.Sentinel.empty() -> startIndex = i
                            else -> {
                                val caseVal = step.unwrap().execute(scope)
                                val m = ValueMatcher.matches(caseVal, subject, strict = true, scope)
                                if (m) matched = true
                            }
                        }
                    }
                }
                // With no match, execution resumes at the recorded index. For example, an index of
                // 2 in five cases runs cases 2, 3 and 4.
                if (startIndex < 0 || matched) return@build Undefined
                for (i in startIndex until cases.size) cases[i].execute(scope)
            } catch (_: RetryException) {
                // leaves the remaining cases unexecuted
            }

            Undefined
        }
    }
}
