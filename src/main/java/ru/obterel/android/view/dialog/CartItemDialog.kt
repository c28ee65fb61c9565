/*
 * Shows one catalog item in a bottom sheet and sends the user's cart and modifier actions to
 * CartItemPresenter. The presenter is injected in onCreate; createPresenter then loads it with the
 * Bundle built by createArguments. The presenter pushes data back through the ModifierView
 * callbacks. Those callbacks store the latest item in model, which the cart button listeners read
 * when tapped. Combo modifier groups go through the router: the sheet hides, opens the picker
 * screen, and waits for the picker's result on a router listener. It then shows itself again and
 * forwards the chosen modifier to the presenter.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentKitchenBinding
import app.binding.ProductDetailsBinding
import app.catalog3.CatalogItemModel
import app.catalog3.Comment
import app.catalog3.SelectionModel
import app.di2.MainInjector
import app.dialog.injection.SetProductDialog
import app.navigation.Screens
import app.support.AppUtils
import app.support.ColorResolver
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.ModifierView
import app.view.base.ThemedBottomSheet
import app.view.base.viewBinding
import cart2.ModifierCartItem
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.CartItemPresenter
import ru.obterel.android.view.component.catalog.CatalogButton
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment
import ui.adapter.ModifierGroupAdapter
import ui.adapter.ProductAdapter2

/**
 * The product card: photos, description, modifier groups, kitchen comments, nutrition and the
 * cart button. Opened from the catalog, the search and the cart with the arguments built by
 * createArguments.
 */
class CartItemDialog : ThemedBottomSheet(), ModifierView {

    @Inject
    lateinit var appCache: AppCache

    @Inject
    lateinit var appRouter: Router

    /**
     * The combo picker opens on this router, and its answer comes back through a result listener
     * registered on it.
     */
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var palette: ColorResolver

    /**
     * Set by injection, then handed to Moxy by createPresenter, so injection must happen before
     * super.onCreate.
     */
    @InjectPresenter
    lateinit var presenter: CartItemPresenter

    private val binding by viewBinding(ProductDetailsBinding::bind)

    /**
     * The item last pushed by the presenter, and null until the first showCatalogItem,
     * showItemDetails or showProductModel. Cart button taps do nothing while it is null.
     */
    private var model: CatalogItemModel? = null
    /**
     * The live subscription for the combo picker's answer. It is disposed before a new picker
     * opens and in onDestroy, and cleared once an answer arrives.
     */
    private var comboResultHandler: ResultListenerHandler? = null
    /**
     * Created in onViewCreated, so bindCartButton must not run before the view exists, or this
     * lateinit throws.
     */
    private lateinit var cartButton: CatalogButton

    private val photoAdapter = PhotoAdapter()

    /** The parts of a set; a tapped part opens its own sheet (SetProductDialog). */
    private val setPartsAdapter = ProductAdapter2 { presenter.showInfo(it) }

