/*
 * Pairs a mutable state value with three nullable flags, where null leaves visibility, selection
 * or enablement unset.
 */
package unnamed

class FlaggedValue(
    override var value: StateValue,
    override var isVisible: Boolean? = null,
    override var isSelected: Boolean? = null,
    override var isEnabled: Boolean? = null,
) : BooleanStateHolder
