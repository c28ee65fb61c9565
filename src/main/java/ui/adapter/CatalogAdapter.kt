/*
 * Renders catalog products as rows with photo, title, prices and cart controls, and reports each
 * tap to onEvent as a ChatAction rather than changing the row. A full bind sets the title, loads
 * the photo, writes the prices, wires the listeners and ends in updateControls. updateControls
 * alone picks between a price button, a spinner, and plus/minus with a quantity. An "ITEM_COUNT"
 * payload reruns only updateControls, so cart state can change without reloading the image or
 * rewiring listeners.
 */
package ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.support.AppUtils
import app.support.PriceFormatter
import app.util.ui.dpToPx
import app.util.ui.setGone
import app.util.ui.setVisible
import app.binding.CatalogSearchItemBinding
import ru.dvfx.upsushi.R
import app.catalog3.CatalogItemModel

class CatalogAdapter(
    private val onEvent: (ChatAction) -> Unit,
    private val displayWidth: Int
) : ListAdapter<CatalogItemModel, CatalogAdapter.CatalogViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object: DiffUtil.ItemCallback<CatalogItemModel>() {
            override fun areItemsTheSame(oldItem: CatalogItemModel, newItem: CatalogItemModel): Boolean =
                    oldItem == newItem

            override fun areContentsTheSame(oldItem: CatalogItemModel, newItem: CatalogItemModel): Boolean =
                oldItem.productId == newItem.productId

            override fun getChangePayload(
                oldItem: CatalogItemModel,
                newItem: CatalogItemModel
            ): Any? {
                return if (oldItem.selectedLabel != oldItem.selectedLabel) {
                    true
                } else {
                    null
                }

            }
        }
    }

    /**
     * Inner so it can read displayWidth and call onEvent of the enclosing adapter.
     */
    inner class CatalogViewHolder(
        private val binding: CatalogSearchItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: CatalogItemModel
        ) {
            binding.catalogTitle.text = item.title
            bindItem(item, null)
            // Rows with displayWidth at most 320 drop the photo; since displayWidth is the same
            // for every holder, the wider case never has to restore a recycled row.
            if (displayWidth <= 320) {
                //small display
                binding.catalogPhotoCard.setGone()
                val params =
                    binding.catalogTitle.layoutParams as ViewGroup.MarginLayoutParams
                // The title gets a 16 dp top margin in place of the photo; reassigning
                // layoutParams makes the view request a new layout.
                params.setMargins(0, 16.dpToPx(), 0, 0)
                binding.catalogTitle.layoutParams = params
                binding.catalogTitle.setOnClickListener {
                    onEvent(ChatAction(item, ChatAction.ActionType.SHOW_CARD))
                }
            }
        }

        private fun bindItem(model: CatalogItemModel,
                             parentId: Int?
        ) {
            AppUtils.loadImage(binding.catalogPhoto, model.photo)

            val context = binding.root.context
            // With a selected quantity the minimum price is placed into the
            // price_format_with_modifiers pattern, otherwise it is shown alone; updateControls
            // repeats this choice when it shows the price button.
            if (model.hasSelectedQuantity()) {
                val priceString = String.format(
                    context.getString(R.string.price_format_with_modifiers),
                    PriceFormatter.formatDoubleWithCurrency(model.minPrice)
                )
                binding.catalogCartBtnLayout.catalogPriceBtn.text = priceString
            } else {
                binding.catalogCartBtnLayout.catalogPriceBtn.text = PriceFormatter.formatDoubleWithCurrency(
                    model.minPrice
                )
            }
            // The old price shows, struck through, only when priceBeforeDiscount is non-null;
            // otherwise it is hidden, clearing what a recycled row showed.
            model.priceBeforeDiscount?.let { priceBeforeDiscount ->
                binding.catalogCartBtnLayout.catalogOldPrice.setVisible()
                binding.catalogCartBtnLayout.catalogOldPrice.text = (binding.root.context.getString(
                    R.string.price_before_discount,
                    PriceFormatter.formatFloatWithCurrency(priceBeforeDiscount.toFloat())
                ))
                // The OR keeps the other paint flags; the strike flag is never removed, but the
                // view is hidden whenever there is no old price.
                binding.catalogCartBtnLayout.catalogOldPrice.paintFlags = binding.catalogCartBtnLayout.catalogOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } ?: kotlin.run {
                binding.catalogCartBtnLayout.catalogOldPrice.setGone()
            }
            // Products with modifiers open the card (SHOW_CARD) from the price button instead of
            // being added; those without are added at once (ADD).
            binding.catalogCartBtnLayout.catalogPriceBtn.setOnClickListener {
                onEvent(
                    ChatAction(
                        model,
                        if (model.modifiers.isNotEmpty()) {
                            ChatAction.ActionType.SHOW_CARD
                        } else {
                            ChatAction.ActionType.ADD
                        }
                    )
                )
            }
            // Plus and minus send ADD and REMOVE whatever the modifiers; the quantity on screen
            // changes only when the row is bound again.
            binding.catalogCartBtnLayout.catalogPlusBtn.setOnClickListener {
                onEvent(
                    ChatAction(
                        model,
                        ChatAction.ActionType.ADD)
                )
            }
            binding.catalogCartBtnLayout.catalogMinusBtn.setOnClickListener {
                onEvent(
                    ChatAction(
                        model,
                        ChatAction.ActionType.REMOVE)
                )
            }
            binding.catalogPhotoCard.setOnClickListener {
                onEvent(
                    ChatAction(
                        model,
                        ChatAction.ActionType.SHOW_CARD)
                )
            }
            binding.catalogTitle.setOnClickListener {
                onEvent(
                    ChatAction(
                        model,
                        ChatAction.ActionType.SHOW_CARD)
                )
            }
            updateControls(model)
        }

        fun updateControls(model: CatalogItemModel) {
            // Products with modifiers are treated as having an empty label, so they show the price
            // button unless a selection is active.
            val selectedLabel = if (model.modifiers.isNotEmpty()) "" else model.selectedLabel
            // While a selection is active a spinner replaces the cart controls; INVISIBLE keeps
            // their space so the row does not shift, and the price button and quantity label keep
            // their previous state.
            if (model.isSelectionActive()) {
                binding.catalogCartBtnLayout.catalogProgress.visibility = View.VISIBLE
                binding.catalogCartBtnLayout.catalogMinusBtn.visibility = View.INVISIBLE
                binding.catalogCartBtnLayout.catalogCartPrice.visibility = View.INVISIBLE
                binding.catalogCartBtnLayout.catalogPlusBtn.visibility = View.INVISIBLE
            } else if (selectedLabel.isEmpty()) {
                binding.itemQuantity.setGone()
                binding.catalogCartBtnLayout.catalogProgress.visibility = View.GONE
                binding.catalogCartBtnLayout.catalogPlusBtn.visibility = View.GONE
                binding.catalogCartBtnLayout.catalogMinusBtn.visibility = View.GONE
                binding.catalogCartBtnLayout.catalogCartPrice.visibility = View.GONE

                binding.catalogCartBtnLayout.catalogPriceBtn.visibility = View.VISIBLE
                binding.catalogCartBtnLayout.catalogQuantityLayout.visibility = View.GONE
                if (model.hasSelectedQuantity()) {
                    binding.catalogCartBtnLayout.catalogPriceBtn.text = String.format(
                        binding.root.context.getString(R.string.price_format_with_modifiers),
                        PriceFormatter.formatDoubleWithCurrency(model.minPrice)
                    )
                } else {
                    binding.catalogCartBtnLayout.catalogPriceBtn.text = PriceFormatter.formatDoubleWithCurrency(
                        model.minPrice
                    )
                }
            } else {
                binding.catalogCartBtnLayout.catalogProgress.visibility = View.GONE
                binding.catalogCartBtnLayout.catalogPlusBtn.visibility = View.VISIBLE
                binding.catalogCartBtnLayout.catalogMinusBtn.visibility = View.VISIBLE
                binding.catalogCartBtnLayout.catalogPriceBtn.visibility = View.GONE

                binding.catalogCartBtnLayout.catalogCartPrice.visibility = View.VISIBLE
                binding.catalogCartBtnLayout.catalogQuantityLayout.visibility = View.VISIBLE
                binding.itemQuantity.setVisible()
                // The label must parse as a number, else NumberFormatException is thrown; the
                // fraction is cut off, so "2.0" and "2.5" both show 2.
                binding.itemQuantity.text = selectedLabel.toDouble().toInt().toString()
                binding.catalogCartBtnLayout.catalogCartPrice.text = PriceFormatter.formatDoubleWithCurrency(model.minPrice)

            }
        }

    }

    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: CatalogViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payloads means a full rebind, which the superclass forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked and only "ITEM_COUNT" acts, refreshing the
            // controls from the current item; any other payload leaves the row as it was.
            when(payloads[0]) {
                "ITEM_COUNT" -> {
                    holder.updateControls(
                        getItem(position)
                    )
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent supplies the layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder =
       CatalogViewHolder(
            CatalogSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

}
