/*
 * Decides how JSON encoding lays out a descriptor, seeing through contextual and inline wrappers
 * to judge map keys.
 */
package unnamed

/**
 * Recurses until the descriptor is neither inline nor contextual; a contextual one with no
 * registered serializer is returned unchanged.
 */
internal fun SerialDescriptor.resolveInline(module: SerializersModule): SerialDescriptor {
    var inlineDescriptor = this
    if (inlineDescriptor.kind == SerialKind.CONTEXTUAL) {
        val descriptor = module.getContextualDescriptor(inlineDescriptor)
        if (descriptor != null) {
            inlineDescriptor = descriptor.resolveInline(module)
        }
    } else if (inlineDescriptor.isInline) {
        inlineDescriptor = inlineDescriptor.getElementDescriptor(0).resolveInline(module)
    }
    return inlineDescriptor
}

internal fun Json.selectWriteMode(desc: SerialDescriptor): WriteMode {
    val kind = desc.kind
    if (kind is PolymorphicKind) {
        return WriteMode.POLY_OBJ
    }
    if (kind == StructureKind.LIST) {
        return WriteMode.LIST
    }
    if (kind == StructureKind.MAP) {
        val keyDescriptor = desc.getElementDescriptor(0).resolveInline(serializersModule)
        val keyKind = keyDescriptor.kind
        // Primitive or enum keys can be written as object keys; other key kinds need
        // allowStructuredMapKeys and are then written in LIST mode.
        if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
            return WriteMode.MAP
        }
        if (!configuration.allowStructuredMapKeys) {
            throw InvalidKeyKindException(keyDescriptor)
        }
        return WriteMode.LIST
    }
    return WriteMode.OBJ
}
