/*
 * Pairs a name with a read-only view of a list; later changes the caller makes to that list still
 * show through.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NamedList {
   public final String name;
   public final List items;

   public NamedList(String name, List items) {
      this.name = name;
      this.items = Collections.unmodifiableList(items);
   }

}
