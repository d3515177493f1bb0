/*
 * Holds three pools built with 256 and a 32-entry slot array that starts all null.
 */
package unnamed

class BufferPool2 {
    val input: ObjectPool = ObjectPool2(256)
    val output: ObjectPool = ObjectPool2(256)
    val scratch: ObjectPool = ObjectPool2(256)
    var slots: Array<Slot?> = arrayOfNulls<Slot>(32)
}
