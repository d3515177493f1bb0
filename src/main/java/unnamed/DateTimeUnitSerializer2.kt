/*
 * Converts DateTimeUnit.DateBased values to and from serial form by handing each lookup to a
 * sealed-class serializer covering DayBased and MonthBased. Both lookups and the descriptor read
 * the same lazy instance, so whichever is used first builds it. Only baseClass is answered
 * directly, without building it.
 */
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
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@InternalSerializationApi
object DateTimeUnitSerializer2 : AbstractPolymorphicSerializer<DateTimeUnit.DateBased>() {
    /**
     * With PUBLICATION, concurrent first reads may each run build(), but only one result is kept
     * and shared by every later caller.
     */
    private val serializerLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { build() }

    /**
     * The subclasses and subclassSerializers arrays pair by index, so DayBased uses
     * DayBasedDateTimeUnitSerializer and MonthBased uses MonthBasedSerializer; reordering one
     * array without the other mismatches them.
     */
    private fun build() = SealedClassSerializer(
        serialName = "kotlinx.datetime.DateTimeUnit.DateBased",
        baseClass = DateTimeUnit.DateBased::class,
        subclasses = arrayOf(
            DateTimeUnit.DayBased::class,
            DateTimeUnit.MonthBased::class
        ),
        subclassSerializers = arrayOf(
            DayBasedDateTimeUnitSerializer,
            MonthBasedSerializer
        )
    )

    private fun sealedSerializer() = serializerLazy.value

    /**
     * On decode, the sealed serializer picks the subclass deserializer from the class name read
     * from the input.
     */
    override fun findPolymorphicSerializerOrNull(
        decoder: CompositeDecoder,
        klassName: String?
    ): DeserializationStrategy<DateTimeUnit.DateBased>? {
        return sealedSerializer().findPolymorphicSerializerOrNull(decoder, klassName)
    }
    override fun findPolymorphicSerializerOrNull(
        encoder: Encoder,
        value: DateTimeUnit.DateBased
    ): SerializationStrategy<DateTimeUnit.DateBased>? {
        return sealedSerializer().findPolymorphicSerializerOrNull(encoder, value)
    }

    override val baseClass: KClass<DateTimeUnit.DateBased>
        get() = DateTimeUnit.DateBased::class

    /**
     * Reading the descriptor builds the sealed serializer if no earlier call has.
     */
    override val descriptor: SerialDescriptor
        get() = sealedSerializer().descriptor

}
