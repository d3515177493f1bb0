/*
 * Compares two ResetParams field by field and packs each difference into one flag bit of an Int,
 * which is wrapped in a ResetParamsDiffResult. A null new value counts as a change to every field.
 */
package unnamed

abstract class ChangeDiffer {

    companion object {
        /**
         * Each differing field sets its own bit. For example, if only rotation and alignment
         * differ, the value is 0x8 or 0x20 = 0x28. Sizes are compared with
         * PackedSize.isEqualPacked, and all other fields with !=.
         */
        @JvmStatic
        fun ResetParams.diff(new: ResetParams?): ResetParamsDiffResult {
            var value = 0
            if (new == null || !PackedSize.isEqualPacked(this.containerSize, new.containerSize)) {
                value = value or 0x1
            }
            if (new == null || !PackedSize.isEqualPacked(this.contentSize, new.contentSize)) {
                value = value or 0x2
            }
            if (new == null || !PackedSize.isEqualPacked(this.contentOriginSize, new.contentOriginSize)) {
                value = value or 0x4
            }
            if (new == null || this.rotation != new.rotation) {
                value = value or 0x8
            }
            if (new == null || this.contentScale != new.contentScale) {
                value = value or 0x10
            }
            if (new == null || this.alignment != new.alignment) {
                value = value or 0x20
            }
            if (new == null || this.rtlLayoutDirection != new.rtlLayoutDirection) {
                // The RTL flag is 0x800 and sits outside the ascending order of the other bits, so
                // readers must test it by this exact value.
                value = value or 0x800
            }
            if (new == null || this.readMode != (new.readMode)) {
                value = value or 0x40
            }
            if (new == null || this.scalesCalculator != new.scalesCalculator) {
                value = value or 0x80
            }
            if (new == null || this.limitOffsetWithinBaseVisibleRect != new.limitOffsetWithinBaseVisibleRect) {
                value = value or 0x100
            }
            if (new == null || this.containerWhitespaceMultiple != new.containerWhitespaceMultiple) {
                value = value or 0x200
            }
            if (new == null || this.containerWhitespace != new.containerWhitespace) {
                value = value or 0x400
            }
            return ResetParamsDiffResult(value)
        }
    }
}
