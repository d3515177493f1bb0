/*
 * Collects polymorphic registrations for one base class and copies them into a
 * SerializersModuleBuilder when applyTo runs. registerSubclass only buffers subclasses, so applyTo
 * must run after every registration. applyTo passes the default serializer first, as a mapping of
 * the base class to itself, then the subclasses in insertion order, then any default providers.
 */
package unnamed

import kotlin.reflect.KClass

internal class PolymorphicModuleBuilder<Base : Any>(
    private val baseClass: KClass<Base>,
    private val defaultSerializer: KSerializer<Base>?
) {
    /**
     * Keeps insertion order and keeps duplicates, since no check is made here.
     */
    private val registrations = mutableListOf<Pair<KClass<out Base>, KSerializer<out Base>>>()
    private var defaultSerializerProvider: ((Base?) -> SerializationStrategy<Base>?)? = null
    private var defaultDeserializerProvider: ((String?) -> DeserializationStrategy<Base>?)? = null

    @Suppress("UNCHECKED_CAST")
    fun applyTo(builder: SerializersModuleBuilder) {
        defaultSerializer?.let {
            builder.registerPolymorphicSerializer(
                baseClass,
                baseClass,
                defaultSerializer
            )
        }

        registrations.forEach { (kclass, serializer) ->
            builder.registerPolymorphicSerializer(
                baseClass,
                kclass as KClass<Base>,
                serializer.cast()
            )
        }

        defaultSerializerProvider?.let {
            builder.polymorphicDefaultSerializer(baseClass, it, false)
        }
        defaultDeserializerProvider?.let {
            builder.polymorphicDefaultDeserializer(baseClass, it, false)
        }
    }

    fun setDefaultDeserializerProvider(defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<Base>?) {
        // A second call throws IllegalArgumentException, so each base class can have only one
        // deserializer fallback.
        require(this.defaultDeserializerProvider == null) {
            "Default deserializer provider is already registered for class $baseClass: ${this.defaultDeserializerProvider}"
        }
        this.defaultDeserializerProvider = defaultDeserializerProvider
    }

    fun registerSubclass(subclass: KClass<out Base>, serializer: KSerializer<out Base>) {
        registrations.add(subclass to serializer)
    }
}
