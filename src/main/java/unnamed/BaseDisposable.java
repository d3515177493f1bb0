/*
 * An abstract coil Disposable with no members of its own.
 */
package unnamed;

import coil3.request.Disposable;

public abstract class BaseDisposable implements Disposable {
}
