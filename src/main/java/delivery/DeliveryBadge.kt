/*
 * Wraps one nullable text, the badge of a DeliveryDetails option.
 */
package delivery

data class DeliveryBadge(
    val text: String?,
)
