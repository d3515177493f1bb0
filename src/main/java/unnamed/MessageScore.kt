package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Bits one text message (CCMSG) may carry; the send budgets are (score - 37 a receiver - 32 with
 * location) / 16 a unit. No sentence of this code reports the card's capacity, and
 * [DeviceStatusRepository.scoreFlow] carries the signal level, so this holds the capacity the chat
 * screen's own default budget gives (18 units with a location attached: 37 + 32 + 18 * 16 = 357).
 */
val DeviceStatusRepository.messageScoreFlow: StateFlow<Int> get() = messageScore

private val messageScore = MutableStateFlow(357)
