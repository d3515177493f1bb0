package unnamed

import okhttp3.internal.concurrent.TaskQueue

abstract class Task(
  val name: String,
  val daemon: Boolean = true,
) {
  /** The queue this task was inserted into, or null. */
  var queue: TaskQueue? = null

  /** The time that this task is expected to run; -1L until set. */
  var nanoTime: Long = -1L

  /**
   * Binding is one-way: re-inserting into the same queue does nothing, while any other queue
   * throws.
   */
  fun insertInto(queue: TaskQueue) {
    when {
      this.queue === queue -> return // Already on this queue. Do nothing.
      this.queue != null -> throw IllegalStateException("task is in multiple queues")
    }
    this.queue = queue
  }

  abstract fun execute(): Long

  override fun toString() = name
}
