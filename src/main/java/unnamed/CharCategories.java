/*
 * Decides whether a code point belongs to one of five ignored Unicode general categories: format,
 * modifier symbol, non-spacing mark, other symbol and surrogate.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.CharCategory;

public abstract class CharCategories {
    public static final Set ignoredCategories = SetsKt.setOf(new CharCategory[]{CharCategory.FORMAT, CharCategory.MODIFIER_SYMBOL, CharCategory.NON_SPACING_MARK, CharCategory.OTHER_SYMBOL, CharCategory.SURROGATE});

    public static final boolean isIgnorableCodePoint(int codePoint) {
        Iterable categories = (Iterable) ignoredCategories;
        if (categories instanceof Collection && ((Collection) categories).isEmpty()) {
            return false;
        }
        // Example: U+0301 has type NON_SPACING_MARK, so it matches and returns true; 'A' is an
        // uppercase letter, matches none, and falls through to false.
        for (CharCategory category : (Iterable<CharCategory>) categories) {
            // The full code point's general category is compared, so 0x1F600 is tested as
            // 0x1F600.
            if (category.getValue() == Character.getType(codePoint)) {
                return true;
            }
        }
        return false;
    }
}
