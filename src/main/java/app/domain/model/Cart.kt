/*
 * Holds one snapshot of the cart with read-only properties, plus aliases that give the same data
 * under other names. Builder assembles a Cart from the empty constructor's defaults, swapping in a
 * new copy on every setter, and build() returns the latest copy. applyQuantities is the one step
 * that writes in place, into the extra product entries. CartMark lists the order flags by number.
 * The companion exposes a shared Factory and an empty cart to Java callers.
 */
package app.domain.model

import cart2.CartFlags
import cart2.DeliveryClosestSelf
import cart2.TaxiInfo
import java.util.Date

/**
 * The user's cart: products, delivery method and time, amounts, payment options and promotions.
 * Amounts are in roubles; minimumDeliveryTime is in seconds. departmentKey "0" means no department
 * or delivery zone is chosen yet.
 */
data class Cart(
    val cityId: Int? = null,
    val type: Delivery.DeliveryType = Delivery.DeliveryType.UNDEFINED,
    val selectedDepartmentId: Int? = null,
    val departmentKey: String = "0",
    val address: Address? = null,
    val deliveryDate: Date? = null,
    val deliveryInterval: Int? = null,
    val minDate: Date? = null,
    val availableTimes: List<Date> = emptyList(),
    val workingHours: Date? = null,
    val minimumDeliveryTime: Int? = null,
    val timeMessage: String? = null,
    val useYandexMap: Boolean = false,
    val items: List<CartItem2> = emptyList(),
    val additionalProducts: List<CartItem> = emptyList(),
    val additionalProductsCost: Float? = null,
    val productsPrice: Float = 0f,
    val paymentPrice: Int = 0,
    val freeDeliveryAmount: Float? = null,
    val deliveryPrice: Double? = null,
    val minimumAmount: Float = 0f,
    val specialMinAmount: Float? = null,
    val discountAmount: Float = 0f,
    val discountPercent: Float? = null,
    val promoDiscountPercent: Float? = null,
    val paidByBonuses: Float = 0f,
    val bonusesGained: Float = 0f,
    val maxBonusPoints: Int = 0,
    val paymentTypes: List<PaymentType> = emptyList(),
    val paymentInfo: PaymentInfo? = null,
    val promoEvents: List<PromoEvent> = emptyList(),
    val cancelledPromoEvents: List<CancelledPromoEvent> = emptyList(),
    val personalPromocodes: List<Label> = emptyList(),
    val compensations: List<Compensation> = emptyList(),
    val ingredientsChanges: List<IngredientChange> = emptyList(),
    val deliveryClosestSelf: List<DeliveryClosestSelf> = emptyList(),
    val ecoOptions: List<String> = emptyList(),
    val ecoOptionsCost: Float = 0f,
    val flags: CartFlags = CartFlags(false, false, false),
    val taxiInfo: TaxiInfo? = null,
    /**
     * True while local changes wait for the server.
     */
    val updating: Boolean = false,
) {
    // The aliases below return fields unchanged: deliveryType is type, departmentId is
    // selectedDepartmentId, isUpdating is updating.
    val deliveryType: Delivery.DeliveryType
        get() = type

    val departmentId: Int?
        get() = selectedDepartmentId

    val isUpdating: Boolean
        get() = updating

    /**
     * The sum to pay after discounts, bonuses and delivery.
     */
    val totalAmountClean: Float
        get() = paymentPrice.toFloat()

    // Same value as totalAmountClean: paymentPrice 1250 gives 1250.0, while price keeps it as the
    // Int 1250.
    val total: Float
        get() = paymentPrice.toFloat()

    val price: Int
        get() = paymentPrice

    val productsTotal: Float
        get() = productsPrice

    val promotions: List<PromoEvent>
        get() = promoEvents

    val ingredients: List<IngredientChange>
        get() = ingredientsChanges

    // Mirrors maxBonusPoints, not bonusesGained.
    val bonusCount: Int
        get() = maxBonusPoints

    /**
     * The number of products for the cart button ("3"); weighed products count once each.
     */
    val itemsCountText: String
        get() = items.sumOf { it.quantity.toInt() }.toString()

    /**
     * Lays the quantities kept on the device (product id to quantity) over the extras of this cart.
     */
    fun applyQuantities(quantities: Map<Int, Int>?) {
        // A null map leaves the cart untouched.
        quantities ?: return
        // Writes into the CartItem entries themselves, outside copy(). Data-class copies are
        // shallow, so every Cart sharing this additionalProducts list sees the new quantities.
        // Entries whose id is missing from the map keep their quantity: the map {12=3} sets entry
        // 12 to 3 and leaves entry 15 as it was.
        additionalProducts.forEach { group ->
            group.items.forEach { entry ->
                quantities[entry.id]?.let { entry.quantity = it }
            }
        }
    }

    // Holds no state, so the one shared instance can serve every caller through
    // Cart.FACTORY.builder().
    class Factory {
        fun builder() = Builder()
    }

    /**
     * Builds a cart field by field, as the server reply is mapped.
     */
    class Builder {
        /**
         * Starts as the all-default cart, so any field never set keeps its default: departmentKey
         * "0", empty lists, all three flags false, updating false.
         */
        private var cart = Cart()

        /**
         * Each setter swaps in a modified copy and returns this builder through apply, so calls
         * chain; a later call for the same field overwrites an earlier one.
         */
        fun setCityId(value: Int?) = apply { cart = cart.copy(cityId = value) }
        fun setType(value: Delivery.DeliveryType) = apply { cart = cart.copy(type = value) }
        fun setSelectedDepartmentId(value: Int?) = apply { cart = cart.copy(selectedDepartmentId = value) }
        /**
         * A null key falls back to "0", the no-department value, rather than being stored as null.
         */
        fun setDepartmentKey(value: String?) = apply { cart = cart.copy(departmentKey = value ?: "0") }
        fun setAddress(value: Address?) = apply { cart = cart.copy(address = value) }
        fun setDeliveryDate(value: Date?) = apply { cart = cart.copy(deliveryDate = value) }
        fun setDeliveryInterval(value: Int?) = apply { cart = cart.copy(deliveryInterval = value) }
        fun setMinDate(value: Date?) = apply { cart = cart.copy(minDate = value) }
        /**
         * A null list becomes empty here and in setItems, while the other list setters accept only
         * non-null lists.
         */
        fun setAvailableTimes(value: List<Date>?) = apply { cart = cart.copy(availableTimes = value.orEmpty()) }
        fun setWorkingHours(value: Date?) = apply { cart = cart.copy(workingHours = value) }
        fun setMinimumDeliveryTime(value: Int?) = apply { cart = cart.copy(minimumDeliveryTime = value) }
        fun setTimeMessage(value: String?) = apply { cart = cart.copy(timeMessage = value) }
        fun setUseYandexMap(value: Boolean) = apply { cart = cart.copy(useYandexMap = value) }
        fun setItems(value: List<CartItem2>?) = apply { cart = cart.copy(items = value.orEmpty()) }
        fun setAdditionalProducts(value: List<CartItem>) = apply { cart = cart.copy(additionalProducts = value) }
        fun setAdditionalProductsCost(value: Float?) = apply { cart = cart.copy(additionalProductsCost = value) }
        fun setProductsPrice(value: Float) = apply { cart = cart.copy(productsPrice = value) }
        fun setPaymentPrice(value: Int) = apply { cart = cart.copy(paymentPrice = value) }
        fun setFreeDeliveryAmount(value: Float?) = apply { cart = cart.copy(freeDeliveryAmount = value) }
        fun setDeliveryPrice(value: Double?) = apply { cart = cart.copy(deliveryPrice = value) }
        fun setMinimumAmount(value: Float) = apply { cart = cart.copy(minimumAmount = value) }
        fun setSpecialMinAmount(value: Float?) = apply { cart = cart.copy(specialMinAmount = value) }
        fun setDiscountAmount(value: Float) = apply { cart = cart.copy(discountAmount = value) }
        fun setDiscountPercent(value: Float?) = apply { cart = cart.copy(discountPercent = value) }
        fun setPromoDiscountPercent(value: Float?) = apply { cart = cart.copy(promoDiscountPercent = value) }
        fun setPaidByBonuses(value: Float) = apply { cart = cart.copy(paidByBonuses = value) }
        fun setBonusesGained(value: Float) = apply { cart = cart.copy(bonusesGained = value) }
        fun setMaxBonusPoints(value: Int) = apply { cart = cart.copy(maxBonusPoints = value) }
        fun setPaymentTypes(value: List<PaymentType>) = apply { cart = cart.copy(paymentTypes = value) }
        fun setPaymentInfo(value: PaymentInfo?) = apply { cart = cart.copy(paymentInfo = value) }
        fun setPromoEvents(value: List<PromoEvent>) = apply { cart = cart.copy(promoEvents = value) }
        fun setCancelledPromoEvents(value: List<CancelledPromoEvent>) = apply { cart = cart.copy(cancelledPromoEvents = value) }
        fun setPersonalPromocodes(value: List<Label>) = apply { cart = cart.copy(personalPromocodes = value) }
        fun setCompensations(value: List<Compensation>) = apply { cart = cart.copy(compensations = value) }
        fun setIngredientsChanges(value: List<IngredientChange>) = apply { cart = cart.copy(ingredientsChanges = value) }
        fun setDeliveryClosestSelf(value: List<DeliveryClosestSelf>) = apply { cart = cart.copy(deliveryClosestSelf = value) }
        fun setEcoOptions(value: List<String>) = apply { cart = cart.copy(ecoOptions = value) }
        fun setEcoOptionsCost(value: Float) = apply { cart = cart.copy(ecoOptionsCost = value) }
        fun setFlags(value: CartFlags) = apply { cart = cart.copy(flags = value) }
        fun setTaxiInfo(value: TaxiInfo?) = apply { cart = cart.copy(taxiInfo = value) }

        /**
         * Returns the current copy without cloning it. Setters replace the copy rather than change
         * it, so a cart returned earlier is not altered by later setter calls. No setter exists
         * for updating, so a built cart always has it false.
         */
        fun build(): Cart = cart
    }

    /**
     * The order flags the user ticks in the cart, kept on the device by value until sent.
     */
    enum class CartMark(val value: Int) {
        /**
         * The values run 0 to 2 and match the declaration order.
         */
        WHATSAPP(0),
        DISCOUNT(1),
        WARM_UP(2)
    }

    companion object {
        @JvmField
        val FACTORY = Factory()

        @JvmStatic
        fun createEmpty(): Cart = Cart()
    }
}
