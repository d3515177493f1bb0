/*
 * Holds an immutable map of values that changes only by copying it into a Builder, editing that
 * copy and building a new instance. Builder copies its source on construction and again on build,
 * so later puts never reach an Extras already built.
 */
package unnamed

class Extras private constructor(val data: Map<Key, Any>) {

    class Builder {
        private val data: MutableMap<Key, Any>

        constructor() {
            data = mutableMapOf()
        }

        constructor(map: Map<Key, Any>) {
            data = map.toMutableMap()
        }

        constructor(extras: Extras) {
            data = extras.data.toMutableMap()
        }

        fun build(): Extras {
            return Extras(data.toMap())
        }

        /** A null [value] removes [key]. */
        fun put(key: Key, value: Any?): Builder {
            // Storing a value overwrites any earlier one for the same key; removing an absent key
            // leaves the map unchanged.
            value?.let {
                data[key] = it
            } ?: run {
                data.remove(key)
            }
            return this
        }
    }

    /**
     * Key declares no equals or hashCode, so map lookups match only the very same Key instance,
     * not another Key with an equal value.
     */
    class Key(val value: Any?) {
        companion object
    }

    fun toBuilder(): Builder {
        return Builder(this)
    }

    operator fun get(key: Key): Any? {
        return data[key]
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Extras) return false

        if (data != other.data) return false

        return true
    }

    override fun toString(): String {
        return "Extras(data=$data)"
    }

    companion object {
        val EMPTY = Builder().build()
    }
}
