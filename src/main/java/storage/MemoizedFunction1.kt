/*
 * Marks a one-argument function with non-null argument and result types.
 */
package storage

interface MemoizedFunction1<P : Any, R : Any> : Function1<P, R>
