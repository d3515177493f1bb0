package unnamed

/**
 * The text send of [MessageService.sendBatch]: writes CCMSG ([SmsMessage]) to the connected
 * terminal and waits up to [timeoutMs] for its BDFZD,MSG reply ([CommandResponse]). A success is
 * [SendResult.Success], a failure its [SendResult.SendError] by label, and no reply in time
 * [SendResult.Sent] (written, outcome unknown).
 */
suspend fun StatusRepository.sendSms(
    contacts: List<ContactListMessage.Contact>,
    text: String,
    latitude: Double?,
    longitude: Double?,
    timeoutMs: Long
): SendResult {
    val request = SmsMessage(contacts.map { it.number }, text, longitude, latitude)
    val reply = BleConnector.instance.sendSms(request, timeoutMs)
    return when {
        reply == null -> SendResult.Sent
        reply.success -> SendResult.Success
        else -> SendResult.fromMessage(reply.failMsg)
    }
}
