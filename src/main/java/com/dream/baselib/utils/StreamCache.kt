/*
 * Holds a lock type and a closer interface with a single method, nothing more.
 */
package com.dream.baselib.utils

/** A stream closed under its lock (MultiCaseFunction's last route). */
class StreamCache {
    class StreamLock

    fun interface StreamCloser {
        fun close()
    }
}
