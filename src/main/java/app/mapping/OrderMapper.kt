/*
 * Converts cart responses and cart-change results into domain models, and converts cached payment
 * choices to and from their DTO form. mapOrder is the entry point: it fills a Cart builder field
 * by field, using the private extension functions below for nested lists and the injected address,
 * tag, compensation and closest-self mappers for the rest. CartChangeResult.map wraps mapOrder to
 * build an Order2. Null inputs mostly become empty lists, false flags or zero. mapProducts is the
 * exception: it returns null for a null list, and it throws when a required modifier has no group
 * id.
 */
package app.mapping

import app.domain.model.Cart
import app.domain.model.CancelledPromoEvent
import app.domain.model.CartEntry
import app.domain.model.CartItem
import app.domain.model.CartItem2
import app.domain.model.Delivery
import app.domain.model.Gift
import app.domain.model.IngredientChange
import app.domain.model.Label
import app.domain.model.Order2
import app.domain.model.PaymentCard
import app.domain.model.PaymentInfo
import app.domain.model.PaymentType
import app.domain.model.PromoEvent
import app.domain.model.Reward
import app.mapper3.AddressMapper
import app.mapper3.CompensationMapper
import app.mapper3.TagMapper
import cart2.CachedPaymentType
import cart2.CartFlags
import cart2.TaxiInfo
import model.CartChangeResult
import dto.CartResponse
import dto.PaymentDto
import dto.ProductItem
import exceptions.CartStopListException
import request.AddItemRequest

/**
 * Holds no state of its own besides the four mappers, so one instance can be reused across
 * conversions.
 */
