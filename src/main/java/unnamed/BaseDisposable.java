package unnamed;

/**
 * Abstract base that adds nothing to Disposable; subclasses supply all behavior.
 */
public abstract class BaseDisposable implements Disposable {
}
