/*
 * Contract for objects with an integer id, plus two plain implementations.
 */
package ui.adapter

interface Identifiable {
    val id: Int

    class SimpleId(override val id: Int) : Identifiable

    class WrappedId(override val id: Int) : Identifiable
}
