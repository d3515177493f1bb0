/*
 * Stateless ItemFilter whose test accepts every item, null included, and is shared through
 * INSTANCE.
 */
package unnamed;

public final class AlwaysTrueFilter implements ItemFilter {
   public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();

   @Override
   public boolean test(Object item) {
      return true;
   }
}
