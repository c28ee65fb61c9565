/*
 * Marks a no-argument function with a non-null result that can back a delegated property.
 */
package storage

interface LazyValueFunction<T : Any> : Function0<T>
