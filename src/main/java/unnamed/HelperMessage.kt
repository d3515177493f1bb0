package unnamed

/** A sub-frame of the 0xFB solar fishing-boat frame that reads itself from its own body bytes. */
interface HelperMessage : Message {
    /** Reads the fields from the sub-frame's body [data]; false when it does not parse. */
    fun parseFrame(data: ByteArray): Boolean
}
