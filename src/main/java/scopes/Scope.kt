package scopes

/**
 * A scope; DefaultScope is the one every list starts with, so it is left out when scopes are
 * collected.
 */
interface Scope {
    object DefaultScope : Scope
}
