/*
 * Abstracts a lock as plain lock and unlock calls.
 */
package storage

interface Locker {

    fun lock()
    fun unlock()

    companion object Factory {

        // Returns a cancellable lock only when both arguments are given, and a plain ReentrantLock
        // wrapper otherwise.
        fun create(checkCancelled: Runnable?, interruptedHandler: ((InterruptedException) -> Unit)?): DelegatingLock {
            return if (checkCancelled != null && interruptedHandler != null) {
                CancellableLock(checkCancelled, interruptedHandler)
            } else {
                DelegatingLock()
            }
        }
    }
}
