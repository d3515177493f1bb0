package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so it can be read by reflection; defaults to kotlinx.serialization.KSerializer.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConvertWith {
    public abstract Class with() default kotlinx.serialization.KSerializer.class;
}
