/*
 * Shows additional products as rows with a count and plus/minus buttons, and turns each button tap
 * into a CounterAction for the caller. onCreateViewHolder gives each holder two position-based
 * callbacks. When a button is tapped, the callback looks up the item at that position and wraps
 * its id and groupId in an Increment or Decrement. The adapter never changes counts itself, so a
 * new count shows only after the caller submits a new list. bind styles the first row differently
 * from the rest.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdditionalItemBinding
import model.AdditionalProductModel
import ru.dvfx.upsushi.R

class AdditionalCounterAdapter(private val additionalItemUpdateEvent: (CounterAction) -> Unit) :
    ListAdapter<AdditionalProductModel, AdditionalCounterAdapter.CounterViewHolder>(object : DiffUtil.ItemCallback<AdditionalProductModel>() {
        /**
         * Rows are matched by id alone, so two items with the same id in different groups count as
         * the same row.
         */
        override fun areItemsTheSame(oldItem: AdditionalProductModel, newItem: AdditionalProductModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AdditionalProductModel, newItem: AdditionalProductModel): Boolean {
            // Uses the model's equals, so a changed count triggers a rebind only if equals
            // compares count.
            return oldItem == newItem
        }
    }) {

    override fun onBindViewHolder(holder: CounterViewHolder, position: Int) {
        // Only adapter position 0 gets the first-row styling.
        holder.bind(getItem(position), position == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CounterViewHolder {
        val binding = AdditionalItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CounterViewHolder(
            binding,
            { additionalItemUpdateEvent(CounterAction.Increment(getItem(it).id, getItem(it).groupId)) },
            { additionalItemUpdateEvent(CounterAction.Decrement(getItem(it).id, getItem(it).groupId)) },
        )
    }

    class CounterViewHolder(
        private val binding: AdditionalItemBinding,
        private val updateEventIncrement: (Int) -> Unit,
        private val updateEventDecrement: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.plusButton.setOnClickListener {
                onIncrementClick(it)
            }

            binding.minusButton.setOnClickListener {
                onDecrementClick(it)
            }
        }

        private fun onIncrementClick(view: View) {
            // bindingAdapterPosition is NO_POSITION while the row is being removed or not yet laid
            // out; without this check, getItem would get -1.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) updateEventIncrement(bindingAdapterPosition)
        }

        private fun onDecrementClick(view: View) {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) updateEventDecrement(bindingAdapterPosition)
        }

        fun bind(item: AdditionalProductModel, firstPosition: Boolean) {
            // Both the spacer and the background are set in each branch because holders are
            // recycled between the first row and later rows.
            binding.firstItemMargin.visibility = if (firstPosition) View.VISIBLE else View.GONE
            binding.mainLayout.background = if (firstPosition) ContextCompat.getDrawable(binding.mainLayout.context, R.drawable.background_mono_200_16_top) else ContextCompat.getDrawable(binding.mainLayout.context, R.drawable.background_mono_200_50)
            binding.itemTitle.text = item.title
            binding.productCount.text = item.count.toString()
            // At zero the minus button is disabled and the count turns mono_400, so a row cannot
            // request a decrement below 0.
            binding.minusButton.isEnabled = item.count != 0
            if (item.count == 0) binding.productCount.setTextColor(ContextCompat.getColor(binding.mainLayout.context, R.color.mono_400)) else binding.productCount.setTextColor(ContextCompat.getColor(binding.mainLayout.context, R.color.mono_900))
        }
    }
}
