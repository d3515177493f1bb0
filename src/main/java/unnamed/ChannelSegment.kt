package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class ChannelSegment(id: Long, prev: ChannelSegment?, private val _channel: BufferedChannel?, pointers: Int) : Segment<ChannelSegment>(id, prev, pointers) {
    // Slots for [ChannelConstants.SLOTS_PER_SEGMENT] elements. It is just an array of the form
    // [ 0: E1,   1: S1,     2: E2,   3: S2,   ...,     2k: Ek,     2k+1: Sk     ]
    // where `Ei` and `Si` are the element and the state of the `i`-th slot.
    val states = AtomicReferenceArray<Any?>(2 * ChannelConstants.SLOTS_PER_SEGMENT)

    /** The owning channel; it must have been set.
     */
    val channel: BufferedChannel get() = _channel!!

    // ########################################
    // # Manipulation with the element states #
    // ########################################

    /** 获取index处的element
     */
    fun getElement(index: Int): Any? = states[index * 2] // 偶数位表示真正的值

    /**获取index处的state
     */
    fun getStateAt(index: Int): Any? = states[index * 2 + 1] // 奇数位表示State

    /**设置index处的element
     */
    fun setElement(index: Int, element:Any?) {
        states[index * 2] = element
    }

    /**设置index处的state
     */
    fun setStateAt(index: Int, state:Any?) {
        states[index * 2 + 1] = state
    }

    /** Returns the element at index and clears it.
     */
    fun takeElement(index: Int): Any? {
        val element = getElement(index)
        clearElement(index)
        return element
    }

    /**清空或者说完成index处的element处理
     */
    fun clearElement(index: Int) {
        setElement(index, null)
    }

    /** [setElement]的别名
     */
    fun initElement(index: Int, element:Any?) = setElement(index, element)

    /** Notifies the channel about the slot when [receiver] is set, then marks the slot as cleaned.
     */
    fun cleanUpSlot(index: Int, receiver: Boolean) {
        // The global cell number is id * SLOTS_PER_SEGMENT + index. For example, segment 2, slot 5
        // gives 2 * SLOTS_PER_SEGMENT + 5.
        if (receiver) channel.onSlotCancelled(id * ChannelConstants.SLOTS_PER_SEGMENT + index)
        markSlotCleaned()
    }

    override val maxSlots: Int get() = ChannelConstants.SLOTS_PER_SEGMENT
    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Indices at or above SLOTS_PER_SEGMENT mark a sender, stored offset by SLOTS_PER_SEGMENT.
        // Receivers use the slot index directly.
        val i = if (index < ChannelConstants.SLOTS_PER_SEGMENT) index else index - ChannelConstants.SLOTS_PER_SEGMENT
        val receiver = index < ChannelConstants.SLOTS_PER_SEGMENT
        // The element is read before the state changes, because the successful CAS branch clears
        // it. Senders still need it for cancelledElementHandler.
        val wakeUpCont = getElement(i)
        while (true) {
            val state = getStateAt(i)
            when {
                state is WaiterNode || state is InterruptedMarker -> {
                    // The CAS fails if another thread changed the state first. The loop then
                    // re-reads it and picks a new branch.
                    if (casState(i, state, if (receiver) ChannelConstants.interruptedReceiveState() else ChannelConstants.interruptedSendState())) {
                        clearElement(i)
                        cleanUpSlot(i, receiver)
                        if (!receiver)
                            channel.cancelledElementHandler?.invokeWithContext(wakeUpCont, context)
                        return
                    }
                }
                // The slot is already interrupted, so only the element is dropped. cleanUpSlot is
                // not repeated, which avoids counting the slot as cleaned twice.
                state === ChannelConstants.interruptedSendState() || state === ChannelConstants.interruptedReceiveState() -> {
                    clearElement(i)
                    if (!receiver)
                        channel.cancelledElementHandler?.invokeWithContext(wakeUpCont, context)
                    return
                }
                // Nothing changes here; the loop spins until the state settles.
                state === ChannelConstants.transientState() || state === ChannelConstants.resumingState() -> {
                    // The state is still changing; read it again
                }
                // The slot was already completed, buffered or closed, so cancellation has nothing
                // to undo.
                state === ChannelConstants.doneState() || state === ChannelConstants.BUFFERED_STATE || state === ChannelConstants.closedState() -> return
                else -> error("unexpected state: $state")
            }
        }
    }

    /** Atomic update operations */
    fun casState(index: Int, from: Any?, to:Any?) = states.compareAndSet(index * 2 + 1, from, to)

    fun getAndSetState(index: Int, update: Any?) = states.getAndSet(index * 2 + 1, update)
}
