/*
 * Declares how to link a horizontal anchor to another anchor with a bias and a margin. A static
 * helper fills any omitted arguments with defaults and then calls linkTo.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

public interface HorizontalAnchorLinks {
    void linkTo(AnchorPoint.AnchorRef anchorRef, float bias, float margin);
    abstract /* synthetic */ class DefaultImpls {
        /**
         * A non-null superCall is rejected. Bit 2 of defaultsMask marks bias as omitted and bit 4
         * marks margin as omitted; each omitted value becomes Dp.constructor_impl(0). For example,
         * a mask of 6 resets both.
         */
        public static /* synthetic */ void linkTo$default(HorizontalAnchorLinks _this, AnchorPoint.AnchorRef anchorRef, float bias, float margin, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linkTo-VpY3zN4");
            }
            if ((defaultsMask & 2) != 0) {
                bias = Dp.constructor_impl(0);
            }
            if ((defaultsMask & 4) != 0) {
                margin = Dp.constructor_impl(0);
            }
            _this.linkTo(anchorRef, bias, margin);
        }
    }
}
