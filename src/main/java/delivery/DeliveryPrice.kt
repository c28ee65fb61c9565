/*
 * Four nullable Ints, min, max, step and default, with no checks between them.
 */
package delivery

data class DeliveryPrice(
    val min: Int?,
    val max: Int?,
    val step: Int?,
    val default: Int?,
)
