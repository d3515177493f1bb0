package unnamed

val OrderedEnum.ordinalOneBased: Int
    get() = ordinal + 1
