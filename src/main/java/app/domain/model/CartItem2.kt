package app.domain.model

import cart2.ModifierCartItem

/**
 * A product line of the cart: the product, its chosen modifiers and kitchen comments, and how many
 * are in the cart (quantity; weighed products in kilograms).
 */
data class CartItem2(
    val id: Int,
    val name: String?,
    val category: String?,
    val productName: String?,
    val price: Double,
    val weight: String?,
    val sortOrder: Int?,
    val discountPrice: Float?,
    val hasModifierPrice: Boolean,
    val costPrice: Double?,
    val oldPrice: Double?,
    val isAvailable: Boolean,
    val maxQuantity: Double?,
    val discount: Double?,
    val modifiers: List<CartModifier>,
    val ingredientIds: List<Int>,
    val tags: List<CartComment>?,
    val sortPosition: Int?,
    val comment: String?,
    val photoUrls: List<String>,
    val quantity: Double = 0.0,
    val availableQuantity: Double? = null,
    val isWeighted: Boolean = false,
    val isGift: Boolean = false,
    val countStep: Double = 1.0,
) {

    /**
     * A cart line made from a catalog product on the device, before the server has answered.
     * productSelectedPrice carries the quantity to put in the cart.
     */
    constructor(
        productId: Int,
        productPhoto: String?,
        productTitle: String?,
        productMiniTitle: String?,
        productPrice: Double,
        productOldPrice: Number?,
        productChildsGroups: List<Any>?,
        productTotalPrice: Double,
        isCountable: Boolean,
        countStep: Double,
        productSelectedPrice: Number?,
        productHit: Boolean,
        maxDiscount: Double?,
        maxQuantity: Double?,
        modifiers: List<CartModifier>,
        combos: List<Any>,
        comments: List<CartComment>,
        typeService: String?,
        nomenclatureAddUnitCode: String?,
        stopListEntries: List<Any>,
    ) : this(
        id = productId,
        name = productTitle,
        category = null,
        productName = productTitle,
        price = productPrice,
        weight = productMiniTitle,
        sortOrder = null,
        discountPrice = null,
        hasModifierPrice = false,
        costPrice = null,
        oldPrice = productOldPrice?.toDouble(),
        isAvailable = true,
        maxQuantity = maxQuantity,
        discount = maxDiscount,
        modifiers = modifiers,
        ingredientIds = emptyList(),
        tags = comments,
        sortPosition = null,
        comment = null,
        photoUrls = listOfNotNull(productPhoto),
        quantity = productSelectedPrice?.toDouble() ?: 0.0,
        countStep = countStep,
    )

    val title: String?
        get() = name

    val photo: String?
        get() = photoUrls.firstOrNull()

    val photoUrl: String?
        get() = photo

    val imageUrl: String?
        get() = photo

    /**
     * The stock left for this product, when the server limits it.
     */
    val tag: Double?
        get() = availableQuantity

    /**
     * Modifiers as sent to the cart.
     */
    val options: List<CartModifier>
        get() = modifiers

    /**
     * Kitchen comments chosen for the product.
     */
    val additions: List<CartComment>?
        get() = tags

    val selectedModifiers: List<ModifierCartItem>
        get() = modifiers.map { ModifierCartItem(it.id, it.groupId, it.quantity, it.name) }

    /**
     * The same product with other modifiers is another cart line, so the key holds both.
     */
    val uniqueId: String
        get() = id.toString() + modifiers.sortedBy { it.id }.joinToString("") { ":${it.id}x${it.quantity}" }

    data class CartModifier(
        val id: Int,
        val name: String,
        val groupId: Int,
        val isRequired: Boolean,
        val quantity: Int = 1,
        val price: Double = 0.0
    )
}
