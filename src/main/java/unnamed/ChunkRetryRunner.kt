/*
 * Splits a byte array into fixed-size chunks and sends them in order, as patch or upgrade packets,
 * over the session's first wire. Each chunk must get a matching successful reply before the next
 * one goes out. writeChunksWithProgress builds the packets, drives the retries and reports
 * progress. probeOnce makes a single send-and-wait attempt.
 */
package unnamed

object ChunkRetryRunner {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun writeChunksWithProgress(
        session: WireManager,
        bytes: ByteArray,
        chunkSize: Int,
        isPatch: Boolean,
        progressCallback: suspend (Float) -> Unit
    ): Boolean {
        // chunkSize must be positive or step throws. For example, 10 bytes with size 4 gives
        // chunks of 4, 4 and 2 bytes. An empty array gives no chunks, so the method returns true
        // at once.
        val chunks = (0 until bytes.size step chunkSize).map { offset ->
            bytes.copyOfRange(offset, minOf(offset + chunkSize, bytes.size))
        }

        chunks.forEachIndexed { index, chunk ->
            val packet = if (isPatch) {
                FirmwarePatchPacket(
                    chunks.size,
                    index,
                    chunk.size,
                    chunk.toHexString().uppercase()
                )
            } else {
                FirmwareUpgradePacket(
                    totalPackets = chunks.size,
                    currentPacket = index,
                    dataLength = chunk.size,
                    data = chunk.toHexString().uppercase()
                )
            }

            // A chunk that never gets a successful reply aborts the whole transfer
            RetryHelper.retry(10, 300) {
                probeOnce(session, packet, index, isPatch)
            } ?: return false

            // Reported only after a chunk is acknowledged: with three chunks this gives 1/3, 2/3,
            // then 1.0.
            progressCallback((index + 1f) / chunks.size)
        }

        return true
    }

    private suspend fun probeOnce(
        session: WireManager,
        packet: ProtocolMessage,
        index: Int,
        isPatch: Boolean,
    ): Boolean? {
        // Without a wire there is no session id, so the attempt yields null, the same as a failed
        // reply.
        val wire = session.wireList.firstOrNull() ?: return null
        val sessionId = wire.sessionId

        // The reply filter accepts only replies whose index equals this chunk's index. Only a
        // successful match yields true; anything else is null, never false.
        return if (!isPatch) {
            val response = session.awaitReply(
                type = BdsupSendResult::class,
                id = sessionId,
                message = packet,
                timeout = 1500,
            ) { response -> response.matchesNotifyIndex(index) }
            response?.takeIf { it.success }?.let { true }
        } else {
            val response = session.awaitReply(
                type = BdpupMessage::class,
                id = sessionId,
                message = packet,
                timeout = 1500,
            ) { response -> response.matchesWriteIndex(index) }
            response?.takeIf { it.success }?.let { true }
        }
    }

    private fun BdpupMessage.matchesWriteIndex(index: Int): Boolean = packetNo == index

    private fun BdsupSendResult.matchesNotifyIndex(index: Int): Boolean = current == index
}
