/*
 * map casts data to android.net.Uri, so any other type throws ClassCastException, then returns
 * ResourceUris.of for it; options are ignored.
 */
package unnamed;

import android.net.Uri;

/**
 * Maps [android.net.Uri]s to [ResourceUri]s.
 */
public final class UriFetcher implements Mapper {

    @Override
    public Object map(Object data, Options options) {
        return fetch((Uri) data, options);
    }


    public ResourceUri fetch(Uri data, Options options) {
        return ResourceUris.of(data);
    }


}
