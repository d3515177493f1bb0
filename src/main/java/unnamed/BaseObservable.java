/*
 * An abstract CoroutineDispatcher that also implements DispatchSupport and adds nothing else.
 */
package unnamed;

public abstract class BaseObservable extends CoroutineDispatcher implements DispatchSupport {
}
