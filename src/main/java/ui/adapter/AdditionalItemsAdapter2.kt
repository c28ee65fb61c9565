/*
 * Renders a flat list of AdditionalProduct entries and picks one of four presentations by type:
 * group title, product row, free-count summary or paid-count summary. Every row uses the same view
 * type and layout. Each bind variant therefore overwrites what the others may have changed on a
 * recycled holder: title margin, typeface, text size, and the visibility of count and price. The
 * title's default typeface and size are captured when the holder is created so product rows can
 * restore them. Diffing keys on id, groupId and type together, so a title and a product sharing an
 * id remain separate rows.
 */
package ui.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemAdditionalOrderProductBinding
import app.catalog3.AdditionalProduct
import app.support.PriceFormatter
import app.util.ui.setGone
import app.util.ui.setInvisible
import ru.dvfx.upsushi.R

/**
 * One flat list mixing group titles, product rows and free/paid count summaries, told apart by
 * type.
 */
class AdditionalItemsAdapter2 : ListAdapter<AdditionalProduct, AdditionalItemsAdapter2.AdditionalViewHolder>(
    DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: AdditionalViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalViewHolder {
        val binding =
            ListItemAdditionalOrderProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return AdditionalViewHolder(binding)
    }

    class AdditionalViewHolder(private val binding: ListItemAdditionalOrderProductBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured from the freshly inflated layout, before any bind alters it; bindProduct uses
         * these to undo bold, resized titles.
         */
        private val defaultTitleTypeface = binding.title.typeface
        private val defaultTitleTextSize = binding.title.textSize

        /**
         * Summary row for the group's free items: shows groupFreeCount with a price of zero.
         */
        private fun bindFreeCount(additional: AdditionalProduct) {
            binding.count.visibility = View.VISIBLE
            binding.price.visibility = View.VISIBLE
            // Passing the current typeface keeps its family and only adds bold.
            binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
            binding.title.text = binding.root.context.getString(R.string.title_free_additional)
            binding.count.text = binding.root.context.getString(R.string.product_quantity, additional.groupFreeCount)
            binding.price.text = PriceFormatter.instance.formatFloatWithCurrency(0f)
        }

        /**
         * Summary row for paid items: shows selectedCount priced at groupAddPrice.
         */
        private fun bindPaidCount(additional: AdditionalProduct) {
            binding.count.visibility = View.VISIBLE
            binding.price.visibility = View.VISIBLE
            binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
            binding.title.text = binding.root.context.getString(R.string.title_coast_additional)
            binding.count.text = binding.root.context.getString(R.string.product_quantity, additional.selectedCount)
            binding.price.text = PriceFormatter.instance.formatFloatWithCurrency(additional.groupAddPrice)
        }

        private fun bindProduct(product: AdditionalProduct) {
            applyTitleMargin(false)
            binding.title.setTypeface(defaultTitleTypeface, Typeface.NORMAL)
            // textSize returns pixels, so it is restored in COMPLEX_UNIT_PX; the plain setter
            // would read the value as sp and scale it a second time.
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleTextSize)
            binding.count.visibility = View.VISIBLE
            binding.title.text = product.title
            binding.count.text = binding.root.context.getString(R.string.product_quantity, product.selectedCount)
            binding.price.setInvisible()
        }

        private fun bindTitle(additional: AdditionalProduct) {
            // Only the row at position 0 gets no top margin. For example, a title at position 0
            // gets margin 0, while a title at position 5 gets default_margin_oversize, which
            // spaces it from the group above.
            val shouldApplyTopMargin = bindingAdapterPosition != 0
            applyTitleMargin(shouldApplyTopMargin)
            binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
            // The single-argument setter takes sp, so this is 18sp.
            binding.title.textSize = 18f
            binding.title.text = additional.groupTitle
            binding.count.setGone()
            binding.price.setGone()
        }

        /**
         * The params are reassigned rather than only mutated so that the view requests a new
         * layout; the cast requires the title's parent to use MarginLayoutParams.
         */
        private fun applyTitleMargin(update: Boolean) {
            val margin = if (update) binding.root.context.resources.getDimension(R.dimen.default_margin_oversize).toInt() else 0
            binding.title.apply {
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = margin
                this.layoutParams = layoutParams
            }
        }

        fun bind(additional: AdditionalProduct) {
            when (additional.type) {
                AdditionalProduct.Type.TITLE -> bindTitle(additional)
                AdditionalProduct.Type.PRODUCT -> bindProduct(additional)
                AdditionalProduct.Type.FREE_COUNT -> bindFreeCount(additional)
                AdditionalProduct.Type.PAID_COUNT -> bindPaidCount(additional)
                else -> {}
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AdditionalProduct>() {
            override fun areItemsTheSame(oldItem: AdditionalProduct, newItem: AdditionalProduct): Boolean {
                // Type is part of identity because one id and groupId can appear both as a title
                // and as a product.
                return oldItem.id == newItem.id && oldItem.groupId == newItem.groupId && oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: AdditionalProduct, newItem: AdditionalProduct): Boolean {
                return oldItem == newItem
            }
        }
    }
}