    /**
     * Lazy because presenter.isMutable is read when the adapter is built, and presenter is only
     * set once onCreate has injected it. The first access comes in onViewCreated or
     * showItemDetails.
     */
    private val modifierGroupAdapter by lazy {
        ModifierGroupAdapter(
            MODIFIERS_IN_ROW,
            presenter.isMutable,
            ::onModifierEvent,
        ) { presenter.showModifierGroup(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Moxy's delegate, run from super.onCreate, calls createPresenter, which reads the
        // presenter field; without injection first that lateinit read would throw.
        getComponent(MainInjector::class.java).injectCartItem(this)
        super.onCreate(savedInstanceState)
    }

    override fun getDialogHeight() = DIALOG_TOP_OFFSET

    override fun getLayoutResId(): Int? = R.layout.dialog_cart_item

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPhotos.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPhotos.adapter = photoAdapter
        // Snaps the horizontal list so scrolling settles on one full-width photo at a time.
        PagerSnapHelper().attachToRecyclerView(binding.rvPhotos)

        binding.complimentModifiersRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.complimentModifiersRecycler.adapter = modifierGroupAdapter

        binding.rvSetConsist.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvSetConsist.adapter = setPartsAdapter

        // The cart button is built in code and added at full width to the container from the
        // included layout.
        cartButton = CatalogButton(requireContext(), null)
        binding.itemCartBtnLayout.root.addView(
            cartButton,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Both listeners work on the model as it is at tap time and recompute the selected
        // modifiers then. The increment goes to saveCartItem and the decrement to addToCart.
        cartButton.setOnIncrementButtonClickListener(object : CatalogButton.OnIncrementClickListener {
            override fun onClick() {
                model?.let { presenter.saveCartItem(it, selectedModifiers(it)) }
            }
        })
        cartButton.setOnDecrementButtonClickListener(object : CatalogButton.OnDecrementClickListener {
            override fun onClick() {
                model?.let { presenter.addToCart(it, selectedModifiers(it)) }
            }
        })
        // Stays hidden until bindCartButton shows it for the first item, or after
        // setLoadingVisible2(true) hides it again.
        binding.toCartLayout.setGone()

        // The error block is hidden at once, before the reload result is known.
        binding.componentConnectionError.refreshButton.setOnClickListener {
            binding.componentConnectionError.root.setGone()
            presenter.reloadCatalogItem()
        }
    }

    // Kept until the card itself goes: the combo picker replaces the menu under the card, which
    // destroys the card's view while the picker's answer is still to come.
    override fun onDestroy() {
        comboResultHandler?.dispose()
        comboResultHandler = null
        super.onDestroy()
    }

    @ProvidePresenter
    fun createPresenter(): CartItemPresenter {
        val args = requireArguments()
        // getInt returns 0 for a missing key, so containsKey tells a missing offer (null) apart
        // from 0. A missing mutable flag counts as true. Modifiers are null when createArguments
        // got none.
        presenter.setItemArguments(
            args.getInt(ARG_PRODUCT_ID),
            args.getParcelableArrayList<SelectionModel>(ARG_MODIFIERS),
            if (args.containsKey(ARG_OFFER_ID)) args.getInt(ARG_OFFER_ID) else null,
            args.getBoolean(ARG_IS_SALES),
            args.getString(ARG_SOURCE),
            args.getBoolean(ARG_IS_MUTABLE, true),
            args.getBoolean(ARG_IS_RECOMMENDED)
        )
        // The same injected instance is returned, so Moxy keeps the presenter that was just
        // configured.
        return presenter
    }

    /**
     * The modifiers currently chosen on the card, as the cart expects them; the empty-choice
     * rows (id 0) are left out.
     */
    private fun selectedModifiers(item: CatalogItemModel): List<ModifierCartItem> =
        item.modifiers.flatMap { group ->
            group.modifiers
                .filter { it.isSelected && it.id != 0 }
                .map { ModifierCartItem(it.id, group.id, it.quantity, it.title) }
        }

    /**
     * REMOVE lowers the modifier's quantity; every other action type selects the modifier. The
     * isRefresh flag passes through unchanged.
     */
    private fun onModifierEvent(action: CartItemPresenter.ItemAction) {
        when (action.action) {
            CartItemPresenter.ItemAction.ActionType.REMOVE ->
                presenter.updateModifierQuantity(action.id, action.groupId, action.isRefresh)
            else ->
                presenter.selectModifier(action.id, action.groupId, action.isRefresh)
        }
    }

    private fun bindCartButton(item: CatalogItemModel) {
        binding.toCartLayout.setVisible()
        cartButton.isEnabled = item.isAvailable
        // The price set below adds each selected modifier's price times its quantity, leaving out
        // id 0. For example, a price of 300 with one modifier at 50 × 2 and another at 20 × 1
        // gives 420.
        cartButton.setHaveModifiers(false)
        // The price of the product with the modifiers chosen now, as the cart prices it.
        cartButton.setPrice(item.price + item.modifiers.sumOf { group ->
            group.modifiers.filter { it.isSelected && it.id != 0 }.sumOf { it.price * it.quantity }
        })
        cartButton.setDiscountPrice(item.priceBeforeDiscount)
        // The label is parsed as the count. "2" gives 2.0, and an empty or non-numeric label gives
        // 0.0.
        cartButton.setCount(item.selectedLabel.toDoubleOrNull() ?: 0.0)
    }

    private fun bindNutrients(
        consist: String,
        calories: String,
        proteins: String,
        fats: String,
        carbohydrates: String
    ) {
        val nutrients = binding.nutrientsConsist
        nutrients.consist.text = consist
        // The composition line hides on its own when blank, and the weight group is always hidden.
        nutrients.consist.visibility = if (consist.isBlank()) View.GONE else View.VISIBLE
        nutrients.nutrientsLayout.calories100.text = calories
        nutrients.nutrientsLayout.protein100.text = proteins
        nutrients.nutrientsLayout.fats100.text = fats
        nutrients.nutrientsLayout.carbohydrates100.text = carbohydrates
        nutrients.nutrientsLayout.nutrientsWeightGroup.visibility = View.GONE
        // The whole nutrition block hides only when all five values are blank; one filled value
        // keeps it visible.
        val isEmpty = consist.isBlank() && calories.isBlank() && proteins.isBlank() &&
                fats.isBlank() && carbohydrates.isBlank()
        binding.nutrientsConsistLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun showComments(comments: List<Comment>) {
        val group = binding.excludeIngredientsGroup
        // Clearing first keeps repeated calls from stacking duplicate checkboxes.
        group.removeAllViews()
        comments.forEach { comment ->
            val checkBox = CommentKitchenBinding.inflate(layoutInflater, group, true).root
            checkBox.text = comment.text
            checkBox.isChecked = comment.isSelected
            // Read-only cards show the comments but do not let the user change them.
            checkBox.isEnabled = presenter.isMutable
            // The listener is attached after isChecked is set, so the initial state does not fire
            // a toggle. Only the id is sent, so the presenter flips its own state.
            checkBox.setOnCheckedChangeListener { _, _ -> presenter.toggleKitchenComment(comment.id) }
        }
        if (comments.isEmpty()) binding.excludeIngredients.setGone() else binding.excludeIngredients.setVisible()
    }

    /**
     * Shows the modifier's nutrition in the product's block, with the description standing in for
     * a blank composition.
     */
    override fun showModifier(modifier: CatalogItemModel.Modifier, consist: String) {
        bindNutrients(
            modifier.consist.ifBlank { modifier.description },
            modifier.calty100Grams,
            modifier.bzhu100Grams,
            modifier.fats100Grams,
            modifier.carbs100Grams
        )
    }

    override fun showCatalogItem(catalogItemModel: CatalogItemModel) {
        model = catalogItemModel
        binding.componentConnectionError.root.setGone()
        binding.catalogTitle.text = catalogItemModel.title
        binding.catalogContent.text = catalogItemModel.description
        if (catalogItemModel.description.isBlank()) binding.catalogContent.setGone() else binding.catalogContent.setVisible()
        binding.itemWeight.text = catalogItemModel.weight
        if (catalogItemModel.weight.isBlank()) binding.itemWeight.setGone() else binding.itemWeight.setVisible()

        // Falls back to the single main photo. With neither present the list is empty and the
        // pager shows nothing.
        val photos = catalogItemModel.photos.ifEmpty { listOfNotNull(catalogItemModel.photo) }
        photoAdapter.setItems(photos)

        val discount = catalogItemModel.maxDiscountSize
        // A null or non-positive discount hides the badge. The value is truncated, so 15.7 shows
        // as "15".
        if (discount != null && discount > 0.0) {
            binding.selfDiscount.text = getString(R.string.cart_item_discount, discount.toInt().toString())
            binding.selfDiscount.setVisible()
        } else {
            binding.selfDiscount.setGone()
        }

        val rating = binding.ratingAndTagsLayout
        // The average score as the menu tile writes it: "4.7", and "10" for ten.
        val score = catalogItemModel.score
        if (score > 0f) {
            // Locale.US keeps a dot as the decimal sign whatever the device locale is; 4.66 shows
            // as "4.7".
            rating.averageRating.text = if (score == 10f) "10" else String.format(Locale.US, "%.01f", score)
            rating.ratingLayout.setVisible()
        } else {
            rating.ratingLayout.setGone()
        }
        // The hit flag drives the new-product label.
        if (catalogItemModel.hit) rating.newProduct.setVisible() else rating.newProduct.setGone()
        // The product's tags; a tap lists them with what they mean (TagsDialog).
        rating.tagsLayout.removeAllViews()
        catalogItemModel.tags.forEach { tag ->
            rating.tagsLayout.addView(TextView(requireContext()).apply { text = tag.title })
        }
        // The click listener is on the whole tag row, not on single tags.
        rating.tagsLayout.setOnClickListener {
            TagsDialog.newInstance(catalogItemModel.productId).show(childFragmentManager, "TagsDialog")
        }

        // Null promotions give an empty list, which hides the set title and list below.
        val parts = catalogItemModel.promotions.orEmpty().map { part ->
            CatalogItemModel.SetProduct(part.title, part.additionalWeight, part.photoUrl, part.information?.let {
                CatalogItemModel.NutritionInfo(
                    it.caloryPer100Grams, it.bzhuPer100Grams, it.fatsPer100Grams, it.carbohydratesPer100Grams,
                    it.caloryPerProduct, it.bzhuPerProduct, it.fatsPerProduct, it.carbohydratesPerProduct,
                    it.additionalWeightPerProduct
                )
            })
        }
        setPartsAdapter.setItems(parts)
        binding.tvSetConsistTitle.isVisible = parts.isNotEmpty()
        binding.rvSetConsist.isVisible = parts.isNotEmpty()

        bindNutrients(
            catalogItemModel.additional,
            catalogItemModel.energyPer100Grams,
            catalogItemModel.proteinPer100Grams,
            catalogItemModel.fatsPer100Grams,
            catalogItemModel.carbohydratesPer100Grams
        )
        // The full bind ends with the modifiers and the cart button, the same path the presenter
        // uses for partial updates.
        showItemDetails(catalogItemModel)
    }

    override fun showItemDetails(model: CatalogItemModel) {
        this.model = model
        modifierGroupAdapter.setItems(model.modifiers.toList())
        modifierGroupAdapter.notifyItemRangeChanged(0, model.modifiers.size)
        bindCartButton(model)
    }

    /**
     * Only the model and the cart button change; the modifier list keeps its current rows.
     */
    override fun showProductModel(model: CatalogItemModel) {
        this.model = model
        bindCartButton(model)
    }

    override fun setLoadingVisible(value: Boolean) {
        if (value) {
            binding.shimmer.root.setVisible()
            binding.shimmer.root.startShimmer()
        } else {
            binding.shimmer.root.stopShimmer()
            binding.shimmer.root.setGone()
        }
    }

    /**
     * True when the product could not be loaded at all: the retry block is shown instead of the
     * card.
     */
    override fun setLoadingVisible2(value: Boolean) {
        // When the error clears, the cart area stays hidden until the next bindCartButton shows
        // it.
        if (value) {
            binding.componentConnectionError.root.setVisible()
            binding.scrollView.setGone()
            binding.toCartLayout.setGone()
        } else {
            binding.componentConnectionError.root.setGone()
            binding.scrollView.setVisible()
        }
    }

    /**
     * Opens the combo picker in the flow and hides this sheet until the picker answers.
     */
    override fun showModifierGroups(models: List<CatalogItemModel.ComboModifierModel>, groupTitle: String) {
        // Only one listener may be live, or a single answer would select the modifier twice.
        comboResultHandler?.dispose()
        // Any answer shows the sheet again, but only a ComboModifierModel is forwarded as a
        // selection.
        comboResultHandler = router.setResultListener(SelectorOfComboMenuItemsFragment.RESULT_KEY) { result ->
            comboResultHandler = null
            dialog?.show()
            if (result is CatalogItemModel.ComboModifierModel) {
                presenter.selectModifier(result.id, result.groupId)
            }
        }
        // hide, not dismiss, keeps the fragment and its listener alive until the picker answers.
        dialog?.hide()
        router.navigateTo(Screens.openComboItems(models, groupTitle))
    }

    override fun removeModifierGroup(modifierGroupId: Int) {
        // Marks the group with this id as an error and scrolls the list into view. removeModifier
        // does the same with a modifier id.
        modifierGroupAdapter.setErrorState(modifierGroupId, true)
        scrollToModifiers()
    }

    override fun removeModifier(id: Int) {
        modifierGroupAdapter.setErrorState(id, true)
        scrollToModifiers()
    }

    override fun showModifierChoice(model: CatalogItemModel.SetProduct) {
        SetProductDialog.create(model).show(childFragmentManager, "SetProductDialog")
    }

    override fun showModifierItem(model: CatalogItemModel.ModifierGroup) {
        // No refresh happens when there is no model or the group id is not among its groups (index
        // -1).
        val index = this.model?.modifiers?.indexOfFirst { it.id == model.id } ?: -1
        if (index >= 0) modifierGroupAdapter.notifyItemChanged(index)
    }

    private fun scrollToModifiers() {
        // Posted so the scroll runs after layout, when the recycler's top is measured.
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, binding.complimentModifiersRecycler.top)
        }
    }

    /**
     * The product photos, one page each.
     */
    private class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoHolder>() {

        private var items: List<String> = emptyList()

        fun setItems(photos: List<String>) {
            items = photos
            // The whole list is redrawn on every setItems.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return PhotoHolder(image)
        }

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            // Each page loads its URL through AppUtils on bind, so recycled pages get the new
            // image.
            AppUtils.loadImage(holder.image, items[position])
        }

        override fun getItemCount(): Int = items.size

        class PhotoHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
    }

