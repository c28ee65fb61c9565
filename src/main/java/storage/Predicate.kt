/*
 * A one-argument function that also exposes a Boolean test on its key.
 */
package storage

interface Predicate<P : Any, R : Any> : Function1<P, R> {
    fun test(key: P): Boolean
}
