/*
 * Declares how a StateFlow is turned into a start-control Flow. It provides shared Eagerly and
 * Lazily instances and a factory for while-subscribed strategies.
 */
package unnamed;

public interface SharingStrategy {

    Companion COMPANION = Companion.INSTANCE;

    Flow start(StateFlow state);

    public final class Companion {
        public static final Companion INSTANCE = new Companion();

        public static final SharingStrategy Eagerly = new EagerlySharingStarted();
        public static final SharingStrategy Lazily = new LazilySharingStarted();

        public final SharingStrategy getEagerly() {
            return Eagerly;
        }

        public final SharingStrategy getLazily() {
            return Lazily;
        }

        public static SharingStrategy createWhileSubscribed$default(Companion companion, long j, long j2, int i, Object obj) {
            // Mask value 1 resets j to 0 and mask value 2 resets j2 to Long.MAX_VALUE; for
            // example, i = 3 yields createWhileSubscribed(0, Long.MAX_VALUE).
            if ((i & 1) != 0) {
                j = 0;
            }
            if ((i & 2) != 0) {
                j2 = Long.MAX_VALUE;
            }
            return companion.createWhileSubscribed(j, j2);
        }

        public final SharingStrategy createWhileSubscribed(long j, long j2) {
            return new WhileSubscribedSharingStarted(j, j2);
        }
    }

}
