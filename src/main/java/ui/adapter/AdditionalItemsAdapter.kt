/*
 * Shows groups of add-on products, each row holding a nested counter list whose increment and
 * decrement events go straight to the listener given to this adapter. A full bind submits the
 * group's products to the nested adapter and writes the title and the free/paid summary.
 * scheduleUpdate posts a payload so that only one nested counter row and the summary are redrawn.
 * Rows are matched by id and redrawn when the models differ by equality.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdditionalProductBinding
import app.support.PriceFormatter
import app.util.ui.setGone
import app.util.ui.setVisible
import model.AdditionalProductsModel
import ru.dvfx.upsushi.R

class AdditionalItemsAdapter(
    private val updateListener: (CounterAction) -> Unit
) : ListAdapter<AdditionalProductsModel, AdditionalItemsAdapter.AdditionalViewHolder>(
    object : DiffUtil.ItemCallback<AdditionalProductsModel>() {
        override fun areContentsTheSame(oldItem: AdditionalProductsModel, newItem: AdditionalProductsModel): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: AdditionalProductsModel, newItem: AdditionalProductsModel): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {
    // The nested counter index travels as the payload, so the partial bind below refreshes just
    // that nested row instead of rebinding the whole group.
    fun scheduleUpdate(pos: Int, counterId: Int) {
        notifyItemChanged(pos, ItemUpdate(counterId))
    }

    override fun onBindViewHolder(holder: AdditionalViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: AdditionalViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked; with no payloads or an unknown one, the row falls
        // back to a full bind.
        val update = payloads.getOrNull(0)
        if (update is ItemUpdate) {
            holder.refreshItem(update.updateId)
            holder.bindFreeState(getItem(position))
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalViewHolder {
        return AdditionalViewHolder(
            binding = AdditionalProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            additionalItemUpdateEvent = updateListener
        )
    }

    private class ItemUpdate(val updateId: Int)

    class AdditionalViewHolder(
        private val binding: AdditionalProductBinding,
        additionalItemUpdateEvent: (CounterAction) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested adapter is created once per holder and reused across binds; counter events go
         * from it directly to the listener, bypassing this adapter.
         */
        init {
            binding.recyclerAdditional.apply {
                layoutManager = LinearLayoutManager(binding.root.context)
                adapter = AdditionalCounterAdapter(additionalItemUpdateEvent)
            }
            binding.prices.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.background_mono_100_16_bottom
            )
        }

        /**
         * Sums the count of every product in the group; a group with no products gives 0.
         */
        private fun totalQuantity(item: AdditionalProductsModel): Int {
            var count = 0
            for (additional in item.products) count += additional.count
            return count
        }

        fun bind(item: AdditionalProductsModel) {
            val adapter = binding.recyclerAdditional.adapter
            if (adapter is AdditionalCounterAdapter) {
                // toList gives the nested ListAdapter a new list instance, since submitting the
                // same instance again is ignored and would skip the diff.
                adapter.submitList(item.products.toList())
            }

            binding.titleGroup.text = item.title

            bindFreeState(item)
        }

        fun bindFreeState(item: AdditionalProductsModel) {
            val total = totalQuantity(item)

            // A null allowance is treated the same as no free items.
            val freeCount: Int = item.freeCount ?: 0

            if (freeCount == 0) {
                setGone(binding.freeText)
                setGone(binding.freeTitle)
                binding.addCoastText.text = binding.root.context.getString(
                    R.string.add_additional_format,
                    total,
                    PriceFormatter.formatFloatOrEmpty(item.price)
                )
            } else {
                setVisible(binding.freeText)
                setVisible(binding.freeTitle)

                // Only items beyond the free allowance are charged
                val free = if (total > freeCount) freeCount else total
                // With an allowance of 2: a total of 5 gives free 2 and add 3; a total of 1 gives
                // free 1 and add 0, so nothing is charged until the allowance is used up.
                val add = if (free == freeCount) total - free else 0
                binding.addCoastText.text = binding.root.context.getString(
                    R.string.add_additional_format,
                    add,
                    PriceFormatter.formatFloatOrEmpty(item.price)
                )

                // Shows how much of the allowance is used next to the allowance itself.
                binding.freeText.text = binding.root.context.getString(
                    R.string.free_additional_format,
                    free,
                    item.freeCount
                )
            }
        }

        /**
         * Redraws one nested counter row; it does nothing while no adapter is attached.
         */
        fun refreshItem(index: Int) {
            binding.recyclerAdditional.adapter?.notifyItemChanged(index)
        }
    }
}
