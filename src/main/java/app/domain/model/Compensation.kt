/*
 * Holds an id, an amount stored as a float and an optional code.
 */
package app.domain.model

data class Compensation(
    val id: Int,
    val amount: Float,
    val code: String?,
)
