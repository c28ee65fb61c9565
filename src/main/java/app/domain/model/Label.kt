/*
 * Holds one name string as a value compared by content.
 */
package app.domain.model

data class Label(
    val name: String,
)
