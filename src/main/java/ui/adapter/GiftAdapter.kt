/*
 * Shows gift products with a quantity stepper in a RecyclerView backed by ListAdapter. Submitted
 * lists are diffed by productId, and rows whose entity is not equal are rebound. Each row binds
 * name, photo and quantity, and styles its minus and plus buttons from the entity's
 * decrementEnabled and incrementEnabled flags. Every tap goes to the constructor callback as an
 * Identifiable built from productId: WrappedId for decrement and SimpleId for increment, so the
 * receiver tells the direction apart by subtype.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftItemBinding
import app.checkout.ProductAdapterEntity
import app.support.AppUtils
import ru.dvfx.upsushi.R

/**
 * Shared by every row and receives all quantity taps.
 */
class GiftAdapter(
    private val OnChangeQuantityEvent: (Identifiable) -> Unit,
) :
    ListAdapter<ProductAdapterEntity, GiftAdapter.GiftViewHolder>(
        object : DiffUtil.ItemCallback<ProductAdapterEntity>() {
            /**
             * Rows keep their identity across lists by productId, so a quantity change updates a
             * row in place rather than replacing it.
             */
            override fun areItemsTheSame(
                oldItem: ProductAdapterEntity,
                newItem: ProductAdapterEntity
            ): Boolean = oldItem.productId == newItem.productId

            /**
             * Uses equals, so any differing field, such as quantity going from 1 to 2, rebinds the
             * row.
             */
            override fun areContentsTheSame(
                oldItem: ProductAdapterEntity,
                newItem: ProductAdapterEntity
            ): Boolean = oldItem == newItem
        }
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding = GiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same callback.
        return GiftViewHolder(binding, OnChangeQuantityEvent)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        holder.bind(getItem(position))
    }

    inner class GiftViewHolder(
        private val binding: GiftItemBinding,
        private val OnChangeQuantityEvent: (Identifiable) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ProductAdapterEntity) {
            binding.giftTitle.text = model.name
            AppUtils.instance.loadImage(binding.giftImage, model.photo)
            binding.productCount.text = model.quantity.toString()
            // The listeners are replaced on each bind so they capture the current model rather
            // than the one a recycled holder last showed.
            binding.buttonDec.setOnClickListener { onDecrementClick(model) }
            binding.buttonInc.setOnClickListener { onIncrementClick(model) }
            // These flags drive only the styling here. The disabled look is a mono_400 tint with
            // no circle background.
            if (!model.decrementEnabled) {
                binding.buttonDec.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.mono_400
                    )
                )
                binding.buttonDec.background = null
            } else {
                binding.buttonDec.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
                binding.buttonDec.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.circle_grey)
            }

            // The plus button follows the same styling rules from incrementEnabled.
            if (!model.incrementEnabled) {
                binding.buttonInc.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.mono_400
                    )
                )
                binding.buttonInc.background = null
            } else {
                binding.buttonInc.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
                binding.buttonInc.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.circle_grey)
            }
        }

        private fun onDecrementClick(model: ProductAdapterEntity) {
            // The WrappedId subtype marks this event as a decrement.
            OnChangeQuantityEvent(Identifiable.WrappedId(model.productId))
        }

        private fun onIncrementClick(model: ProductAdapterEntity) {
            // The SimpleId subtype marks this event as an increment.
            OnChangeQuantityEvent(Identifiable.SimpleId(model.productId))
        }
    }
}
