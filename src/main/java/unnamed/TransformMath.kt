/*
 * Combines CompottieTransform values by subtraction, addition and linear interpolation. Each
 * function first requires that scale and rotation origins be compatible, and require throws
 * IllegalArgumentException otherwise. It then picks the resulting origins and returns a copy of
 * the receiver or start with the combined translation, offset and rotation. An origin is taken
 * from other or stop only when it differs and that side's translation or rotation is not the
 * default; otherwise the left-hand origin stays. describe renders a transform as a tuple, for
 * example inside the require messages.
 */
package unnamed

/**
 * Subtracts other: translations and rotations are differenced (rotation 30f minus 10f gives 20f),
 * and the offset becomes this.offset minus other.offset after other.offset is transformed by the
 * new translation.
 */
fun CompottieTransform.minus(
    other: CompottieTransform
): CompottieTransform {
    // Passes when the scale origins match, or when either translation equals the
    // unspecified-of-zero value.
    require(SizeKt2.equalsValues(this.scaleOrigin, other.scaleOrigin) ||
            PackedTranslation.equalsValues(this.translation, PackedOffsetFactory.unspecifiedOf(PackedTranslation.Zero)) ||
            PackedTranslation.equalsValues(other.translation, PackedOffsetFactory.unspecifiedOf(PackedTranslation.Zero))
    ) {
        "When both this and other TransformCompat's scale are not empty, their scaleOrigin must be the same: " +
                "this.scaleOrigin=${SizeKt2.describe(this.scaleOrigin)}, " +
                "other.scaleOrigin=${SizeKt2.describe(other.scaleOrigin)}"
    }
    // Rotation origins may differ only if either rotation is exactly 0f: rotations of 30f and 0f
    // pass, while 30f and 10f with different origins throw.
    require(SizeKt2.equalsValues(this.rotationOrigin, other.rotationOrigin) ||
            this.rotation == 0f ||
            other.rotation == 0f
    ) {
        "When both this and other TransformCompat's rotation are not zero, their rotationOrigin must be the same: " +
                "this.rotationOrigin=${SizeKt2.describe(this.rotationOrigin)}, " +
                "other.rotationOrigin=${SizeKt2.describe(other.rotationOrigin)}"
    }
    // Takes other's origin only if the origins differ and other.translation is not the
    // unspecified-of-zero value; because the require passed, this.translation must then be that
    // value.
    val scaleOrigin =
        if (!SizeKt2.equalsValues(this.scaleOrigin, other.scaleOrigin) &&
            !PackedTranslation.equalsValues(other.translation, PackedOffsetFactory.unspecifiedOf(PackedTranslation.Zero))) {
            other.scaleOrigin
        } else {
            this.scaleOrigin
        }
    val rotationOrigin =
        if (!SizeKt2.equalsValues(this.rotationOrigin, other.rotationOrigin) && other.rotation != 0f) {
            other.rotationOrigin
        } else {
            this.rotationOrigin
        }
    // The translation is computed first because the offset subtraction below transforms
    // other.offset by it.
    val translation = PackedOffsetFactory.minus(this.translation, other.translation)
    return this.copy(
        translation = translation,
        offset = PackedOffset.minus(this.offset, other.offset.transform(translation)),
        rotation = this.rotation - other.rotation,
        scaleOrigin = scaleOrigin,
        rotationOrigin = rotationOrigin
    )
}

/**
 * Mirror of minus: translations and rotations add (30f plus 10f gives 40f), and this.offset is
 * transformed by other.translation before other.offset is added.
 */
