/*
 * Shows a fixed list of product lines, each with an image, name, quantity, weight label, price
 * block and list of chosen options. The items come from the constructor, and each view holder
 * fills its row from one MapItem. When a pre-discount price exists, the price text shows it struck
 * through and grayed on a first line, above the current price.
 */
package ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductDetailsItemBinding
import app.catalog3.MapItem
import app.support.AppUtils
import app.support.PriceFormatter
import ru.dvfx.upsushi.R

class ProductDetailsAdapter(data: List<MapItem>) :
    RecyclerView.Adapter<ProductDetailsAdapter.ProductDetailsViewHolder>() {
    private var items: List<MapItem> = data

    class ProductDetailsViewHolder(private val binding: ProductDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun buildPriceText(
            price: Double,
            priceBeforeDiscount: Double?,
            strikethroughColor: Int
        ): SpannedString {
            val spannable = SpannableStringBuilder()
            priceBeforeDiscount?.let { priceBefore ->
                val foregroundColorSpan = ForegroundColorSpan(strikethroughColor)
                val lastPosition = spannable.length
                // Argument order matters: the start is read as the length before the append and
                // the end after it, so the strikethrough covers exactly the old price text.
                spannable.setSpan(
                    StrikethroughSpan(),
                    spannable.length,
                    spannable.apply { append(PriceFormatter.formatDoubleWithCurrency(priceBefore)) }.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The color span runs from lastPosition, always 0 here, through this newline; for
                // a 6-character old price it covers 0 to 7, while the strikethrough covers 0 to 6.
                spannable.append("\n")
                spannable.setSpan(
                    foregroundColorSpan,
                    lastPosition,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Both spans are INCLUSIVE_EXCLUSIVE, so text appended at their end, such as the
            // current price, gets neither style.
            spannable.append(PriceFormatter.formatDoubleWithCurrency(price))
            return SpannedString(spannable)
        }

        private fun bindOptions(model: MapItem) {
            val options = model.options
            // Hiding also clears the text, so a recycled row keeps no options from a previous
            // product.
            if (options.isNullOrEmpty()) {
                binding.modifiers.visibility = View.GONE
                binding.modifiers.text = ""
                return
            }

            val builder = StringBuilder()
            // Options become lines such as "+ A\n+ B", with no newline after the last one.
            for (i in options.indices) {
                builder.append("+ ").append(options[i].name)
                if (i != options.size - 1) {
                    builder.append("\n")
                }
            }
            binding.modifiers.visibility = View.VISIBLE
            binding.modifiers.text = builder.toString()
        }

        fun bind(model: MapItem) {
            AppUtils.loadImage(binding.listItemProductDetailsImage, model.image)
            binding.name.text = model.name
            binding.price.text = buildPriceText(
                model.price,
                model.priceBeforeDiscount,
                ContextCompat.getColor(binding.root.context, R.color.mono_400)
            )
            binding.quantity.text = model.quantity
            // A missing label leaves the weight text null.
            binding.weight.text = model.label?.text
            bindOptions(model)
        }
    }

    override fun onBindViewHolder(holder: ProductDetailsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailsViewHolder =
        ProductDetailsViewHolder(
            ProductDetailsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size
}
