/*
 * ObjectPool of ByteBuffer objects; instance is one shared pool created with capacity 3.
 */
package app.coroutines.dispatch

import pool.ObjectPool
import java.nio.ByteBuffer

class ByteBufferPool(capacity: Int) : ObjectPool<ByteBuffer>(capacity) {
    companion object {
        @JvmField
        val instance = ByteBufferPool(3)
    }
}
