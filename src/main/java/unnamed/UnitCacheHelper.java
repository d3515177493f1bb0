/*
 * Tags image decode contexts with a marker extra and detects that tag later. The factory builds a
 * DecodeContext from a Context with unitKey set to Unit. hasUnitKey, aliased by isSet, reports
 * whether the context's default extras hold a value for that key.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

public abstract class UnitCacheHelper {
    public static final Extras.Key unitKey = new Extras.Key(Unit.INSTANCE);

    public static final ImageLoaderSingleton.ImageLoaderFactory factory = UnitCacheHelper::createEngine;

    public static final DecodeContext createEngine(Context context) {
        DecodeContext.Builder builder = new DecodeContext.Builder(context);
        builder.extras().set(unitKey, Unit.INSTANCE);
        return builder.build();
    }

    /**
     * Returns true if [engine] carries the unit key.
     */
    public static final boolean isSet(DecodeContext engine) {
        return hasUnitKey(engine);
    }

    public static final boolean hasUnitKey(DecodeContext engine) {
        Object from = engine.getDefaults().getExtras().get(unitKey);
        // Any non-null value counts, not only Unit.
        if (from != null) {
            return true;
        }
        return false;
    }

    public static ImageLoaderSingleton.ImageLoaderFactory getFactory() {
        return factory;
    }
}
