/*
 * Serializable shape carrying a radius value, stored under short JSON keys with type tag "rd" in a
 * "ty" discriminator field.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * 带半径属性的形状（序列化类型 "rd"）。
 */
@Serializable
@SerialName("rd")
@JsonClassDiscriminator("ty")
class MatchRule(
    /**
     * 匹配名称。
     */
    @SerialName("mn")
    override val matchName: String? = null,
    /**
     * 名称。
     */
    @SerialName("nm")
    override val name: String? = null,
    /**
     * 是否隐藏。
     */
    @SerialName("hd")
    override val hidden: Boolean = false,
    /**
     * 半径。
     */
    @SerialName("r")
    val radius: Opacity,
) : Shape2 {

    /**
     * The state argument is ignored; the result is just the hidden flag.
     */
    fun isHiddenIn(state: AnimationPlayerState): Boolean {
        return hidden
    }

    /**
     * Only radius is deep-copied; the name strings and hidden flag are passed across as they are.
     */
    override fun copy(): Shape2 = MatchRule(matchName, name, hidden, radius.deepCopy())

    override fun applyTo(state: AnimationPlayerState) {
        // Applying state only refreshes the radius; the other fields stay fixed.
        radius.update(state)
    }

    override fun setContents(contentsBefore: List<Content>, contentsAfter: List<Content>) {
        // 不使用前后内容
    }
}
