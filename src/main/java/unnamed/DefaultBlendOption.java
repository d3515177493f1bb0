/*
 * A single shared, stateless RenderOptions.Option, used through INSTANCE.
 */
package unnamed;

public final class DefaultBlendOption implements RenderOptions.Option {
    public static final DefaultBlendOption INSTANCE = new DefaultBlendOption();
}
