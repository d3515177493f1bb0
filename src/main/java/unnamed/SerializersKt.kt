/*
 * Gathers factory functions that hand out serializers: companion extensions for primitives,
 * unsigned types, Duration, Instant and Uuid, and top-level builders for arrays and collections.
 * Fixed types return a named serializer directly. Generic containers build a new instance around
 * the element, key or value serializers passed in, so callers compose them, as in
 * mapSerializer(String.stringSerializer(), Int.intSerializer()).
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.Instant
import kotlin.uuid.Uuid

fun Boolean.Companion.booleanSerializer(): Serializer2 = BooleanSerializer

fun Byte.Companion.byteSerializer(): Serializer2 = ByteSerializer


fun Char.Companion.charSerializer(): Serializer2 = CharSerializer


fun Double.Companion.doubleSerializer(): Serializer2 = DoubleSerializer

fun Float.Companion.floatSerializer(): Serializer2 = FloatSerializer


fun Int.Companion.intSerializer(): Serializer2 = IntSerializer


fun Long.Companion.longSerializer(): Serializer2 = LongSerializer


fun Short.Companion.shortSerializer(): Serializer2 = ShortSerializer

fun String.Companion.stringSerializer(): Serializer2 = StringSerializer

fun Duration.Companion.durationSerializer(): Serializer2 = DurationIsoSerializer

fun Instant.Companion.instantSerializer(): Serializer2 = InstantSerializer

fun Uuid.Companion.uuidSerializer(): Serializer2 = UuidSerializer

/**
 * Unlike listSerializer, this one also takes the KClass of the container.
 */
fun arrayListSerializer(kClass: KClass<*>, elementSerializer: Serializer2): Serializer2 = ArrayListSerializer(kClass, elementSerializer)

fun bitSetSerializer(): Serializer2 = BitSetSerializer

fun byteArraySerializer(): Serializer2 = ByteArraySerializer

fun charArraySerializer(): Serializer2 = CharArraySerializer

fun intArraySerializer(): Serializer2 = IntArraySerializer


fun floatArraySerializer(): Serializer2 = FloatArraySerializer

fun doubleArraySerializer(): Serializer2 = DoubleArraySerializer

/**
 * listSerializer builds a RangeListSerializer, not an ArrayListSerializer, and needs no KClass.
 */
fun listSerializer(elementSerializer: Serializer2): Serializer2 = RangeListSerializer(elementSerializer)

fun longArraySerializer(): Serializer2 = LongArraySerializer

fun mapSerializer(keySerializer: Serializer2, valueSerializer: Serializer2): Serializer2 = MapSerializer(keySerializer, valueSerializer)

/**
 * This is separate from mapSerializer and builds a LinkedHashMapSerializer from the same two
 * arguments.
 */
fun linkedHashMapSerializer(keySerializer: Serializer2, valueSerializer: Serializer2): Serializer2 = LinkedHashMapSerializer(keySerializer, valueSerializer)

fun nothingSerializer(): Serializer2 = NothingSerializer

fun pairSerializer(keySerializer: Serializer2, valueSerializer: Serializer2): Serializer2 = PairSerializer(keySerializer, valueSerializer)

fun setSerializer(elementSerializer: Serializer2): Serializer2 = SetSerializer(elementSerializer)

fun shortArraySerializer(): Serializer2 = ShortArraySerializer

/**
 * The three serializers are passed to TripleSerializer in the same order.
 */
fun tripleSerializer(
    aSerializer: Serializer2,
    bSerializer: Serializer2,
    cSerializer: Serializer2
): Serializer2 = TripleSerializer(aSerializer, bSerializer, cSerializer)

fun uIntArraySerializer(): Serializer2 = UIntArraySerializer

fun uByteArraySerializer(): Serializer2 = UByteArraySerializer

fun uLongArraySerializer(): Serializer2 = ULongArraySerializer

fun uShortArraySerializer(): Serializer2 = UShortArraySerializer

// Returns this serializer if it already accepts null, otherwise wraps it.
fun Serializer2.nullableSerializer(): Serializer2 = if (this.descriptor.isNullable) this else NullableSerializer(this)

/**
 * The unsigned types also get companion extensions, in the same style as the signed ones.
 */
fun UByte.Companion.uByteSerializer(): Serializer2 = UByteSerializer

fun UInt.Companion.uIntSerializer(): Serializer2 = UIntSerializer

fun ULong.Companion.uLongSerializer(): Serializer2 = ULongSerializer

fun UShort.Companion.uShortSerializer(): Serializer2 = UShortSerializer

/**
 * Unlike the others, this extends a Unit value rather than a companion, so it is called as
 * Unit.unitObjectSerializer().
 */
fun Unit.unitObjectSerializer(): Serializer2 = UnitSerializer
