/*
 * Models the cart reply as Gson reads it: the top-level class carries the city, delivery slot,
 * prices, bonuses and item lists, and nested classes hold each sub-object, such as extra groups,
 * payment options, promo events, badges, flags and the taxi offer. Most fields are private and
 * read through a same-named function that returns them unchanged. The one step that changes a
 * value is an option's price, which falls back to a group price that must first be pushed in
 * through setDefaultPrice. Lists are handed out as the same instances Gson built.
 */
package dto

import app.dto.Address
import app.dto.CompensationDto
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The cart as the server sends it (`GET cart`, and `cart` of every cart reply). Mappers read it
 * through the accessor functions; items and cityId are also read as properties.
 */
class CartResponse(
    @SerializedName("cityId") val cityId: Int?,
    @SerializedName("type") private val type: String?,
    @SerializedName("selectedDepartmentId") private val selectedDepartmentId: Int?,
    @SerializedName("departmentKey") private val departmentKey: String?,
    @SerializedName("address") private val address: Address?,
    @SerializedName("deliveryDate") private val deliveryDate: Date?,
    @SerializedName("deliveryInterval") private val deliveryInterval: Int?,
    @SerializedName("minDate") private val minDate: Date?,
    @SerializedName("availableTimes") private val availableTimes: List<Date>?,
    @SerializedName("workingHours") private val workingHours: Date?,
    @SerializedName("minimumDeliveryTime") private val minimumDeliveryTime: Int?,
    @SerializedName("timeMessage") private val timeMessage: String?,
    @SerializedName("useYandexMap") private val useYandexMap: Boolean,
    @SerializedName("productsPrice") private val productsPrice: Float,
    @SerializedName("paymentPrice") private val paymentPrice: Float,
    @SerializedName("freeDeliveryAmount") private val freeDeliveryAmount: Float?,
    @SerializedName("deliveryPrice") private val deliveryPrice: Double?,
    @SerializedName("minimumAmount") private val minimumAmount: Float,
    @SerializedName("specialMinAmount") private val specialMinAmount: Float?,
    @SerializedName("discountAmount") private val discountAmount: Float,
    @SerializedName("discountPercent") private val discountPercent: Float?,
    @SerializedName("promoDiscountPercent") private val promoDiscountPercent: Float?,
    @SerializedName("paidByBonuses") private val paidByBonuses: Float,
    @SerializedName("bonusesGained") private val bonusesGained: Float,
    @SerializedName("maxBonusPoints") private val maxBonusPoints: Int?,
    @SerializedName("items") val items: List<ProductItem>?,
    @SerializedName("groups") private val groups: List<GroupDto>?,
    @SerializedName("additionalProductsCost") private val additionalProductsCost: Float?,
    @SerializedName("deliveries") private val deliveries: List<DeliveryDto>?,
    @SerializedName("promoEvents") private val promoEvents: List<ItemDto>?,
    @SerializedName("cancelledPromoEvents") private val cancelledPromoEvents: List<OrderItem>?,
    @SerializedName("personalPromocodes") private val personalPromocodes: List<String>?,
    @SerializedName("compensations") private val compensations: List<CompensationDto>?,
    @SerializedName("pickup") private val pickup: PickupDto?,
    @SerializedName("badges") private val badges: List<BadgeDto>?,
    @SerializedName("discounts") private val discounts: List<DiscountDto>?,
    @SerializedName("ecoOptions") private val ecoOptions: MutableList<String>?,
    @SerializedName("ecoOptionsCost") private val ecoOptionsCost: Float?,
    @SerializedName("flags") private val flags: CartFlags?,
    @SerializedName("taxi") private val taxi: AmountDto?,
) {
    // cityId and items are public vals, so Kotlin reads them as properties and Java through
    // getCityId and getItems, while cityId() and items() return the same values; all forms read
    // one field and cannot disagree.
    fun cityId() = cityId
    fun type() = type
    fun selectedDepartmentId() = selectedDepartmentId
    fun departmentKey() = departmentKey
    fun address() = address
    fun deliveryDate() = deliveryDate
    fun deliveryInterval() = deliveryInterval
    fun minDate() = minDate
    fun availableTimes() = availableTimes
    fun workingHours() = workingHours
    fun minimumDeliveryTime() = minimumDeliveryTime
    fun timeMessage() = timeMessage
    // This flag and productsPrice, paymentPrice, minimumAmount, discountAmount, paidByBonuses and
    // bonusesGained are non-null primitives, so a reply without their keys leaves them false or 0
    // rather than null.
    fun useYandexMap() = useYandexMap
    fun productsPrice() = productsPrice
    fun paymentPrice() = paymentPrice
    fun freeDeliveryAmount() = freeDeliveryAmount
    // deliveryPrice is a nullable Double while the other amounts are Float, so a missing price
    // reads null, apart from a price of 0.0, and adding it to a Float amount yields a Double.
    fun deliveryPrice() = deliveryPrice
    fun minimumAmount() = minimumAmount
    fun specialMinAmount() = specialMinAmount
    fun discountAmount() = discountAmount
    fun discountPercent() = discountPercent
    fun promoDiscountPercent() = promoDiscountPercent
    fun paidByBonuses() = paidByBonuses
    fun bonusesGained() = bonusesGained
    fun maxBonusPoints() = maxBonusPoints
    // Null and an empty list are different results: null when the reply had no items key or sent
    // null, an empty list when it sent [].
    fun items() = items
    fun groups() = groups
    fun additionalProductsCost() = additionalProductsCost
    fun deliveries() = deliveries
    fun promoEvents() = promoEvents
    fun cancelledPromoEvents() = cancelledPromoEvents
    fun personalPromocodes() = personalPromocodes
    fun compensations() = compensations
    fun pickup() = pickup
    fun badges() = badges
    fun discounts() = discounts
    // Returns the very MutableList stored in the field, so a caller that adds or removes an option
    // changes what every later ecoOptions() call on this response returns.
    fun ecoOptions() = ecoOptions
    fun ecoOptionsCost() = ecoOptionsCost
    fun flags() = flags
    fun taxi() = taxi

    /**
     * A group of free extras (sauces, sticks). The group price is the default price of its options.
     */
    class GroupDto(
        @SerializedName("id") val id: String,
        @SerializedName("name") private val name: String?,
        @SerializedName("price") val price: Float?,
        @SerializedName("comment") val comment: String?,
        @SerializedName("options") val options: List<OptionDto>?,
    ) {
        /**
         * A computed alias of the private name field, so title and name() always return the same
         * value; a group has no separate title key.
         */
        val title: String?
            get() = name

        fun id() = id
        fun name() = name
        fun price() = price
        fun comment() = comment
        fun options() = options

        /**
         * An option keeps two labels from two JSON keys, the private title read through title()
         * and the public name; they are not linked, so one may be null while the other is set.
         */
        class OptionDto(
            @SerializedName("id") val id: Int,
            @SerializedName("title") private val title: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("price") val price: Float?,
            @SerializedName("value") val value: Int,
        ) {
            /**
             * Set from the group price; used when the option has no price of its own.
             */
            var groupPrice: Float? = null

            fun id() = id
            fun title() = title
            fun name() = name
            /**
             * Falls back only on null. With price null and setDefaultPrice(25f) called earlier,
             * this returns 25.0; with price 0 it returns 0.0 and ignores the group price; with
             * both null it returns null. The fallback only works if setDefaultPrice ran before
             * this read.
             */
            fun price() = price ?: groupPrice

            /**
             * Writes the public var groupPrice, so a direct assignment has the same effect; a
             * later call overwrites an earlier one, and passing null removes the fallback.
             */
            fun setDefaultPrice(price: Float?) {
                groupPrice = price
            }
        }
    }

    /**
     * A payment option of the cart. An online option may list its slots (card, Google Pay, SBP ...).
     */
    class DeliveryDto(
        @SerializedName("type") private val type: String?,
        @SerializedName("name") private val name: String,
        @SerializedName("disabled") private val disabled: Boolean,
        @SerializedName("slots") private val slots: List<SlotDto>?,
    ) {
        fun type() = type
        fun name() = name
        fun disabled() = disabled
        fun slots() = slots

        /**
         * Only terminal and gatewayKey have defaults, so Kotlin code building a slot may leave
         * them out, while the other four must be passed, even as null.
         */
        class SlotDto(
            @SerializedName("type") private val type: String?,
            @SerializedName("subtype") private val subtype: String?,
            @SerializedName("name") private val name: String?,
            @SerializedName("description") private val description: String?,
            @SerializedName("terminal") private val terminal: String? = null,
            @SerializedName("gatewayKey") private val gatewayKey: String? = null,
        ) {
            fun type() = type
            fun subtype() = subtype
            fun name() = name
            fun description() = description
            fun terminal() = terminal
            fun gatewayKey() = gatewayKey
        }
    }

    // status, reward and isStackable are non-nullable, while title, promocode, description, gifts
    // and error may be null. Both reward and gifts lead to choices, reward through RewardDto's
    // list and gifts through a ChoiceGroupDto that adds its own id.
    class ItemDto(
        @SerializedName("id") private val id: Int,
        @SerializedName("title") private val title: String?,
        @SerializedName("promocode") private val promocode: String?,
        @SerializedName("isStackable") private val isStackable: Boolean,
        @SerializedName("description") private val description: String?,
        @SerializedName("status") private val status: String,
        @SerializedName("reward") private val reward: RewardDto,
        @SerializedName("gifts") private val gifts: ChoiceGroupDto?,
        @SerializedName("error") private val error: String?,
    ) {
        fun id() = id
        fun title() = title
        fun promocode() = promocode
        fun isStackable() = isStackable
        fun description() = description
        fun status() = status
        fun reward() = reward
        fun gifts() = gifts
        fun error() = error
    }

    class RewardDto(
        @SerializedName("visualType") private val visualType: String,
        @SerializedName("description") private val description: String,
        @SerializedName("choices") private val choices: List<ChoiceDto>?,
    ) {
        fun visualType() = visualType
        fun description() = description
        fun choices() = choices
    }

    class ChoiceGroupDto(
        @SerializedName("id") private val id: Int,
        @SerializedName("choices") private val choices: List<ChoiceDto>?,
    ) {
        fun id() = id
        fun choices() = choices
    }

    // price is an Int? here, unlike the cart's Float amounts. sortOrder is nullable too, so code
    // that sorts choices by it has to place null entries explicitly.
    class ChoiceDto(
        @SerializedName("name") private val name: String,
        @SerializedName("sortOrder") private val sortOrder: Int?,
        @SerializedName("title") private val title: String?,
        @SerializedName("description") private val description: String?,
        @SerializedName("price") private val price: Int?,
    ) {
        fun name() = name
        fun sortOrder() = sortOrder
        fun title() = title
        fun description() = description
        fun price() = price
    }

    /**
     * A promo event the server switched off.
     */
    class OrderItem(
        @SerializedName("id") private val id: Int,
        @SerializedName("title") private val title: String?,
        @SerializedName("description") private val description: String?,
    ) {
        fun id() = id
        fun title() = title
        fun description() = description
    }

    // address is a plain String here, unlike the cart's address, which is typed Address.
    class PickupDto(
        @SerializedName("title") private val title: String?,
        @SerializedName("address") private val address: String?,
    ) {
        fun title() = title
        fun address() = address
    }

    /**
     * An ingredient change of a cart product; checked means the ingredient is available.
     */
    class BadgeDto(
        @SerializedName("id") private val id: Int,
        @SerializedName("name") private val name: String?,
        @SerializedName("checked") private val checked: Boolean,
    ) {
        fun id() = id
        fun name() = name
        fun checked() = checked
    }

    /**
     * The nearest pickup time at a department.
     */
    class DiscountDto(
        @SerializedName("departmentId") private val departmentId: Int,
        @SerializedName("deliveryTime") private val deliveryTime: Date,
    ) {
        fun departmentId() = departmentId
        fun deliveryTime() = deliveryTime
    }

    /**
     * Order flags; also the body of cart/orderFlags.
     */
    class CartFlags(
        @SerializedName("whatsapp") private val whatsapp: Boolean?,
        @SerializedName("enabledDiscount") private val enabledDiscount: Boolean?,
        @SerializedName("hotDishes") private val hotDishes: Boolean?,
    ) {
        /**
         * Each flag is a nullable Boolean with three states, true, false and absent, so callers
         * decide what null means instead of getting false by default.
         */
        fun whatsapp() = whatsapp
        fun enabledDiscount() = enabledDiscount
        fun hotDishes() = hotDishes
    }

    /**
     * The taxi offer shown for a cart.
     */
    class AmountDto(
        @SerializedName("title") private val title: String,
        @SerializedName("description") private val description: String,
        @SerializedName("buttonLabel") private val buttonLabel: String,
        @SerializedName("taxiPrice") private val taxiPrice: Int,
    ) {
        /**
         * All four fields are non-null, and taxiPrice is a whole Int, unlike the cart's Float and
         * Double amounts.
         */
        fun title() = title
        fun description() = description
        fun buttonLabel() = buttonLabel
        fun taxiPrice() = taxiPrice
    }
}