class OrderMapper(
    private val geoMapper: AddressMapper,
    private val commentMapper: TagMapper,
    private val compensationMapper: CompensationMapper,
    private val deliveryClosestSelfMapper: ClosestSelfMapper
) {

    /**
     * Returns null when the response is null. An unrecognised type string becomes UNDEFINED, and
     * missing eco options, eco options cost and max bonus points default to an empty list, 0f and
     * 0.
     */
    fun mapOrder(entity: CartResponse?) = entity?.run {
        Cart.FACTORY.builder()
            .setCityId(entity.cityId())
            .setProductsPrice(entity.productsPrice())
            .setPaymentPrice(entity.paymentPrice().toInt())
            .setItems(entity.items().mapProducts())
            .setType(
                when (entity.type()) {
                    "self" -> Delivery.DeliveryType.SELF
                    "delivery" -> Delivery.DeliveryType.DELIVERY
                    "self_car" -> Delivery.DeliveryType.SELF_CAR
                    else -> Delivery.DeliveryType.UNDEFINED
                }
            )
            .setSelectedDepartmentId(entity.selectedDepartmentId())
            .setAddress(entity.address()?.let { geoMapper.toDomain(it) })
            .setDeliveryDate(entity.deliveryDate())
            .setDeliveryInterval(entity.deliveryInterval())
            .setMinDate(entity.minDate())
            .setAvailableTimes(entity.availableTimes())
            .setWorkingHours(entity.workingHours())
            .setFreeDeliveryAmount(entity.freeDeliveryAmount())
            .setDeliveryPrice(entity.deliveryPrice())
            .setPaymentTypes(entity.deliveries().toPaymentTypes())
            .setAdditionalProducts(entity.groups().toCartItems())
            .setAdditionalProductsCost(entity.additionalProductsCost())
            .setPromoEvents(entity.promoEvents().toPromoEvents())
            .setCancelledPromoEvents(entity.cancelledPromoEvents().toCancelledPromoEvents())
            .setPaymentInfo(entity.pickup().map())
            .setPaidByBonuses(entity.paidByBonuses())
            .setMinimumAmount(entity.minimumAmount())
            .setSpecialMinAmount(entity.specialMinAmount())
            .setDiscountAmount(entity.discountAmount())
            .setDiscountPercent(entity.discountPercent())
            .setPromoDiscountPercent(entity.promoDiscountPercent())
            .setMinimumDeliveryTime(entity.minimumDeliveryTime())
            .setBonusesGained(entity.bonusesGained())
            .setTimeMessage(entity.timeMessage())
            .setUseYandexMap(entity.useYandexMap())
            .setIngredientsChanges(entity.badges().toIngredientChanges())
            .setCompensations(compensationMapper.mapCompensations(entity.compensations()))
            .setDeliveryClosestSelf(deliveryClosestSelfMapper.mapDiscounts(entity.discounts()))
            .setEcoOptions(entity.ecoOptions() ?: mutableListOf())
            .setEcoOptionsCost(entity.ecoOptionsCost() ?: 0f)
            .setFlags(entity.flags().map())
            .setTaxiInfo(entity.taxi().map())
            .setDepartmentKey(entity.departmentKey())
            .setPersonalPromocodes(entity.personalPromocodes().promocodes())
            .setMaxBonusPoints(entity.maxBonusPoints() ?: 0)
            .build()
    }

    /**
     * A null group list gives an empty result. Each group's options are modified in place before
     * mapping, so the response DTOs themselves change as a side effect. A missing group price
     * becomes 0f and a missing comment becomes an empty string.
     */
    private fun List<CartResponse.GroupDto>?.toCartItems() = orEmpty().map { gpr ->
        // options take the group price as their default price
        gpr.options()?.forEach { opt -> opt.setDefaultPrice(gpr.price()) }

        CartItem(
            gpr.id(),
            gpr.options().toDomain(gpr.id()),
            gpr.name(),
            gpr.price() ?: 0f,
            gpr.comment() ?: ""
        )
    }

    /**
     * The disabled value comes from the parent delivery entry, not from the slot. An online slot
     * whose subtype is not a known Kind gets no description, subtype, merchant or gateway. Every
     * other slot keeps its description and subtype, and receives terminal and gateway key through
     * copy. A missing name falls back to the delivery type's value.
     */
    private fun CartResponse.DeliveryDto.SlotDto.map(disabled: Boolean): PaymentType {
        val deliveryType = PaymentType.DeliveryType.fromValue(type())
        return if (deliveryType == PaymentType.DeliveryType.ONLINE && PaymentType.Kind.fromValue(subtype()) == null) {
            PaymentType(
                deliveryType,
                name() ?: deliveryType.value(),
                null,
                null,
                disabled
            )
        } else {
            PaymentType(
                deliveryType,
                name() ?: deliveryType.value(),
                description(),
                subtype(),
                disabled
            ).copy(merchant = terminal(), gateway = gatewayKey())
        }
    }

    /**
     * A null list gives an empty result. An online entry with a non-null slot list is replaced by
     * one PaymentType per slot, and an empty slot list therefore contributes nothing. Any other
     * entry yields a single PaymentType using its raw name, with no description or subtype. For
     * example, one online entry with two slots plus one entry of another known type gives three
     * results.
     */
    fun List<CartResponse.DeliveryDto>?.toPaymentTypes(): List<PaymentType> {
        if (this == null) return emptyList()
        val result = mutableListOf<PaymentType>()
        forEach { pt ->
            val slots = pt.slots()
            // online payments with slots are expanded into one entry per slot
            if (PaymentType.DeliveryType.fromValue(pt.type()) == PaymentType.DeliveryType.ONLINE && slots != null) {
                result.addAll(slots.map { it.map(pt.disabled()) })
            } else {
                result.add(
                    PaymentType(
                        PaymentType.DeliveryType.fromValue(pt.type()),
                        pt.name(),
                        null,
                        null,
                        pt.disabled()
                    )
                )
            }
        }
        // Removes every UNDEFINED result, including slot entries whose own type is unrecognised.
        return result.filter { pt -> pt.type != PaymentType.DeliveryType.UNDEFINED }
    }

    /**
     * A missing pickup block leaves the cart's payment info null.
     */
    private fun CartResponse.PickupDto?.map() = this?.let {
        PaymentInfo(it.title(), it.address())
    }

    /**
     * A null choice list becomes empty, and each choice goes through ChoiceDto.map.
     */
    fun CartResponse.RewardDto.map() =
        Reward(visualType(), description(), choices()?.map { it.map() } ?: emptyList())

    /**
     * A null amount block gives null taxi info.
     */
    private fun CartResponse.AmountDto?.map() = this?.let {
        TaxiInfo(it.title(), it.description(), it.buttonLabel(), it.taxiPrice())
    }

    private fun List<CartResponse.OrderItem>?.toCancelledPromoEvents() =
        orEmpty().map { CancelledPromoEvent(it.id(), it.title(), it.description()) }

    private fun List<CartResponse.BadgeDto>?.toIngredientChanges(): List<IngredientChange> {
        return orEmpty().map {
            IngredientChange(it.id(), it.name(), it.checked())
        }
    }

    /**
     * A missing flags block and each missing flag both map to false.
     */
    private fun CartResponse.CartFlags?.map() = this?.run {
        CartFlags(whatsapp() ?: false, enabledDiscount() ?: false, hotDishes() ?: false)
    } ?: CartFlags(false, false, false)

    /**
     * The id is narrowed with toInt, a missing gift group stays null through ChoiceGroupDto.map,
     * and a missing error becomes an empty string.
     */
    private fun List<CartResponse.ItemDto>?.toPromoEvents() = orEmpty().map { item ->
        PromoEvent(
            item.id().toInt(),
            item.title(),
            item.promocode(),
            item.isStackable(),
            item.description(),
            item.status(),
            item.reward().map(),
            item.gifts().map(),
            item.error() ?: ""
        )
    }

    /**
     * A missing sort order becomes Int.MAX_VALUE, which places the choice after any real value in
     * ascending order. A missing price becomes 0.
     */
    fun CartResponse.ChoiceDto.map() = Gift.ChoiceModel(
        name(),
        sortOrder() ?: Int.MAX_VALUE,
        title(),
        description(),
        0,
        price() ?: 0
    )

    /**
     * Returns null for a null group. Otherwise the choices are mapped, with a null choice list
     * becoming empty.
     */
    fun CartResponse.ChoiceGroupDto?.map() = this?.run {
        Gift(id(), choices()?.map { it.map() } ?: emptyList())
    }

    /**
     * The error type is matched to an enum constant by exact name, and an unknown or null name
     * leaves error null. A null cart gives a null mapped order. Products and the stop list go
     * through mapProducts, so a required modifier without a group id makes this call throw.
     */
    fun CartChangeResult.map(isClosetSelf: Boolean) = Order2(
        id(),
        mapOrder(cart()),
        status(),
        total(),
        createdAt(),
        deliveryType(),
        shop()?.name(),
        paymentMethod(),
        deliveryAddress(),
        comment(),
        products().mapProducts(),
        isClosetSelf,
        isSuccess = isSuccess,
        error = Order2.ErrorType.values().firstOrNull { it.name == errorType() },
        message = errorMessage,
        stopList = stopList().mapProducts(),
        orderNumber = orderNumber(),
        paymentUrl = paymentUrl(),
        paymentId = paymentId(),
        returnUrl = returnUrl()
    )

    /**
     * Inverse of CachedPaymentType.toDto. A card DTO with no id is dropped to null.
     */
    fun PaymentDto.map(): CachedPaymentType {
        return CachedPaymentType(
            PaymentType.DeliveryType.fromValue(type()),
            gateway(),
            card().getDomain(),
            change()
        )
    }

    fun CachedPaymentType.toDto(): PaymentDto {
        return PaymentDto(
            type.value,
            gateway,
            paymentCard.toDto(),
            change
        )
    }

    /**
     * Returns null when either the DTO or its id is null.
     */
    fun PaymentDto.PaymentCardDto?.getDomain(): PaymentCard? {
        return this?.id()?.let { PaymentCard(it) }
    }

    /**
     * Returns null when either the card or its id is null.
     */
    fun PaymentCard?.toDto(): PaymentDto.PaymentCardDto? {
        return this?.id?.let { PaymentDto.PaymentCardDto(it) }
    }

    /**
     * Each option is tagged with the id of its owning group, and a missing price becomes 0f. A
     * null list gives a new empty mutable list.
     */
    private fun List<CartResponse.GroupDto.OptionDto>?.toDomain(groupId: String): MutableList<CartEntry> {
        return if (this == null) {
            mutableListOf()
        } else {
            this.map { option ->
                CartEntry(
                    option.id(),
                    option.title(),
                    option.name(),
                    option.price() ?: 0f,
                    groupId = groupId
                )
            }
        }.toMutableList()
    }

    /**
     * Unlike the other list mappers, a null list returns null instead of an empty list. The tags
     * of each product are mapped by the injected TagMapper, and missing photo URLs become an empty
     * list.
     */
    fun List<ProductItem>?.mapProducts(): MutableList<CartItem2>? {
        return if (this == null) {
            null
        } else {
            this.map { item ->
                // products with modifiers may be priced by their modifiers
                val modifierPrice =
                    if (!item.modifiers().isNullOrEmpty() && item.hasModifierPrice()) item.modifiersPrice()
                    else item.price()
                CartItem2(
                    item.id(),
                    item.name(),
                    item.category(),
                    item.info()?.name(),
                    modifierPrice,
                    item.weight(),
                    item.sortOrder(),
                    item.discountPrice(),
                    item.hasModifierPrice(),
                    item.costPrice(),
                    item.oldPrice(),
                    item.isAvailable(),
                    item.maxQuantity(),
                    item.discount(),
                    item.modifiers().orEmpty().let { modifiers ->
                        if (modifiers.isEmpty()) {
                            emptyList()
                        } else {
                            modifiers.map {
                                // A single required modifier without a group id aborts the whole
                                // product list mapping. An optional modifier without one gets
                                // group id 0.
                                if (it.isRequired() && it.groupId() == null) throw CartStopListException("groupId == null")
                                CartItem2.CartModifier(
                                    it.id(),
                                    it.name(),
                                    it.groupId() ?: 0,
                                    it.isRequired(),
                                    price = it.price()
                                )
                            }
                        }
                    },
                    item.ingredientIds().toMutableIds(),
                    commentMapper.mapTags(item.tags()),
                    item.sortPosition(),
                    item.comment(),
                    item.photoUrls()?.toList().orEmpty(),
                    quantity = item.quantity(),
                    availableQuantity = item.availableQuantity()
                )
            }.toMutableList()
        }
    }

    /**
     * Always returns a new list, so later changes to the result do not touch the source.
     */
    private fun List<Int>?.toMutableIds(): MutableList<Int> {
        return if (this == null) {
            mutableListOf()
        } else {
            mutableListOf<Int>().apply { addAll(this@toMutableIds) }
        }
    }

    /**
     * Only the id and group id reach the request. Name, price and the required flag are dropped.
     */
    fun List<CartItem2.CartModifier>.toRequest() = map {
        AddItemRequest.CartItemRequest(
            it.id,
            groupId = it.groupId
        )
    }

    /**
     * Each promocode string is wrapped in a Label, and a null list gives an empty result.
     */
    private fun List<String>?.promocodes(): List<Label> = this?.map(::Label) ?: emptyList()
}
