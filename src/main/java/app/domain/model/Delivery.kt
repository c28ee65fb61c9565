package app.domain.model

/**
 * A way to get the order in a city: courier delivery, or pickup at one of the departments.
 */
data class Delivery(
    val type: DeliveryType,
    var isSelected: Boolean,
    val address: Address?,
    val departments: List<Department>?
) {
    enum class DeliveryType {
        DELIVERY,
        SELF,
        SELF_CAR,
        UNDEFINED
    }
}
