/*
 * Keeps timers in an array-backed binary min-heap keyed by expiry. Each TimerNode records its own
 * heapIndex, so remove finds its slot without searching. add and remove restore heap order through
 * siftUp and siftDown, which update heapIndex for every node they move. A removed node gets
 * heapIndex -1.
 */
package unnamed

/**
 * 标准的按照截止期排序的最小二叉堆
 */
class TimerQueue {
    /** 从索引 1 开始的二叉堆 */
    var heap = arrayOfNulls<TimerNode>(8)
    /**
     * Slots 1..size hold nodes, and slot 0 stays null.
     */
    var size = 0

    /** 添加计时器 */
    fun add(node: TimerNode) {
        val i = ++size
        // Example: with capacity 8, the eighth add gets i = 8 and doubles the array to 16, so slot
        // 8 exists.
        if (i == heap.size) {
            heap = heap.copyOf(i * 2)
        }
        siftUp(i, node)
    }

    /** 获取离截止期最近的计时器，但不删除 */
    fun peek() = heap[1]

    fun siftDown(start: Int, node: TimerNode) {
        var index = start
        while (true) {
            val left = index shl 1
            val right = left + 1
            val child = when {
                right <= size -> {
                    val leftNode = heap[left]!!
                    val rightNode = heap[right]!!
                    // Picks the child with the earlier expiry; on a tie the right child is chosen.
                    if (0L.compareTo(rightNode.expiry() - leftNode.expiry()) < 0) leftNode
                    else rightNode
                }

                left <= size -> {
                    heap[left]!!
                }

                else -> {
                    break
                }
            }

            // Stops once node's expiry is no later than the earlier child's.
            if (0L.compareTo(child.expiry() - node.expiry()) <= 0) {
                break
            }
            // The child's recorded slot is left or right, and node continues down from there.
            val childIndex = child.heapIndex
            child.heapIndex = index
            heap[index] = child
            index = childIndex
        }
        heap[index] = node
        node.heapIndex = index
    }

    fun siftUp(start: Int, node: TimerNode) {
        var index = start
        while (true) {
            val parent = index shr 1
            if (parent == 0) break
            val parentNode = heap[parent]!!
            // Stops once node's expiry is no earlier than its parent's, so equal keys do not rise.
            if (0L.compareTo(node.expiry() - parentNode.expiry()) <= 0) break
            // Move the parent down into the current slot
            parentNode.heapIndex = index
            heap[index] = parentNode
            index = parent
        }
        heap[index] = node
        node.heapIndex = index
    }

    fun remove(node: TimerNode) {
        val index = node.heapIndex
        // Fails if the node is not in the queue.
        require(index != -1)
        val lastIndex = size
        val last = heap[lastIndex]!!
        node.heapIndex = -1
        heap[lastIndex] = null
        size = lastIndex - 1

        // If the removed node was the last one, detaching it is enough.
        if (node === last) {
            return
        }
        // Example: removing expiry 10 when the last node has 15 gives compare < 0, so last sifts
        // down; if the last node has 5 instead, it sifts up.
        val compare = 0L.compareTo(last.expiry() - node.expiry())
        when {
            compare == 0 -> {
                heap[index] = last
                last.heapIndex = index
                return
            }

            compare < 0 -> {
                siftDown(index, last)
                return
            }
        }
        siftUp(index, last)
    }
}
