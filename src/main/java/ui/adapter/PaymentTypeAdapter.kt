/*
 * Lists payment types, each showing a title, a checked state and an optional icon. ListAdapter
 * diffs submitted lists using plain equality. A row tap reports the holder's current position,
 * which is turned back into an item with getItem and passed to onClickPaymentType.
 */
package ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemPaymentBinding
import app.catalog3.PaymentType
import app.util.ui.inflateView
import app.util.ui.setGone
import app.util.ui.setVisible

import ru.dvfx.upsushi.R

class PaymentTypeAdapter(private val onClickPaymentType: (PaymentType) -> Unit) :
    ListAdapter<PaymentType, PaymentTypeAdapter.PaymentTypeViewHolder>(object : DiffUtil.ItemCallback<PaymentType>() {
        /**
         * Both checks use equals, so an item whose fields changed, such as isSelected, is treated
         * as one row removed and another inserted.
         */
        override fun areItemsTheSame(oldItem: PaymentType, newItem: PaymentType): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PaymentType, newItem: PaymentType): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) =
        holder.bind(getItem(position))

    // The holder receives only a position, so the item is looked up from the current list at the
    // time of the click.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder =
        PaymentTypeViewHolder(parent.inflateView(R.layout.list_item_payment),
            { position -> onClickPaymentType(getItem(position)) }
        )


    class PaymentTypeViewHolder(
        containerView: View,
        private val onClick: (position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = ItemPaymentBinding.bind(containerView)

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION (-1) while the row is being removed or an
                // update is pending, and such clicks are ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }

        fun bind(item: PaymentType) {
            binding.tvTitle.text = item.resolveTitle(binding.root.context)
            binding.tvTitle.isChecked = item.isSelected
            // An iconRes of 0 means no icon, so the view is hidden.
            if (item.iconRes == 0) {
                binding.paymentIcon.setGone()
            } else {
                binding.paymentIcon.setVisible()
                binding.paymentIcon.setImageResource(item.iconRes)
            }
        }
    }
}
