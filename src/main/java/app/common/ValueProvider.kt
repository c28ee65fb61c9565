/*
 * Generic read-only contract exposing a single nullable value of type C.
 */
package app.common

interface ValueProvider<C> {
    val value: C?
}
