/*
 * Two helpers: a union into an insertion-ordered set, and a filter keeping non-null scopes other
 * than DefaultScope.
 */
package app.util

import lists.ScopeList
import scopes.Scope

/**
 * An empty argument returns the receiver; a LinkedHashSet receiver gains the items in place.
 */
fun <T> Collection<T>?.union(collection: Collection<T>): Collection<T>? =
    if (collection.isEmpty()) this else if (this == null) collection else {
        (this as? LinkedHashSet<T> ?: LinkedHashSet(this)).apply { addAll(collection) }
    }

fun nonDefaultScopes(scopes: Iterable<Scope?>): ScopeList<Scope> =
    ScopeList<Scope>().apply {
        scopes.forEach {
            if (it != null && it != Scope.DefaultScope) {
                add(it)
            }
        }
    }
