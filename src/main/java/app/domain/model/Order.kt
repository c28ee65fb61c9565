package app.domain.model

import java.util.Date

/**
 * An order as the order screens show it: the current order, one from the history, or one pushed
 * by the order-updates socket. total is what was paid; sum is the price before discounts and is
 * shown instead when useSumAsTotal is set. type is "delivery" for a delivery and anything else for
 * a pickup. Several screens read the same value under another name; those are the getters below.
 */
data class Order(
    val id: Int,
    val number: String,
    val createdAt: Date,
    val date: Date?,
    val total: Float,
    val paid: Boolean?,
    val paymentType: String?,
    var products: List<OrderProduct>,
    val status: OrderItem?,
    val paymentTypeId: Int?,
    val deliveryTime: Date?,
    val comment: String?,
    val address: String?,
    val currency: String?,
    val discount: Float?,
    val tax: Float?,
    val contacts: Contacts?,
    val note: String?,
    val source: String?,
    val status2: String?,
    val type: String?,
    val userId: Int?,
    val userPhone: String?,
    val userEmail: String?,
    val userName: String?,
    val deliveryPrice: Float?,
    val weight: Float?,
    val shop: String?,
    val shipping: OrderAddress?,
    val promo: OrderPromo?,
    val info: OrderInfo?,
    val flag: Boolean?,
    val ttl: Int?,
    val cartItems: List<CartItem>,
    val cityId: String? = null,
    val departmentId: Int? = null,
    val departmentKey: String? = null,
    val restaurantAddress: String? = null,
    val addressPostfix: String? = null,
    val sum: Float = total,
    val useSumAsTotal: Boolean = false,
    val bonusesSpent: Float = 0f,
    val bonusesGained: Float? = null,
    val pickupTime: Date? = null,
    val currentTime: Date? = null,
    val isCanceled: Boolean = false,
    val isCancelable: Boolean = false,
    val isComplete: Boolean = false,
    val isClosed: Boolean = false,
    val isRejected: Boolean = false,
    val isOnlinePayable: Boolean = false,
    val canScore: Boolean = false,
) {
    val deliveryType: String get() = type.orEmpty()
    val orderCode: String get() = number
    val creationDate: Date get() = createdAt
    val deliveryDate: Date? get() = deliveryTime
    val contact: Contacts? get() = contacts
    val metainfo: OrderInfo? get() = info
    val rating: Int? get() = promo?.rating
    val bonusesEarned: Float? get() = bonusesGained
    val isCancelled: Boolean get() = isCanceled
    val isCompleted: Boolean get() = isComplete
    val isActive: Boolean get() = !isClosed
    val orderProducts: List<OrderProduct> get() = products

    // The price before and after discounts, under the names the history and receipt use.
    val price: Float get() = sum
    val totalAmount: Float get() = sum
    val finalPrice: Float get() = total
    val totalAmountClean: Float get() = total

    // The current status, under the names the status helpers use.
    val lastStatus: OrderItem? get() = status
    val statusItem: OrderItem? get() = status
    val orderItem: OrderItem? get() = status
    val paymentInfo: OrderItem? get() = status

    /**
     * One step of the order's status timeline, such as 10 cooking, 20 with the courier, 30 done,
     * 60 accepted, 80 ready for pickup. value is true once the order has reached the step.
     */
    data class OrderItem(
        val title: String?,
        val code: Int,
        val value: Boolean?,
        val color: String?,
    ) {
        val id: Int get() = code
        val statusCode: Int get() = code
        val name: String? get() = title
        val isActive: Boolean get() = value == true
        val isCompleted: Boolean get() = value == true
    }

    /**
     * The rating of an order: what the server offers (title, image, the options to tick, the
     * payment types for tips) and what the user sends back (rating, comment, the ticked options,
     * whether they recommend us).
     */
    data class OrderPromo(
        val rating: Int? = null,
        val comment: String? = null,
        val items: List<OrderStatusItem>? = null,
        val otherItems: List<OrderStatusItem>? = null,
        val isRecommended: Boolean = false,
        val title: String? = null,
        val image: String? = null,
        val paymentTypes: List<PaymentType>? = null,
        val active: Boolean = false,
    )

    /**
     * A rating option the user can tick; type is "positive" or "negative".
     */
    data class OrderStatusItem(
        val id: Int,
        val text: String,
        val type: String?,
        val isChecked: Boolean,
    )

    /**
     * Who the courier's tips go to.
     */
    data class OrderInfo(
        val name: String?,
        val phone: String?,
        val email: String?,
        val agentCode: String? = null,
    )

    data class OrderAddress(
        val region: String?,
        val city: String?,
        val street: String?,
        val house: String?,
    )

    /**
     * A product of the order. An excluded product was taken out of the order and a hidden one is
     * not shown in the history.
     */
    data class OrderProduct(
        val id: Int,
        val quantity: String,
        val title: String,
        val sku: String?,
        val price: Double,
        val availability: Boolean?,
        val oldPrice: Double?,
        val stock: Int?,
        val photos: List<OrderPhoto>,
        val tags: List<CartComment>?,
        val favorite: Boolean?,
        val properties: List<OrderProperty>,
        val new: Boolean?,
        val rating: Float?,
        val info: OrderProductInfo,
        val weight: String? = null,
        val discount: Double? = null,
        val isCountable: Boolean = true,
        val entries: List<Entry> = emptyList(),
        val links: List<Link> = emptyList(),
        val caption: Caption? = null,
        val isHidden: Boolean? = null,
        val isExcluded: Boolean? = null,
    ) {
        val photo: String? get() = photos.firstOrNull()?.url
        val photoUrl: String get() = photo.orEmpty()
        val productId: Int get() = id
        val isRemoved: Boolean? get() = isExcluded
        val isAvailable: Boolean get() = availability != false

        data class OrderPhoto(
            val url: String,
            val width: Int?,
            val height: Int?,
            val alt: String?,
        )

        data class OrderProductInfo(
            val name: String,
            val brand: String,
            val sku: String,
            val unit: String,
            val weight: String,
            val volume: String,
            val description: String,
            val image: String,
            val link: String,
        )

        data class OrderProperty(
            val name: String,
            val value: String?,
            val order: Int,
            val unit: String?,
            val group: String,
        )

        /**
         * A product of a set.
         */
        data class Entry(
            val productId: Int,
            val title: String,
            val photo: String?,
            val quantity: String,
        )

        data class Caption(
            val text: String?,
        )

        data class Link(
            val title: String,
            val url: String,
            val type: String?,
            val position: Int,
        )
    }
}
