/*
 * Counter events, increment or decrement, each carrying an item id and a group id string.
 */
package ui.adapter

sealed interface CounterAction {
    val id: Int
    val groupId: String

    data class Increment(
        override val id: Int,
        override val groupId: String,
    ) : CounterAction

    data class Decrement(
        override val id: Int,
        override val groupId: String,
    ) : CounterAction

}
