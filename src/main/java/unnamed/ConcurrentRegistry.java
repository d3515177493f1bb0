/*
 * Implements Registry on top of a thread-safe ConcurrentHashMap held in entries.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ConcurrentRegistry implements Registry {

    public final ConcurrentMap entries = new ConcurrentHashMap();

}
