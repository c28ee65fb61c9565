/*
 * Implements Locker by forwarding lock and unlock to a wrapped Lock, which is a new ReentrantLock
 * by default.
 */
package storage

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class DelegatingLock(protected val delegate: Lock = ReentrantLock()) : Locker {

    override fun lock() = delegate.lock()

    override fun unlock() = delegate.unlock()
}
