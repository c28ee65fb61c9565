/*
 * Shows order status items as a list of checkboxes and reports every toggle to the caller as the
 * new checked state plus the item's id. The adapter never changes its items on a toggle. The shown
 * state follows the items from the latest submitted list, so the caller must submit updated items
 * for a toggle to survive rebinding.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderScoreItemBinding
import app.domain.model.Order.OrderStatusItem

class CheckableItemAdapter(private val onCheckedChange: (checked: Boolean, id: Int) -> Unit) : ListAdapter<OrderStatusItem, CheckableItemAdapter.CheckableViewHolder>(
    orderStatusDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder = OrderScoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
        CheckableViewHolder(it, onCheckedChange)
    }

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Nested rather than inner, so it gets the callback through its constructor instead of from
     * the adapter.
     */
    class CheckableViewHolder(private val binding: OrderScoreItemBinding, private val onCheckedChangeListener: (checked: Boolean, id: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderStatusItem) {
            binding.checkbox.text = item.text
            // Detach the listener of a previously bound item so that setting the state does not report a change
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = item.isChecked

            // The lambda captures the id of the item bound now, so a recycled holder reports the
            // id of whatever item it currently shows.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChangeListener(isChecked, item.id)
            }
        }
    }
}

/**
 * Items keep their identity by id, and a row is redrawn only when the whole item differs by
 * equality.
 */
private fun orderStatusDiffCallback() = object : DiffUtil.ItemCallback<OrderStatusItem>() {
    override fun areContentsTheSame(oldItem: OrderStatusItem, newItem: OrderStatusItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: OrderStatusItem, newItem: OrderStatusItem): Boolean {
        return oldItem.id == newItem.id
    }
}
