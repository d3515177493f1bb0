package unnamed;

public abstract class FlagUtils {
    public static final RequestExtras.Key FLAG_B;
    public static final RequestExtras.Key FLAG_A;

    static {
        Boolean initial;
        FLAG_B = new RequestExtras.Key(initial = Boolean.FALSE);
        FLAG_A = new RequestExtras.Key(initial);
    }

    /**
     * Casts and unboxes the stored value, so a non-Boolean value throws.
     */
    public static final boolean isFlagA(ImageRequest request) {
        return (Boolean) RequestExtraValues.get(request, FLAG_A);
    }

    public static final boolean isFlagB(ImageRequest request) {
        return (Boolean) RequestExtraValues.get(request, FLAG_B);
    }
}
