package unnamed;

public final class ToStringMapper implements Keyer {

    @Override
    public String key(Object data, Options options) {
        // data must be a ResourceUri; the key is its toString, options unused.
        return toText((ResourceUri) data, options);
    }

    public String toText(ResourceUri data, Options options) {
        return data.toString();
    }

}
