/*
 * Lets ResettableValue and LazyValueFunction act as property delegates by invoking them on every
 * read.
 */
package storage

import kotlin.reflect.KProperty

fun <T : Any> ResettableValue<T>.getValue(thisRef: Any?, p: KProperty<*>): T {
    return this()
}

fun <T : Any> LazyValueFunction<T>.getValue(thisRef: Any?, p: KProperty<*>): T {
    return this()
}
