package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@InternalSerializationApi
object DateTimeUnitSerializer2 : AbstractPolymorphicSerializer<DateUnit.DateBased>() {
    /**
     * Built on first use. In PUBLICATION mode several threads may run build(), but all of them see
     * the first stored instance.
     */
    private val serializerLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { build() }

    /**
     * subclasses and subclassSerializers are paired by position, so both arrays must keep the same
     * order.
     */
    private fun build() = SealedClassSerializer(
        serialName = "kotlinx.datetime.DateTimeUnit.DateBased",
        baseClass = DateUnit.DateBased::class,
        subclasses = arrayOf(
            DateUnit.DayBased::class,
            DateUnit.Months::class
        ),
        subclassSerializers = arrayOf(
            DayBasedSerializer,
            MonthBasedSerializer
        )
    )

    private fun sealedSerializer() = serializerLazy.value

    override fun findPolymorphicSerializerOrNull(
        decoder: CompositeDecoder,
        klassName: String?
    ): DeserializationStrategy<DateUnit.DateBased>? {
        return sealedSerializer().findPolymorphicSerializerOrNull(decoder, klassName)
    }
    override fun findPolymorphicSerializerOrNull(
        encoder: Encoder,
        value: DateUnit.DateBased
    ): SerializationStrategy<DateUnit.DateBased>? {
        return sealedSerializer().findPolymorphicSerializerOrNull(encoder, value)
    }

    override val baseClass: KClass<DateUnit.DateBased>
        get() = DateUnit.DateBased::class

    /**
     * Reading the descriptor also triggers the lazy build.
     */
    override val descriptor: SerialDescriptor
        get() = sealedSerializer().descriptor

}
