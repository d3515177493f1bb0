package unnamed

@PublishedApi
internal object NothingSerializer : KSerializer<Nothing> {

    override val descriptor: SerialDescriptor = yj5

    /**
     * Nothing has no values, so both directions always throw.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw m37("'kotlin.Nothing' does not have instances")
    }

    override fun serialize(encoder: Encoder, value: Nothing) {
        throw m37("'kotlin.Nothing' cannot be serialized")
    }

}
