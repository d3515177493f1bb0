/*
 * Builds Type values for Kotlin classes through four factories, chosen by nullability and by
 * whether type arguments are given. A plain class resolves to its deserializer, or to
 * ClassTypeImpl if it is an array class, and otherwise to null. The nullable variants wrap the
 * non-null result.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * 默认基础可空类型工厂。
 */
private val nullableType: TypeFactory = TypeFactories.create { nullableTypeOf(it) }

/**
 * 默认基础非空类型工厂。
 */
private val nonNullableType: TypeFactory = TypeFactories.create { nonNullableTypeOf(it) }

/**
 * 默认泛型可空类型工厂。
 */
private val genericType: TypeFactoryBuilder = TypeFactories.createBuilder { clazz, types ->
    val args = defaultContext().mapArguments(types, true)!!
    // If the mapping returns null, !! throws; the lambda hands the first argument's classifier to
    // parameterizedTypeOf.
    parameterizedTypeOf(clazz, args) { types[0].classifier }?.nullable()
}

/**
 * 默认泛型非空类型工厂。
 */
private val genericNonNullType: TypeFactoryBuilder = TypeFactories.createBuilder { clazz, types ->
    val args = defaultContext().mapArguments(types, true)!!
    parameterizedTypeOf(clazz, args) { types[0].classifier }
}

/**
 * 创建可空类型。
 */
private fun nullableTypeOf(arg: KClass<*>): Type? {
    val type = nonNullableTypeOf(arg)?.nullable()
    return type
}

/**
 * 创建非空类型。
 */
private fun nonNullableTypeOf(arg: KClass<*>): Type? {
    val deserializer: Type? = findDeserializer(arg)
    return if (deserializer == null) {
        if (arg.isArrayClass()) {
            ClassTypeImpl(arg)
        } else null
    } else {
        deserializer
    }
}

/**
 * 创建类型。
 */
fun typeOf(clazz: KClass<*>, nullable: Boolean): Type? {
    return if (nullable) nullableType.create(clazz) else nonNullableType.create(clazz)
}

/**
 * 创建有参类型。
 */
fun genericTypeOf(
    clazz: KClass<*>,
    types: List<KType>,
    nullable: Boolean
): Result<Type?> {
    // Unlike typeOf, this path reports its outcome as a Result.
    return if (nullable) genericType.create(clazz, types) else genericNonNullType.create(clazz, types)
}
