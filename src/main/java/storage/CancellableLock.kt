/*
 * Makes lock acquisition abortable by polling the wrapped lock instead of blocking on it.
 */
package storage

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock : DelegatingLock {

    private val checkCancelled: Runnable
    private val interruptedHandler: (InterruptedException) -> Unit

    constructor(lock: Lock, checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit) : super(lock) {
        this.checkCancelled = checkCancelled
        this.interruptedHandler = interruptedExceptionHandler
    }

    /**
     * Wraps a new ReentrantLock.
     */
    constructor(checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    /**
     * Between attempts checkCancelled runs and can end the wait by throwing. If the thread is
     * interrupted, the handler gets the exception and lock returns without the lock being held.
     */
    public override fun lock() {
        try {
            // Poll the lock so cancellation can be checked while waiting
            do {
                if (delegate.tryLock(50, TimeUnit.MILLISECONDS)) break
                checkCancelled.run()
            } while (true)
        } catch (e: InterruptedException) {
            interruptedHandler.invoke(e)
        }
    }
}
