/*
 * Shows cart components, each with an image, a title, an optional price and a rating bar. A rating
 * the user changes is reported with the new value and the row position. Rows are matched by id and
 * redrawn when the items differ by equality. The adapter stores no ratings. Each rebind resets the
 * bar from the item's rating, so a new value survives only if the caller submits it back.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductScoreBinding
import app.support.AppUtils
import app.support.PriceFormatter
import app.util.ui.setGone
import cart.CartComponent

class RatingAdapter(
    private val onRatingChangeListener: (rate: Float, position: Int) -> Unit
) : ListAdapter<CartComponent, RatingAdapter.RatingViewHolder>(
    object : DiffUtil.ItemCallback<CartComponent>() {
        override fun areContentsTheSame(oldItem: CartComponent, newItem: CartComponent): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CartComponent, newItem: CartComponent): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {
    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        return RatingViewHolder(
            binding = ProductScoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onRatingChangeListener = onRatingChangeListener
        )
    }

    class RatingViewHolder(
        private val binding: ProductScoreBinding,
        private val onRatingChangeListener: (rate: Float, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CartComponent) {
            binding.apply {
                AppUtils.loadImage(productImage, item.imageUrl)
                productTitle.text = item.title

                // A null price hides the label; otherwise it is formatted with currency and made
                // visible again, since a recycled row may have been hidden.
                item.price?.let {
                    productPrice.text = PriceFormatter.formatDoubleWithCurrency(it)
                    productPrice.visibility = View.VISIBLE
                } ?: setGone(productPrice)

                // Setting the rating here can fire the listener left from a previous bind with
                // fromUser false, which the check below ignores.
                productRating.rating = item.rating
                // Reacts only to user changes made while the holder still has an adapter position;
                // the position is read when the change happens, not when the row was bound.
                productRating.setOnRatingBarChangeListener { _, rating, fromUser ->
                    if (fromUser && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        onRatingChangeListener(rating, bindingAdapterPosition)
                    }
                }
            }
        }
    }
}
