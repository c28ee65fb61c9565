/*
 * Declares factories for caches, lazy, resettable and reentrant values, memoized functions and
 * predicates. Each signature fixes only the shape of the result. For example,
 * createValueWithFallback takes a compute function plus a fallback value and returns a
 * ResettableValue.
 */
package storage

interface StorageManager {

    fun <K : Any, V : Any> createCache(): Cache<K, V>
    fun <K : Any, V : Any> createFunctionCache(): MemoizingCache<K, V>
    fun <T: Any> createValueWithFallback(compute: () -> T, fallback: T): ResettableValue<T>
    fun <T: Any> createLazyValue(compute: () -> T): ResettableValue<T>
    fun <T: Any> computeValue(compute: () -> T): T
    fun <T: Any> createLazyFunction(compute: () -> T): LazyValueFunction<T>
    fun <T: Any> createReentrantValue(compute: () -> T, onRecursion: (Boolean) -> T, onReentry: (T) -> Unit): ResettableValue<T>
    fun <K : Any, V : Any> createMemoizedFunction(compute: (K) -> V): MemoizedFunction1<K, V>
    fun <K : Any, V : Any> createPredicate(compute: (K) -> V): Predicate<K, V>
}
