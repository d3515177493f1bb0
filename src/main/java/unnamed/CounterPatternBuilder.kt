/*
 * Builds OperationSequence trees of alternative text forms for a counter: plain and signed forms,
 * and forms padded with spaces. buildSimpleSpec and buildIncrementSpec put their alternatives in
 * the tail of a root sequence whose head is empty. buildRangeSpec nests alternatives one length at
 * a time. Each leaf comes from buildCountSpec, which wraps one SizedMatcher in an ErrorGroup,
 * after a "-" TextNode when negative. No state is kept, and every call builds new nodes.
 */
package unnamed

object CounterPatternBuilder {
    /**
     * A simple number range parser, such as `3-20`.
     */
    fun buildSimpleSpec(
        lowerBound: Int,
        upperBound: Int,
        setter: NamedOperator,
        name: String
    ): OperationSequence {
        // There are three alternatives. The first is a ParamNode bounded by lowerBound and
        // upperBound; note that it takes its arguments in that order. The second is "+" followed
        // by an unbounded non-negative SizedMatcher, and the third is "-" followed by an unbounded
        // negative one.
        return OperationSequence(
            head = listOf(),
            tail = listOf(
                OperationSequence(
                    head = listOf(
                        ErrorGroup(
                            listOf(
                                ParamNode(
                                    lowerBound, setter, name, upperBound
                                )
                            )
                        )
                    ),
                    tail = listOf()
                ),
                OperationSequence(
                    head = listOf(
                        TextNode("+"),
                        ErrorGroup(
                            listOf(
                                SizedMatcher(
                                    exact = null,
                                    upper = null,
                                    operator = setter,
                                    name = name,
                                    negative = false
                                )
                            )
                        )
                    ),
                    tail = listOf()
                ),
                OperationSequence(
                    head = listOf(
                        TextNode("-"),
                        ErrorGroup(
                            listOf(
                                SizedMatcher(
                                    exact = null,
                                    upper = null,
                                    operator = setter,
                                    name = name,
                                    negative = true
                                )
                            )
                        )
                    ),
                    tail = listOf()
                ),
            )
        )
    }

    /**
     * Makes a special sequence that caters a simple counter that progresses from n to m, then continues until z at some point.
     */
    fun buildIncrementSpec(
        lowerBound: Int?,
        upperBound: Int?,
        dateCap: Int?,
        setter: NamedOperator,
        name: String,
        followBound: Int?
    ): OperationSequence
    {
        // N-M
        val rangeSpec = mutableListOf(buildRangeSpec(lowerBound, upperBound, dateCap, setter, name, true))

        // With a followBound, the non-negative range stops at followBound, and larger values need
        // a leading "+". For followBound 9 and upperBound 20, the SizedMatcher gets 10 and 20.
        if (followBound != null) {
            rangeSpec += buildRangeSpec(lowerBound, followBound, dateCap, setter, name)
            rangeSpec += OperationSequence(
                head = listOf(
                    TextNode("+"),
                    ErrorGroup(listOf(SizedMatcher(followBound + 1, upperBound, setter, name, false)))
                ),
                tail = listOf()
            )
        } else rangeSpec += buildRangeSpec(lowerBound, upperBound, dateCap, setter, name)
        // The negative range comes first, then the non-negative forms.
        return OperationSequence(listOf(), rangeSpec)
    }

    /**
     * Makes the simplest version of a counter; needs a [lowerBound] and an [upperBound] to give an approximate size. [maxLength] gives a de facto max size.
     */
    fun buildRangeSpec(
        lowerBound: Int?,
        upperBound: Int?,
        maxLength: Int?,
        setter: NamedOperator,
        name: String,
        negative: Boolean = false
    ): OperationSequence
    {
        // In negative mode the bound grows by one to leave room for the "-", which buildCountSpec
        // later subtracts. A null upperBound means no limit.
        val upper = (upperBound?.plus(if (negative) 1 else 0)) ?: Int.MAX_VALUE
        val length = maxLength ?: 0
        // With the default lowerBound of 1 and a null maxLength, max is 0, so the early return is
        // taken. For example, all-null bounds give one count spec from 1 to Int.MAX_VALUE.
        val max = minOf(upper, length)
        var lastStart = (lowerBound ?: 1) + (if (negative) 1 else 0)

        // Only one spec of length
        if (lastStart >= max) return buildCountSpec(negative, setter, name, lastStart, upper)

        // The loop nests one length per step. For lowerBound 1 and upperBound 3 with maxLength 3,
        // step 2 gives the spec for 2 or buildTree of a space and spec 1. Step 3 then gives spec 3
        // or buildTree of a space and that result.
        var previousOptions = buildCountSpec(negative, setter, name, lastStart, lastStart)
        while (lastStart < max)
        {
            // The pre-increment moves lastStart forward, so the loop ends once it reaches max.
            val next = ++lastStart
            val newOption = buildCountSpec(negative, setter, name, next, next)

            // Each step offers the next length on its own, or the previous options after a space
            previousOptions = buildTree(
                listOf(
                    OperationSequence(listOf(TextNode(" ")), listOf()),
                    previousOptions
                )
            )
            previousOptions =
                OperationSequence(listOf(), listOf(newOption, previousOptions))
        }

        // The loop stopped at upper, so the missing width is filled with leading spaces. For upper
        // 3 and maxLength 5, two spaces are prefixed.
        if (length > upper) {
            val prefix = OperationSequence(listOf(TextNode(" ".repeat(length - upper))), listOf())
            return buildTree(listOf(prefix, previousOptions))
        } else if (length == upper) {
            return previousOptions
        }
        // Values wider than maxLength get one spec, tried first. For maxLength 3 and upper 10,
        // that spec runs from 4 to 10.
        return OperationSequence(
            listOf(),
            listOf(
                buildCountSpec(negative, setter, name, length + 1, upper),
                previousOptions,
            )
        )
    }

    /**
     * The sign uses one unit, so in negative mode both bounds drop by one. check throws
     * IllegalStateException unless upper is above 0, or above 1 when negative.
     */
    fun buildCountSpec(
        negative: Boolean,
        setter: NamedOperator,
        name: String,
        lower: Int,
        upper: Int
    ): OperationSequence {
        val prefixMod = if (negative) 1 else 0;
        check(upper > prefixMod)

        val head = buildList {
            if (negative) add(TextNode("-"))
            add(
                ErrorGroup(
                    listOf(
                        SizedMatcher(
                            lower - prefixMod, upper - prefixMod, setter, name, negative
                        )
                    )
                )
            )
        }
        return OperationSequence(head, listOf())
    }
}
