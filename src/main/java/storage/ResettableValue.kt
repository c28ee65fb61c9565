/*
 * A no-argument value function that reports whether it is initialized.
 */
package storage

interface ResettableValue<T : Any> : Function0<T> {
    val isInitialized: Boolean
}
