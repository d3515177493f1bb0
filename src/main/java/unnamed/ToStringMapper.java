package unnamed;

import coil3.Uri;
import coil3.key.Keyer;
import coil3.request.Options;

public final class ToStringMapper implements Keyer {

    @Override
    public String key(Object data, Options options) {
        // data must be a Uri; the key is its toString, options unused.
        return toText((Uri) data, options);
    }

    public String toText(Uri data, Options options) {
        return data.toString();
    }

}
