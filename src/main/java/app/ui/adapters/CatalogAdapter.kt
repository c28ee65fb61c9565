/*
 * Shows orders as rows of order text plus an optional status title and icon taken from
 * OrderStatusHelper, both hidden when an order has no status. The diff callback matches rows by
 * order id and compares whole orders, so only changed rows are rebound. A tap sends the row's
 * adapter position to ItemClickHandler, which turns it into the order id for the constructor
 * callback.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemOrderBinding
import app.domain.model.Order
import app.support.OrderStatusHelper
import app.util.ui.inflateView
import app.util.ui.setGone
import app.util.ui.setVisible
import ru.dvfx.upsushi.R

/**
 * Адаптер списка заказов
 */
class CatalogAdapter(
    private val clickListener: (Int) -> Unit
) : ListAdapter<Order, CatalogAdapter.ViewHolder>(OrdersDiffItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateView(R.layout.item_order_in_catalog, false), ItemClickHandler())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Maps a clicked position to an order id and ignores NO_POSITION, which comes when the holder
     * is no longer tied to an item, so getItem is never called with -1.
     */
    private inner class ItemClickHandler : (Int) -> Unit {
        override fun invoke(position: Int) {
            if (position == RecyclerView.NO_POSITION) return
            clickListener(getItem(position).id)
        }
    }

    class ViewHolder(private val root: View, private val clickListener: (Int) -> Unit) : RecyclerView.ViewHolder(root) {

        private val binding = ItemOrderBinding.bind(root)

        /**
         * The click listener is set once per holder and reads the position only when the tap
         * happens, so a recycled holder reports the row it currently shows.
         */
        init {
            binding.root.setOnClickListener {
                clickListener(bindingAdapterPosition)
            }
        }

        fun bind(order: Order) {
            binding.orderText.text = OrderStatusHelper.getOrderText(root.context, order)
            bindStatusInfo(order.status)
        }

        private fun bindStatusIcon(status: Order.OrderItem?) {
            binding.statusIcon.apply {
                isVisible = status != null
                setImageDrawable(OrderStatusHelper.getStatusDrawable(context, status))
            }
        }

        private fun bindTitle(title: String?) {
            if (title != null) {
                binding.statusText.setVisible()
                binding.statusText.text = title
            } else {
                binding.statusText.setGone()
                // The text is also cleared so that a recycled row keeps no status from the order
                // it showed before.
                binding.statusText.text = ""
            }
        }

        private fun bindStatusInfo(status: Order.OrderItem?) {
            bindTitle(status?.title)
            bindStatusIcon(status)
        }
    }
}

private class OrdersDiffItemCallback : DiffUtil.ItemCallback<Order>() {
    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
        return oldItem == newItem
    }
}
