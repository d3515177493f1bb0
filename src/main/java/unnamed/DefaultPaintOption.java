/*
 * A single shared, stateless RenderOptions.Option, used through INSTANCE.
 */
package unnamed;

public final class DefaultPaintOption implements RenderOptions.Option {
    public static final DefaultPaintOption INSTANCE = new DefaultPaintOption();
}
