package app.catalog3

import android.os.Parcel
import android.os.Parcelable
import app.domain.model.CartItem2

/**
 * A catalog product as the product card, search and recommendation lists show it. The
 * constructor holds what the catalog sends; the cart quantity (selectedPrice, the quantity a cart
 * line made from the model carries) and the chosen modifiers change as the cart and the user's
 * choices change, so one model can be redrawn in place.
 */
data class CatalogItemModel(
    val productId: Int,
    val categoryId: Int,
    val photo: String?,
    val photos: List<String>,
    val title: String,
    val weight: String,
    val description: String,
    val price: Double,
    val priceBeforeDiscount: Float?,
    val rating: Int,
    val minPrice: Double,
    /** The catalog's selected_price: the quantity in the cart as the catalog counts it. */
    val catalogQuantity: Double,
    val isCountable: Boolean,
    val countStep: Double,
    val unit: String,
    val additional: String,
    val energyPer100Grams: String,
    val proteinPer100Grams: String,
    val fatsPer100Grams: String,
    val carbohydratesPer100Grams: String,
    val slug: String,
    val modifierTypeText: String,
    val unavailableText: String,
    val isAvailable: Boolean,
    val maxDiscount: Double?,
    val maxQuantity: Double?,
    val recommendations: List<Int>,
    val showMode: Int,
    val maxDiscountSize: Double?,
    val hit: Boolean,
    val isParentProduct: Boolean,
    val modifiers: List<ModifierGroup>,
    val comboIds: List<Int>,
    val comments: List<Comment>,
    val promotions: List<Promotion>?,
    val iconTag: Tag?,
    val tags: List<app.domain.model.Tag>,
    val tagModels: List<Tag>,
    val promotionsConditionId: Int?,
    /** The guests' average score, as the menu tile shows it (0 when nobody has scored yet). */
    val score: Float = 0f,
) {

    /** The cart lines of this product, once the cart is applied. */
    private var cartLines: List<CartItem2>? = null

    /**
     * The quantity of the cart line of this product with the modifiers chosen now, which a cart
     * line made from the model carries; the catalog's figure until the cart is applied.
     */
    val selectedPrice: Double
        get() {
            val chosen = activeModifierIds.toSet()
            return cartLines?.filter { line -> line.modifiers.map { it.id }.toSet() == chosen }
                ?.sumOf { it.quantity } ?: catalogQuantity
        }

    /**
     * That quantity as text ("2", "1.5"), or "" when it is not there.
     */
    val selectedLabel: String
        get() {
            val quantity = selectedPrice
            return when {
                quantity <= 0.0 -> ""
                quantity % 1.0 == 0.0 -> quantity.toLong().toString()
                else -> quantity.toString()
            }
        }

    /**
     * The modifiers chosen from outside the card (a cart line being edited). Empty when the card
     * shows the cart's or the default choice.
     */
    private var selection: List<SelectionModel> = emptyList()

    /**
     * Ids of the selected modifiers of every group, the empty-choice rows (id 0) left out.
     */
    val activeModifierIds: List<Int>
        get() = modifiers.flatMap { group ->
            group.modifiers.filter { it.isSelected && it.id != 0 }.map { it.id }
        }

    fun hasModifiers(): Boolean = modifiers.isNotEmpty()

    /**
     * True when the price depends on the modifiers chosen, so it is shown as "from".
     */
    fun hasSelectedQuantity(): Boolean = hasModifiers()

    fun isSelectionActive(): Boolean = selection.isNotEmpty()

    /**
     * Keeps the cart lines of this product, from which selectedPrice is counted.
     */
    fun applyCartItems(items: List<CartItem2>) {
        cartLines = items.filter { it.id == productId }
    }

    /**
     * Selects exactly the given modifiers with their quantities. An empty list brings back the
     * default choice of every group.
     */
    fun resetSelection(selection: List<SelectionModel>) {
        this.selection = selection
        modifiers.forEach { group ->
            group.renew().forEach { modifier ->
                if (selection.isEmpty()) {
                    modifier.isSelected = modifier.isDefault
                    modifier.quantity = if (modifier.isDefault) 1 else 0
                } else {
                    val chosen = selection.firstOrNull { it.id == modifier.id }
                    modifier.isSelected = chosen != null
                    modifier.quantity = chosen?.quantity ?: 0
                }
            }
        }
    }

    enum class ModifierGroupType {
        SIMPLE, ICON, COMBO;

        companion object {
            /**
             * "icon" and "combo" (any case) give ICON and COMBO; anything else, null included, is
             * SIMPLE.
             */
            fun parse(value: String?): ModifierGroupType = when (value?.lowercase()) {
                "icon" -> ICON
                "combo" -> COMBO
                else -> SIMPLE
            }
        }
    }

    /**
     * A group of modifiers on the card. A complement group (extras) is checked against its
     * minimum and maximum counts; any other group needs one chosen modifier. The empty-choice row,
     * when the group has one, has id 0 and comes first.
     */
    data class ModifierGroup(
        val id: Int,
        val title: String,
        val errorMessage: String,
        val isComplement: Boolean,
        val isItemsManyChoice: Boolean,
        val minModifierCount: Int,
        val emptyTitle: String?,
        val maxModifierCount: Int,
        val freeCount: Int,
        val addPrice: Double,
        var modifiers: List<Modifier>,
        val slug: String,
        val uuid: String,
        val conditionProductIds: List<Int>?,
        val excludeGroupIds: List<Int>?,
        val externalId: String?,
        val visualType: ModifierGroupType,
        val emptyPhoto: String? = null,
    ) {
        val isChoiceRequired: Boolean
            get() = minModifierCount > 0

        /**
         * Gives the group copies of its modifiers to change, so that a list still holding the old
         * ones (CartModifierAdapter) tells which tiles changed.
         */
        internal fun renew(): List<Modifier> {
            modifiers = modifiers.map { old -> old.copy().also { it.quantity = old.quantity } }
            return modifiers
        }

        /**
         * A single-choice group keeps only this modifier. A many-choice group adds one of it while
         * the group is below maxModifierCount (0 means no limit); choosing the empty row clears the
         * others.
         */
        fun selectModifier(id: Int) {
            val modifier = renew().firstOrNull { it.id == id } ?: return
            if (!isItemsManyChoice || id == 0) {
                modifiers.forEach {
                    it.isSelected = it.id == id
                    it.quantity = if (it.id == id) 1 else 0
                }
                return
            }
            val total = modifiers.filter { it.id != 0 }.sumOf { it.quantity }
            if (maxModifierCount in 1..total) return
            modifier.quantity += 1
            modifier.isSelected = true
            modifiers.firstOrNull { it.id == 0 }?.let {
                it.isSelected = false
                it.quantity = 0
            }
        }

        /**
         * Takes one of this modifier away; at 0 it is no longer selected, and a group left with
         * nothing selected falls back to its empty row.
         */
        fun deselectModifier(id: Int) {
            val modifier = renew().firstOrNull { it.id == id } ?: return
            if (modifier.quantity > 0) modifier.quantity -= 1
            if (modifier.quantity == 0) modifier.isSelected = false
            if (modifiers.none { it.isSelected }) {
                modifiers.firstOrNull { it.id == 0 }?.let {
                    it.isSelected = true
                    it.quantity = 1
                }
            }
        }
    }

    data class Modifier(
        val id: Int,
        val productId: Int,
        val photos: List<String>,
        val title: String,
        val description: String,
        val weight: String,
        val price: Double,
        val oldPrice: Double,
        val selectedPrice: Double,
        val isAvailable: Boolean,
        val countStep: Double,
        val unit: String,
        val additional: String,
        val calty100Grams: String,
        val bzhu100Grams: String,
        val fats100Grams: String,
        val carbs100Grams: String,
        val consist: String,
        val slug: String,
        val uid: String,
        val discountPercent: Float,
        val maxQuantity: Int,
        val hit: Int,
        val showMode: Int,
        val categoryId: Int,
        val sort: Int,
        val maxDiscount: Double,
        val parentId: Int,
        val isHidden: Boolean,
        val recommendations: List<Int>,
        val productModifierIds: List<Int>,
        val attributes: List<String>?,
        val groupId: Int,
        val isDefault: Boolean,
        var isSelected: Boolean,
    ) {
        var quantity: Int = if (isSelected) 1 else 0
    }

    /**
     * One choice of a combo group, as the combo picker shows it.
     */
    data class ComboModifierModel(
        val id: Int,
        val photos: List<String>,
        val title: String,
        val consist: String,
        val price: Double,
        val description: String,
        val calories100: String,
        val proteins100: String,
        val weight: String,
        val fats100: String,
        val carbohydrates100: String,
        val slug: String,
        val productModifierIds: List<Int>,
        val groupId: Int,
        var isSelected: Boolean,
        val isFullSize: Boolean,
        val score: Float = 0f,
    )

    /**
     * A part of a set, shown in its own sheet.
     */
    data class SetProduct(
        val title: String,
        val content: String,
        val photo: String?,
        val info: NutritionInfo?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(content)
            dest.writeString(photo)
            dest.writeParcelable(info, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SetProduct> = object : Parcelable.Creator<SetProduct> {
                override fun createFromParcel(parcel: Parcel): SetProduct = SetProduct(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable(NutritionInfo::class.java.classLoader),
                )

                override fun newArray(size: Int): Array<SetProduct?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Nutrition facts per 100 g and per portion (of the given weight), as display text ("" when
     * unknown).
     */
    data class NutritionInfo(
        val calories100: String,
        val proteins100: String,
        val fats100: String,
        val carbohydrates100: String,
        val calories: String,
        val proteins: String,
        val fats: String,
        val carbohydrates: String,
        val weight: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(calories100)
            dest.writeString(proteins100)
            dest.writeString(fats100)
            dest.writeString(carbohydrates100)
            dest.writeString(calories)
            dest.writeString(proteins)
            dest.writeString(fats)
            dest.writeString(carbohydrates)
            dest.writeString(weight)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NutritionInfo> = object : Parcelable.Creator<NutritionInfo> {
                override fun createFromParcel(parcel: Parcel): NutritionInfo = NutritionInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<NutritionInfo?> = arrayOfNulls(size)
            }
        }
    }

    data class Promotion(
        val id: Int,
        val photoUrl: String?,
        val title: String,
        val productId: Int,
        val additionalWeight: String,
        val information: PromotionInformation?,
    )

    data class PromotionInformation(
        val caloryPer100Grams: String,
        val bzhuPer100Grams: String,
        val fatsPer100Grams: String,
        val carbohydratesPer100Grams: String,
        val caloryPerProduct: String,
        val bzhuPerProduct: String,
        val fatsPerProduct: String,
        val carbohydratesPerProduct: String,
        val additionalWeightPerProduct: String,
    )

    /**
     * A product tag as the card keeps it; a personal icon tag is drawn from personalIconUrl.
     */
    data class Tag(
        val tagName: String,
        val data: String?,
        val isPersonalIcon: Boolean,
        val personalIconUrl: String,
    )
}
