/*
 * Declares a cache that gets a value by key or computes it.
 */
package storage

interface MemoizingCache<K : Any, V : Any> {
    fun getOrCompute(key: K, compute: () -> V): V
}
