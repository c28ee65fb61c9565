/*
 * Lists promo cart items, each with its image and description, and prints one shared label as the
 * discount text on every row. The label is set from outside. Rows are matched by id and compared
 * with equals.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DishDiscountBinding
import app.catalog3.PromoEvent
import app.support.AppUtils

class LabelAdapter : ListAdapter<PromoEvent.CartItem, LabelAdapter.LabelViewHolder>(object : DiffUtil.ItemCallback<PromoEvent.CartItem>() {
    override fun areItemsTheSame(oldItem: PromoEvent.CartItem, newItem: PromoEvent.CartItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PromoEvent.CartItem, newItem: PromoEvent.CartItem): Boolean {
        return oldItem == newItem
    }
}) {

    // Held by the adapter, not by the items, so DiffUtil never sees a change to it.
    private var label: String? = null

    fun setLabel(value: String?) {
        label = value
        // The label lives outside the list, so submitting the same items would not rebind any row.
        // Every row is therefore redrawn here, and a null label leaves the discount text empty.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val binding = DishDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class LabelViewHolder(private val binding: DishDiscountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PromoEvent.CartItem) {
            AppUtils.loadImage(binding.imageCard, item.imageUrl)
            binding.contentText.text = item.description
            binding.discount.text = label
        }
    }
}
