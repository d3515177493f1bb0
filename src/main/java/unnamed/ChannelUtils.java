/*
 * Walks a shared linked list whose next link can read as the CLOSED symbol. findLast seals the
 * tail of the list. findSegmentAt returns the first live segment whose id is at least the
 * requested one, creating and appending segments as needed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ChannelUtils {
    public static final Symbol CLOSED = new Symbol("CLOSED");

    public static final Symbol getCLOSED() {
        return CLOSED;
    }

    /**
     * Follows next links to the last node. It returns when a link already reads CLOSED, or when
     * markAsClosed succeeds on a node that has no successor; if marking fails, the loop reads the
     * link again.
     */
    public static final LinkedNode findLast(LinkedNode node) {
        Object object;
        while ((object = LinkedNode.nextOrClosed(node)) != ChannelUtils.getCLOSED()) {
            LinkedNode next = (LinkedNode) object;
            if (next == null) {
                if (node.markAsClosed()) return node;
                continue;
            }
            node = next;
        }
        return node;
    }

    public static final Object findSegmentAt(Segment curr, long id, Function2 createNewSegment) {
        // Example: starting at curr.id 3 and seeking id 5, segments 4 and 5 are read or created in
        // turn. A removed segment is skipped even when its id is high enough.
        while (curr.id < id || curr.isRemoved()) {
            Object object;
            if ((object = LinkedNode.nextOrClosed(curr)) == ChannelUtils.getCLOSED()) {
                return SegmentOrClosedKt.identity(ChannelUtils.getCLOSED());
            }
            Segment next = (Segment) (LinkedNode) object;
            if (next == null) {
                next = (Segment) createNewSegment.invoke(curr.id + 1L, curr);
                // If another caller links a segment first, the loop retries from the same curr and
                // reads the link again.
                if (!curr.trySetNext(next)) continue;
                if (curr.isRemoved()) {
                    curr.remove();
                }
            }
            curr = next;
        }
        return SegmentOrClosedKt.identity(curr);
    }
}