    companion object {
        private const val ARG_PRODUCT_ID = "arg_product_id"
        private const val ARG_MODIFIERS = "arg_modifiers"
        private const val ARG_OFFER_ID = "arg_offer_id"
        private const val ARG_IS_SALES = "arg_is_sales"
        private const val ARG_SOURCE = "arg_source"
        private const val ARG_IS_MUTABLE = "arg_is_mutable"
        private const val ARG_IS_RECOMMENDED = "arg_is_recommended"
        /**
         * Passed as the adapter's first argument.
         */
        private const val MODIFIERS_IN_ROW = 3
        /**
         * Returned by getDialogHeight.
         */
        private const val DIALOG_TOP_OFFSET = 32

        /**
         * cameDirectlyFrom is the canonical name of the opening screen (analytics).
         * isMutableItem false shows the card read-only.
         */
        fun createArguments(
            productId: Int,
            modifiers: List<SelectionModel>?,
            offerId: Int?,
            isSales: Boolean,
            cameDirectlyFrom: String,
            isMutableItem: Boolean,
            isRecommended: Boolean = false
        ): Bundle = Bundle().apply {
            // Modifiers and offer are stored only when not null; createPresenter relies on the
            // missing key to read the offer as null.
            putInt(ARG_PRODUCT_ID, productId)
            modifiers?.let { putParcelableArrayList(ARG_MODIFIERS, ArrayList(it)) }
            offerId?.let { putInt(ARG_OFFER_ID, it) }
            putBoolean(ARG_IS_SALES, isSales)
            putString(ARG_SOURCE, cameDirectlyFrom)
            putBoolean(ARG_IS_MUTABLE, isMutableItem)
            putBoolean(ARG_IS_RECOMMENDED, isRecommended)
        }

        /**
         * Same Bundle as createArguments, with isRecommended left at false.
         */
        fun argsNew(
            productId: Int,
            modifiers: List<SelectionModel>?,
            offerId: Int?,
            isSales: Boolean,
            cameDirectlyFrom: String,
            isMutableItem: Boolean,
        ): Bundle = createArguments(productId, modifiers, offerId, isSales, cameDirectlyFrom, isMutableItem)
    }
}
