/*
 * Holds a spread ratio, a chain style and per-tag alpha, rotation, scale, elevation and
 * translationZ values for a constraint helper reference. setKeyValues adds a tag to the helper and
 * records each non-NaN value under tag.toString(), and the getters look values up by that string.
 * Setters return this so calls can be chained.
 */
package unnamed

import androidx.constraintlayout.core.state.HelperReference as ConstraintWidget2
import androidx.constraintlayout.core.state.State as ChainState
import androidx.constraintlayout.core.state.State.Chain as SpreadStyle
import androidx.constraintlayout.core.state.State.Helper as LayoutType

abstract class SpreadLayoutWidget constructor(state: ChainState, type: LayoutType) :
    ConstraintWidget2(state, type) {
    /**
     * Defaults to 0.5 and is stored as given, with no range check.
     */
    private var spreadRatio = 0.5f
    /**
     * Keys are tag.toString(), so two tags with equal strings share entries, and a later call
     * overwrites the earlier one.
     */
    private var alphas: HashMap<String, Float> = hashMapOf()
    /**
     * Stays null until the first non-NaN elevation arrives, and translationZs works the same way.
     */
    private var elevations: HashMap<String, Float>? = null
    private var rotations: HashMap<String, Float> = hashMapOf()
    private var scales: HashMap<String, Float> = hashMapOf()
    private var translationZs: HashMap<String, Float>? = null

    open fun setSpreadRatio(value: Float): SpreadLayoutWidget {
        spreadRatio = value
        return this
    }

    fun getSpreadRatio(): Float {
        return spreadRatio
    }

    /**
     * 排布方式风格
     */
    private var spreadStyle: SpreadStyle = SpreadStyle.SPREAD
    fun getSpreadStyle():SpreadStyle {
        return spreadStyle
    }

    fun setSpreadStyle(value: SpreadStyle): SpreadLayoutWidget {
        spreadStyle = value
        return this
    }

    /**
     * Adds the tag and stores every value that is not NaN under its string form.
     */
    fun setKeyValues(
        tag: Any,
        alpha: Float,
        rotation: Float,
        scale: Float,
        elevation: Float,
        translationZ: Float
    ) {
        // The tag is added even when every value is NaN.
        super.add(tag)
        val key = tag.toString()

        // NaN means leave unset, so it never clears a value stored earlier.
        if (!alpha.isNaN()) {
            alphas[key] = alpha
        }
        if (!rotation.isNaN()) {
            rotations[key] = rotation
        }
        if (!scale.isNaN()) {
            scales[key] = scale
        }
        if (!elevation.isNaN()) {
            if (elevations == null) {
                elevations = hashMapOf()
            }
            elevations!![key] = elevation
        }
        if (!translationZ.isNaN()) {
            if (translationZs == null) {
                translationZs = hashMapOf()
            }
            translationZs!![key] = translationZ
        }
    }

    /**
     * A missing alpha yields -1, while every other getter yields 0. For example, after
     * setKeyValues("a", NaN, 45f, ...), getAlpha("a") is -1 and getRotation("a") is 45.
     */
    fun getAlpha(key: String): Float {
        return if (alphas.containsKey(key)) {
            alphas[key]!!
        } else -1F
    }

    fun getRotation(key: String): Float {
        return if (rotations.containsKey(key)) {
            rotations[key]!!
        } else 0F
    }

    fun getScale(key: String): Float {
        return if (scales.containsKey(key)) {
            scales[key]!!
        } else 0F
    }

    fun getElevation(key: String): Float {
        // When the map was never created, the safe call gives null, and "== true" treats that as a
        // missing key.
        return if (elevations?.containsKey(key) == true) {
            elevations!![key]!!
        } else 0F
    }

    fun getTranslationZ(key: String): Float {
        return if (translationZs?.containsKey(key) == true) {
            translationZs!![key]!!
        } else 0F
    }
}
