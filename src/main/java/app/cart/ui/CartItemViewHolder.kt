/*
 * Shows one catalog item inside a RecyclerView row and turns the row's taps into
 * CatalogAdapter.Action callbacks. bind is the single entry point. It fills the image, the click
 * listeners, the price, the texts, the cart-count badge, the rating and the tag row in that order.
 * The binding is the only state the steps share. The count step runs after the text step so that
 * it has the final say over the self-discount label's visibility. The smallItem flag caps the
 * title at three lines and is also passed to the tag row.
 */
package app.cart.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CatalogItemBinding
import app.catalog.model2.CatalogItemAdapterModel
import app.util.ui.setGone
import app.util.ui.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Locale
import ru.dvfx.upsushi.R

/**
 * action receives every tap on the count button and on the photo container. It is the holder's
 * only output.
 */
class CartItemViewHolder(
    private val binding: CatalogItemBinding,
    private val action: (CatalogAdapter.Action) -> Unit,
    private val smallItem: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        if (smallItem) {
            binding.tvItemTitle.maxLines = 3
        }
    }

    private fun CartItemViewHolder.loadImage(url: String?) {
        Glide.with(binding.root.context).load(url).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.placeholder_rectangle).error(R.drawable.placeholder_rectangle).into(binding.ivPhoto)
    }

    private fun CartItemViewHolder.bindTexts(title: String, countAndWeight: String, selfDiscountPercent: Int?) {
        binding.tvItemTitle.text = title
        binding.tvCountAndWeight.text = countAndWeight
        // When the percent is null, the label keeps its text from the previous binding. bindCount
        // hides the label in that case.
        selfDiscountPercent?.let {
            binding.tvDiscountSelf.text = binding.root.context.getString(R.string.product_sale_percent, it)
        }
    }

    private fun CartItemViewHolder.bindPrice(hasModifiers: Boolean, price: Double, discountPrice: Float?) {
        binding.btnCount.setPrice(price)
        binding.btnCount.setHaveModifiers(hasModifiers)
        binding.btnCount.setDiscountPrice(discountPrice)
    }

    private fun CartItemViewHolder.bindButtons(item: CatalogItemAdapterModel) {
        binding.btnCount.setOnIncrementButtonClickListener { onIncrementClick(this, item) }
        binding.btnCount.setOnDecrementButtonClickListener { onDecrementClick(this, item) }
        binding.cntrPhoto.setOnClickListener {
            onCardClick(this, item, it)
        }
    }

    private fun onIncrementClick(holder: CartItemViewHolder, item: CatalogItemAdapterModel) = with(holder) {
        // For items with modifiers the increment button sends Open instead of Add, so the row
        // never adds such an item directly.
        action.invoke(if (item.hasModifiers) {
            CatalogAdapter.Action.Open(item)
        } else CatalogAdapter.Action.Add(item))
    }

    private fun onDecrementClick(holder: CartItemViewHolder, item: CatalogItemAdapterModel) = with(holder) {
        action.invoke(CatalogAdapter.Action.Remove(item))
    }

    private fun onCardClick(holder: CartItemViewHolder, item: CatalogItemAdapterModel, view: View) = with(holder) {
        action.invoke(CatalogAdapter.Action.Open(item))
    }

    private fun CartItemViewHolder.bindRating(rating: Float) {
        // A rating of exactly 10 is shown without decimals. Any other value gets one decimal with
        // a dot separator, for example 8.5 shows as "8.5".
        val s = if (rating == 10f) "10" else String.format(Locale.US, "%.01f", rating)
        binding.tvRating.text = s
    }

    private fun CartItemViewHolder.setDiscountVisible(show: Boolean) {
        binding.tvDiscountSelf.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun CartItemViewHolder.bindCount(cartCount: Int, hasModifiers: Boolean, selfDiscountPercent: Int?) {
        // Items with modifiers always get a zero badge, whatever their cartCount. The
        // self-discount label shows only when the badge is hidden and the percent is above zero.
        // For example, cartCount 2 without modifiers shows the badge "2" and hides the label.
        val showCount = if (hasModifiers) 0 else cartCount
        setDiscountVisible(showCount == 0 && selfDiscountPercent != null && selfDiscountPercent > 0)
        binding.tvCount.visibility = if (showCount > 0) View.VISIBLE else View.GONE
        binding.tvCount.text = showCount.toString()
        // The count button still receives the real cartCount, even for items with modifiers.
        binding.btnCount.setCount(cartCount)
    }

    fun bind(item: CatalogItemAdapterModel) = with(binding) {
        loadImage(item.photo)
        bindButtons(item)
        bindPrice(item.hasModifiers, item.price, item.priceBeforeDiscount)
        bindTexts(item.title, item.weight, item.selfDiscountPercent)
        bindCount(item.cartCount, item.hasModifiers, item.selfDiscountPercent)

        // A score of zero or below counts as no rating and hides the rating view.
        if (item.score > 0f) {
            bindRating(item.score)
            tvRating.setVisible()
        } else tvRating.setGone()

        // The second argument is true whenever the item has a price before discount.
        cntrTags.setTags(
            item.tagsPhotos,
            item.priceBeforeDiscount != null,
            smallItem,
        )
    }
}
