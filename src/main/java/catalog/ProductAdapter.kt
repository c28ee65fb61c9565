/*
 * Shows catalog products in a RecyclerView, diffed by productId and then by equals. Each row shows
 * an image, a title and a price, and its clicks go to the three constructor callbacks.
 * notifyProductChanged sends a "PAYLOAD" change, so the payload overload of onBindViewHolder runs
 * only updateDynamicViews and the image is not reloaded. updateDynamicViews picks one of three
 * states: selection active, price label only, or stepper with a count.
 */
package catalog

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommendedProductsItemBinding
import app.catalog3.CatalogItemModel
import app.support.AppUtils
import app.support.PriceFormatter
import app.util.ui.setGone
import app.util.ui.setVisible
import ru.dvfx.upsushi.R

class ProductAdapter(
    val addToCart: (CatalogItemModel) -> Unit,
    val removeFromCart: (CatalogItemModel) -> Unit,
    val showProductCard: (productId: Int) -> Unit
) :
    ListAdapter<CatalogItemModel, ProductAdapter.ProductViewHolder>(DIFF_CALLBACK)
{
    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding =
            RecommendedProductsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }


    /**
     * Full bind; it is also reached through super when a change arrives with no payload.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind: super forwards to the two-argument onBindViewHolder,
        // which calls bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Partial update: only the quantity / price views are refreshed
        if (payloads[0] == "PAYLOAD") {
            // Only the first payload is inspected; any other payload value leaves the row
            // unchanged.
            holder.updateDynamicViews(getItem(position))
        }
    }

    inner class ProductViewHolder(private val binding: RecommendedProductsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Full bind path, used for new rows and for rebinds that carry no payload.
         */
        fun bind(product: CatalogItemModel) = bindProduct(product, 0, null)

        private fun bindProduct(
            product: CatalogItemModel,
            itemHeight: Int,
            parentId: Int?
        ) {
            AppUtils.loadImage(binding.productImage, product.photo)
            binding.productTitle.text = product.title

            val context = binding.root.context
            // Layout params are replaced on every bind, so the row spans the parent's width and
            // wraps its content height.
            binding.root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // Products with modifiers get minPrice inserted into the price_format_with_modifiers
            // resource; others show only the formatted minPrice.
            if (product.hasModifiers()) {
                val labelFormat = context.getString(R.string.price_format_with_modifiers)
                binding.productCount.catalogPrice.text = String.format(
                    labelFormat,
                    PriceFormatter.formatDoubleWithCurrency(product.minPrice)
                )
            } else {
                binding.productCount.catalogPrice.text =
                    PriceFormatter.formatDoubleWithCurrency(product.minPrice)
            }

            // Listeners are set again on every bind, so their lambdas capture the current product
            // and a recycled holder does not act on the item it showed before.
            binding.root.setOnClickListener { handleCardClick(this@ProductAdapter, product, it) }
            binding.productCount.catalogPrice.setOnClickListener { handleLabelClick(product, this@ProductAdapter, it) }
            binding.productCount.addButton.setOnClickListener { handleAddClick(this@ProductAdapter, product, it) }
            binding.productCount.removeButton.setOnClickListener { handleRemoveClick(this@ProductAdapter, product, it) }
            // Runs after the static views are set; in the price-only branch it writes catalogPrice
            // text again.
            updateDynamicViews(product)
        }

        private fun handleCardClick(
            adapter: ProductAdapter,
            product: CatalogItemModel,
            view: View
        ) {
            adapter.showProductCard(product.productId)
        }

        private fun handleLabelClick(
            product: CatalogItemModel,
            adapter: ProductAdapter,
            view: View
        ) {
            // The price label adds to the cart directly only for products without modifiers;
            // products with modifiers open the product card instead.
            if (product.hasModifiers()) {
                adapter.showProductCard(product.productId)
            } else {
                adapter.addToCart(product)
            }
        }

        private fun handleAddClick(
            adapter: ProductAdapter,
            product: CatalogItemModel,
            view: View
        ) {
            adapter.addToCart(product)
        }

        private fun handleRemoveClick(
            adapter: ProductAdapter,
            product: CatalogItemModel,
            view: View
        ) {
            adapter.removeFromCart(product)
        }

        fun updateDynamicViews(model: CatalogItemModel) {
            // Products with modifiers always get an empty count, so they show only the price label
            // unless selection is active. Example: no modifiers and selectedLabel "2" gives the
            // stepper branch showing "2".
            val itemCount = if (model.hasModifiers()) "" else model.selectedLabel

            // An active selection takes precedence over the count when choosing which views to
            // show.
            val isSmartSelected = model.isSelectionActive()
            val oldPrice = model.priceBeforeDiscount
            // A non-null pre-discount price is shown with strikethrough; otherwise that view is
            // removed from layout.
            if (oldPrice != null) {
                binding.productCount.catalogOldPrice.setVisible()
                binding.productCount.catalogOldPrice.text = binding.root.context.getString(
                    R.string.price_before_discount,
                    PriceFormatter.formatFloatWithCurrency(oldPrice)
                )
                // Assigning the flag rather than OR-ing it replaces any other paint flags on that
                // view.
                binding.productCount.catalogOldPrice.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.productCount.catalogOldPrice.setGone()
            }

            // INVISIBLE keeps the buttons' space in layout. This branch leaves itemQuantity,
            // catalogPrice and stepper as earlier binds set them.
            if (isSmartSelected) {
                binding.productCount.selectedIcon.visibility = View.VISIBLE
                binding.productCount.removeButton.visibility = View.INVISIBLE
                binding.productCount.priceWithSign.visibility = View.INVISIBLE
                binding.productCount.addButton.visibility = View.INVISIBLE
            } else if (itemCount.isEmpty()) {
                binding.itemQuantity.setGone()
                binding.productCount.selectedIcon.visibility = View.GONE
                binding.productCount.addButton.visibility = View.GONE
                binding.productCount.removeButton.visibility = View.GONE
                binding.productCount.priceWithSign.visibility = View.GONE
                binding.productCount.catalogPrice.visibility = View.VISIBLE
                binding.productCount.stepper.visibility = View.GONE

                // Rewrites the price text as bindProduct does, so a payload-only refresh also
                // restores it.
                if (model.hasModifiers()) {
                    val labelFormat =
                        binding.root.context.getString(R.string.price_format_with_modifiers)
                    binding.productCount.catalogPrice.text = String.format(
                        labelFormat,
                        PriceFormatter.formatDoubleWithCurrency(model.minPrice)
                    )
                } else {
                    binding.productCount.catalogPrice.text =
                        PriceFormatter.formatDoubleWithCurrency(model.minPrice)
                }
            } else {
                // With a count, the stepper, quantity and priceWithSign are shown, and the plain
                // price label is hidden.
                binding.productCount.selectedIcon.visibility = View.GONE
                binding.productCount.addButton.visibility = View.VISIBLE
                binding.productCount.removeButton.visibility = View.VISIBLE
                binding.productCount.catalogPrice.visibility = View.GONE
                binding.productCount.priceWithSign.visibility = View.VISIBLE
                binding.productCount.stepper.visibility = View.VISIBLE
                binding.itemQuantity.setVisible()
                binding.itemQuantity.text = itemCount
                binding.productCount.priceWithSign.text = PriceFormatter.formatDoubleWithCurrency(model.minPrice)
            }
        }
    }

    /**
     * Finds the first row in currentList with this productId; an unknown id does nothing, and a
     * match gets a partial rebind through the "PAYLOAD" payload.
     */
    fun notifyProductChanged(productId: Int) {
        val index = currentList.indexOfFirst { it.productId == productId }
        if (index < 0) return
        notifyItemChanged(index, "PAYLOAD")
    }

    companion object {
        /**
         * The ids decide whether a row is the same item; equals decides whether it changed.
         * Without an overridden change payload, a changed item is fully rebound through bind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CatalogItemModel>() {
            override fun areItemsTheSame(
                oldItem: CatalogItemModel,
                newItem: CatalogItemModel
            ): Boolean {
                return oldItem.productId == newItem.productId
            }

            override fun areContentsTheSame(
                oldItem: CatalogItemModel,
                newItem: CatalogItemModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
