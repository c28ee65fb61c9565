/*
 * Shows cart lines in a RecyclerView, where each row binds one CartItem2's photo, name,
 * comma-joined modifier names, quantity, price and weight. The adapter keeps the list itself.
 * updateItems replaces it after CartDiffCallback diffs old against new, so only changed rows are
 * notified. Rows match by id, and a row counts as unchanged when every displayed field is equal,
 * with modifiers compared by name.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CartItemBinding
import app.domain.model.CartItem2
import app.support.AppUtils
import app.util.ui.setGone
import app.util.ui.setVisible

class CartAdapter(
    items: List<CartItem2>
) : RecyclerView.Adapter<CartAdapter.CartViewHolder>() {
    /**
     * Current list, read by getItemCount and onBindViewHolder and replaced only in updateItems.
     */
    private var items: List<CartItem2> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val binding = CartItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CartViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * calculateDiff runs on the calling thread. The callback keeps its own reference to the old
     * list, so reassigning the field afterwards does not change the computed result.
     */
    fun updateItems(newItems: List<CartItem2>) {
        val diffCallback = CartDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)

        this.items = newItems
    }

    class CartViewHolder(
        private val binding: CartItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Clips the photo to the view's outline. It is set once per holder because it does not
            // depend on the item.
            binding.cartItemPhoto.clipToOutline = true
        }

        fun bind(item: CartItem2) {

            AppUtils.instance.loadImage(binding.cartItemPhoto, item.photoUrl)
            binding.cartItemTitle.text = item.productName

            // Both branches set visibility because holders are reused. A row without modifiers
            // would otherwise keep the previous item's text.
            if (item.modifiers.isNotEmpty()) {
                binding.cartItemModifiers.visibility = View.VISIBLE
                binding.cartItemModifiers.text = formatItemNames(item.modifiers)
            } else binding.cartItemModifiers.visibility = View.GONE

            // Quantity is fractional and toInt truncates, so 2.7 shows "2". Zero or negative
            // quantities hide the field.
            if (item.quantity > 0.0) {
                binding.itemQuantity.setVisible()
                binding.itemQuantity.text = item.quantity.toInt().toString()
            } else binding.itemQuantity.setGone()
            // The price is truncated, not rounded, so 349.99 shows "349 ₽".
            binding.textProductPrice.text = String.format("%d ₽", item.price.toInt())
            binding.textWeight.text = item.weight
        }

        /**
         * Joins modifier names with ", ", so ["Cheese", "Spicy"] builds "Cheese, Spicy, " and
         * returns "Cheese, Spicy".
         */
        private fun formatItemNames(items: List<CartItem2.CartModifier>): String {
            if (items.isEmpty()) {
                return ""
            }

            val stringBuilder = StringBuilder()
            var index = 0

            while (index < items.size) {
                val name = items[index].name
                stringBuilder.append(name).append(", ")
                index++
            }

            // Cuts the trailing ", ". The empty check above keeps the end index from reaching -2.
            return stringBuilder.substring(0, stringBuilder.length - 2)
        }
    }

    inner class CartDiffCallback(
        private val oldList: List<CartItem2>,
        private val newList: List<CartItem2>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = oldList[oldItemPosition].id == newList[newItemPosition].id

        /**
         * Compares only the displayed fields, and modifiers by name. A modifier change that keeps
         * the same names therefore does not rebind the row.
         */
        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.quantity == newItem.quantity &&
                oldItem.price == newItem.price &&
                oldItem.productName == newItem.productName &&
                oldItem.photoUrl == newItem.photoUrl &&
                oldItem.weight == newItem.weight &&
                oldItem.modifiers.map { it.name } == newItem.modifiers.map { it.name }
        }
    }
}
