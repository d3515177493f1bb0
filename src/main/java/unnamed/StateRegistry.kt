/*
 * Builds a fixed set of AnchorPoint states and flags when the registry is created. Each one is
 * keyed by the same identifier and owned by this registry, and some are exposed through getters.
 */
package unnamed

class StateRegistry(private val id: Any) : IdentifiedItem(id) {
    override fun getIdentifier(): Any = id

    /**
     * Numeric codes pair states with flags: -2 error, -1 pending, 0 idle and 1 active.
     */
    private val errorState = AnchorPoint.State(getIdentifier(), -2, this)
    private val idleState = AnchorPoint.State(getIdentifier(), 0, this)
    private val idleFlag = AnchorPoint.Flag(getIdentifier(), 0, this)
    private val pendingState = AnchorPoint.State(getIdentifier(), -1, this)
    private val activeState = AnchorPoint.State(getIdentifier(), 1, this)
    private val activeFlag = AnchorPoint.Flag(getIdentifier(), 1, this)
    private val unsetState = AnchorPoint.UnsetState(getIdentifier(), this)

    fun getActiveFlag(): AnchorPoint.Flag = activeFlag
    fun getPendingState(): AnchorPoint.State = pendingState
    fun getErrorState(): AnchorPoint.State = errorState
    fun getIdleFlag(): AnchorPoint.Flag = idleFlag
}