fun CompottieTransform.plus(
    other: CompottieTransform
): CompottieTransform {
    // Uses the same origin checks as minus, so inputs accepted there are accepted here.
    require(SizeKt2.equalsValues(this.scaleOrigin, other.scaleOrigin) ||
            PackedTranslation.equalsValues(this.translation, PackedOffsetFactory.unspecifiedOf(PackedTranslation.Zero)) ||
            PackedTranslation.equalsValues(other.translation, PackedOffsetFactory.unspecifiedOf(PackedTranslation.Zero))
    ) {
        "When both this and other TransformCompat's scale are not empty, their scaleOrigin must be the same: " +
                "this.scaleOrigin=${SizeKt2.describe(this.scaleOrigin)}, " +
                "other.scaleOrigin=${SizeKt2.describe(other.scaleOrigin)}"
    }
    require(SizeKt2.equalsValues(this.rotationOrigin, other.rotationOrigin) ||
            this.rotation == 0f ||
            other.rotation == 0f
    ) {
        "When both this and other TransformCompat's rotation are not zero, their rotationOrigin must be the same: " +
                "this.rotationOrigin=${SizeKt2.describe(this.rotationOrigin)}, " +
                "other.rotationOrigin=${SizeKt2.describe(other.rotationOrigin)}"
    }
    val scaleOrigin =
        if (!SizeKt2.equalsValues(this.scaleOrigin, other.scaleOrigin) &&
            !PackedTranslation.equalsValues(other.translation, PackedOffsetFactory.unspecifiedOf(PackedTranslation.Zero))) {
            other.scaleOrigin
        } else {
            this.scaleOrigin
        }
    val rotationOrigin =
        if (!SizeKt2.equalsValues(this.rotationOrigin, other.rotationOrigin) && other.rotation != 0f) {
            other.rotationOrigin
        } else {
            this.rotationOrigin
        }
    // The offset below uses other.translation, not this combined value.
    val translation = PackedOffsetFactory.plus(this.translation, other.translation)

    return this.copy(
        translation = translation,
        offset = PackedOffset.plus(this.offset.transform(other.translation), other.offset),
        rotation = this.rotation + other.rotation,
        scaleOrigin = scaleOrigin,
        rotationOrigin = rotationOrigin
    )
}


/**
 * Blends start toward stop. The same fraction is passed unchanged to every lerp helper, and
 * nothing here clamps it to the range 0 to 1.
 */
fun interpolate(
    start: CompottieTransform,
    stop: CompottieTransform,
    fraction: Float
): CompottieTransform {
    // Uses the same compatibility checks as plus and minus, with stop in the role of other.
    require(SizeKt2.equalsValues(start.scaleOrigin, stop.scaleOrigin) ||
            PackedTranslation.equalsValues(start.translation, PackedOffsetFactory.unspecifiedOf(PackedTranslation.Zero)) ||
            PackedTranslation.equalsValues(stop.translation, PackedOffsetFactory.unspecifiedOf(PackedTranslation.Zero))
    ) {
        "When both start and stop TransformCompat's scale are not empty, their scaleOrigin must be the same: " +
                "start.scaleOrigin=${SizeKt2.describe(start.scaleOrigin)}, " +
                "stop.scaleOrigin=${SizeKt2.describe(stop.scaleOrigin)}"
    }
    require(SizeKt2.equalsValues(start.rotationOrigin, stop.rotationOrigin) ||
            start.rotation == 0f ||
            stop.rotation == 0f
    ) {
        "When both start and stop TransformCompat's rotation are not zero, their rotationOrigin must be the same: " +
                "start.rotationOrigin=${SizeKt2.describe(start.rotationOrigin)}, " +
                "stop.rotationOrigin=${SizeKt2.describe(stop.rotationOrigin)}"
    }
    // Switches to stop's scale origin only when the origins differ and stop.translation is not the
    // unspecified-of-zero value.
    val scaleOrigin =
        if (!SizeKt2.equalsValues(start.scaleOrigin, stop.scaleOrigin) &&
            !PackedTranslation.equalsValues(stop.translation, PackedOffsetFactory.unspecifiedOf(PackedTranslation.Zero))) {
            stop.scaleOrigin
        } else {
            start.scaleOrigin
        }
    val rotationOrigin =
        if (!SizeKt2.equalsValues(start.rotationOrigin, stop.rotationOrigin) && stop.rotation != 0f
        ) {
            stop.rotationOrigin
        } else {
            start.rotationOrigin
        }
    return start.copy(
        translation = PackedOffsetFactory.lerp(start.translation, stop.translation, fraction),
        offset = OffsetUtils.lerp(start.offset, stop.offset, fraction),
        rotation = MathUtils2.lerp(start.rotation, stop.rotation, fraction),
        scaleOrigin = scaleOrigin,
        rotationOrigin = rotationOrigin
    )
}

/**
 * Renders the transform as "(translation,offset,rotation,scaleOrigin,rotationOrigin)" using each
 * field's own describe helper, with rotation printed as a plain Float.
 */
fun CompottieTransform.describe(): String {
    return "(" + PackedOffsetFactory.describe(translation) + "," + OffsetUtils.describe(offset) + "," + rotation +
            "," + OriginFormat.describe(scaleOrigin) + "," + OriginFormat.describe(rotationOrigin) + ")"
}
