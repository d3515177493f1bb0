/*
 * Defines image request extras keys with their default values, plus typed readers for them. The
 * defaults are an empty list, a 4096 by 4096 span, false and true. Each reader casts whatever
 * ExtrasHelper returns for its key.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class RequestKeys {

    public static final Extras.Key emptyListKey = new Extras.Key(CollectionsKt.emptyList());
    public static final Extras.Key sizeKey = new Extras.Key(SpanKt.createSpan(4096, 4096));
    public static final Extras.Key disabledKey = new Extras.Key(Boolean.FALSE);
    public static final Extras.Key enabledKey = new Extras.Key(Boolean.TRUE);

    public static final DecodeContext.Builder withCrossfade(DecodeContext.Builder builder, boolean z) {
        // Example: true sets a crossfade duration of 200, and false sets 0.
        return OptionsUtils.setCrossfadeDuration(builder, z ? 200 : 0);
    }

    public static final boolean isDisabled(Options options) {
        // isDisabled reads the key whose default is false, and isEnabled reads the one whose
        // default is true.
        return (Boolean) ExtrasHelper.getFromOptions(options, disabledKey);
    }

    public static final boolean isEnabled(ImageRequest imageRequest) {
        return (Boolean) ExtrasHelper.getFromImageRequest(imageRequest, enabledKey);
    }

    public static final Size2 sizeFromContext(ImageRequest imageRequest) {
        return (Size2) ExtrasHelper.getFromImageRequest(imageRequest, sizeKey);
    }

    public static final Size2 sizeFromRequest(Options options) {
        return (Size2) ExtrasHelper.getFromOptions(options, sizeKey);
    }

    public static final List getTransformations(ImageRequest imageRequest) {
        return (List) ExtrasHelper.getFromImageRequest(imageRequest, emptyListKey);
    }
}
