/*
 * Serializes DateUnit values polymorphically by sending every lookup to a sealed-class serializer.
 * That serializer maps DateUnit.DateBased, Months and TimeBased to their own serializers under the
 * serial name kotlinx.datetime.DateTimeUnit. Both lookup overrides and the descriptor read the
 * lazily built delegate, so whichever is used first builds it.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
internal object DateTimeUnitSerializer : AbstractPolymorphicSerializer<DateUnit>() {

    // Sealed serializer over the unit subclasses, created once on first use
    private val impl: SealedClassSerializer<DateUnit> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // The class array and the serializer array are matched by position, so each class must sit
        // at the same index as its serializer. PUBLICATION mode may run this block on several
        // threads at once but keeps only one result.
        val klasses = arrayOf(
                DateUnit.DateBased::class,
                DateUnit.Months::class,
                DateUnit.TimeBased::class
        )
        val serializers = arrayOf(
                DateBasedSerializer,
                MonthBasedSerializer,
                TimeBasedSerializer
        )
        SealedClassSerializer(
                "kotlinx.datetime.DateTimeUnit",
                DateUnit::class,
                klasses,
                serializers
        )
    }

    override fun findPolymorphicSerializerOrNull(
            decoder: CompositeDecoder,
            klassName: String?
    ): DeserializationStrategy<DateUnit>? {
        return impl.findPolymorphicSerializerOrNull(decoder, klassName)
    }

    override fun findPolymorphicSerializerOrNull(
            encoder: Encoder,
            value: DateUnit
    ): SerializationStrategy<DateUnit>? {
        return impl.findPolymorphicSerializerOrNull(encoder, value)
    }

    /**
     * baseClass is fixed to DateUnit rather than read from impl, so reading it never builds the
     * delegate.
     */
    override val baseClass: KClass<DateUnit>
        get() = DateUnit::class

    override val descriptor: SerialDescriptor
        get() = impl.descriptor
}
