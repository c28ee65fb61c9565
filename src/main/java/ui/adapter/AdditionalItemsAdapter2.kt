package ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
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
 * type. There is a single view type, so each bind branch sets only its own fields.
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
        private fun bindFreeCount(additional: AdditionalProduct) {
            // Passing the current typeface keeps the font family and only adds bold.
            binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
            binding.title.text = binding.root.context.getString(R.string.title_free_additional)
            // The free row shows the group's free allowance and always a price of zero.
            binding.count.text = binding.root.context.getString(R.string.product_quantity, additional.groupFreeCount)
            binding.price.text = PriceFormatter.instance.formatFloatWithCurrency(0f)
        }

        private fun bindPaidCount(additional: AdditionalProduct) {
            binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
            binding.title.text = binding.root.context.getString(R.string.title_coast_additional)
            // The paid row shows the selected count with the group's extra price.
            binding.count.text = binding.root.context.getString(R.string.product_quantity, additional.selectedCount)
            binding.price.text = PriceFormatter.instance.formatFloatWithCurrency(additional.groupAddPrice)
        }

        private fun bindProduct(product: AdditionalProduct) {
            binding.title.text = product.title
            binding.count.text = binding.root.context.getString(R.string.product_quantity, product.selectedCount)
            // Product rows hide the price with setInvisible, while title rows use setGone.
            binding.price.setInvisible()
        }

        private fun bindTitle(additional: AdditionalProduct) {
            // The first title gets no extra top margin, so the list does not open with a gap;
            // later titles separate groups.
            val shouldApplyTopMargin = bindingAdapterPosition != 0
            applyTitleMargin(shouldApplyTopMargin)
            binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
            binding.title.textSize = 18f
            binding.title.text = additional.groupTitle
            binding.count.setGone()
            binding.price.setGone()
        }

        private fun applyTitleMargin(update: Boolean) {
            if (update) {
                // getDimension returns pixels as a float, and toInt truncates the fraction.
                val margin = binding.root.context.resources.getDimension(R.dimen.default_margin_oversize)
                binding.title.apply {
                    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = margin.toInt()
                    this.layoutParams = layoutParams
                }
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
                // id alone is not unique here: the same id can occur in several groups and row
                // types, so all three identify a row.
                return oldItem.id == newItem.id && oldItem.groupId == newItem.groupId && oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: AdditionalProduct, newItem: AdditionalProduct): Boolean {
                return oldItem == newItem
            }
        }
    }
}
