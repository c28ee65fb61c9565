/*
 * Shows a cart item's modifier groups in two row layouts, picked by each group's visual type.
 * Combo groups show their selected modifier as a card. Every other group shows its modifiers in a
 * grid through a nested CartModifierAdapter, plus an "N из M" selection counter. setItems swaps
 * the list through a DiffUtil pass. setErrorState sends a payload that only recolors the counter
 * of the matching group; any other payload, or a combo holder, falls back to a full bind.
 */
package ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ComboModifierGroupItemBinding
import app.binding.ModifierGroupItemBinding
import app.catalog3.CatalogItemModel.ModifierGroupType
import app.catalog3.CatalogItemModel.ModifierGroup
import app.support.AppUtils
import app.util.ui.setGone
import app.util.ui.setVisible
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.CartItemPresenter

class ModifierGroupAdapter(
    private val countModifiersInRow: Int,
    private val isMutableItem: Boolean,
    private val onEvent: (CartItemPresenter.ItemAction) -> Unit,
    private val onClick: (ModifierGroup) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced only in setItems, so positions found by setErrorState follow the last dispatched
     * diff.
     */
    private var items: List<ModifierGroup> = emptyList()

    /**
     * Scans every item and notifies each position whose id matches, so duplicate ids are all
     * notified and an unknown id does nothing.
     */
    fun setErrorState(categoryId: Int, errorState: Boolean) {
        this.items.forEachIndexed { index, category ->
            if (categoryId == category.id) {
                notifyItemChanged(index, ErrorStateChange(categoryId, ErrorState(errorState)))
            }
        }
    }

    fun setItems(map: List<ModifierGroup>) {
        // The callback constructor takes the new list first and the old list second, so the
        // argument order here matters; move detection is on.
        val result = DiffUtil.calculateDiff(DiffCallback(map, items), true)
        // Assigned before dispatching, because the dispatched notifications can trigger binds that
        // read items at their new positions.
        this.items = map
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size
    /**
     * The enum ordinal is the view type; onCreateViewHolder treats every ordinal except COMBO as a
     * plain group.
     */
    override fun getItemViewType(position: Int): Int = items[position].visualType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        if (holder is GroupViewHolder) holder.bind(model)
        if (holder is ComboViewHolder) holder.bind(model)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload counts: if an ErrorStateChange is followed by a diff payload (an
        // old ModifierGroup), the row gets a full bind.
        val payload = payloads.lastOrNull()
        // A combo row receiving an error payload is simply rebound in full, since it has no
        // counter.
        if (payloads.isEmpty() || payload !is ErrorStateChange || holder !is GroupViewHolder) {
            onBindViewHolder(holder, position)
            return
        }
        holder.updateErrorState(items[position], payload.errorState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ModifierGroupType.COMBO.ordinal) {
            ComboViewHolder(ComboModifierGroupItemBinding.inflate(inflater, parent, false))
        } else {
            GroupViewHolder(ModifierGroupItemBinding.inflate(inflater, parent, false))
        }
    }

    class DiffCallback(
        private val newList: List<ModifierGroup>,
        private val oldList: List<ModifierGroup>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        /**
         * Only id and runtime class are compared, so under DiffUtil's rules getChangePayload is
         * reached only when a group keeps its id but changes class.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id &&
                oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java
        }

        override fun getNewListSize(): Int = newList.size
        override fun getOldListSize(): Int = oldList.size
        /**
         * Returns null for the same instance, otherwise the old group; that payload is not an
         * ErrorStateChange, so it leads to a full bind.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            if (oldList[oldItemPosition] === newList[newItemPosition]) null else oldList[oldItemPosition]
    }

    /**
     * Each holder creates its nested grid adapter once and reuses it across binds; only the group
     * passed to updateModifierGroup changes.
     */
    inner class GroupViewHolder(
        private val binding: ModifierGroupItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val adapter: CartModifierAdapter

        init {
            // The span count is fixed at countModifiersInRow for the holder's lifetime.
            binding.nonComboModifiersRecyclerView.layoutManager = GridLayoutManager(
                binding.root.context, countModifiersInRow
            )
            adapter = CartModifierAdapter(isMutableItem, onEvent)
            binding.nonComboModifiersRecyclerView.adapter = adapter
        }

        /**
         * Sets the counter's text color as a side effect and returns its background tint. Error
         * wins over reaching the minimum: min 2, selected 3, error true gives a red background
         * with white text.
         */
        private fun counterColor(isMoreThatMin: Boolean, errorState: Boolean): ColorStateList? {
            return when {
                errorState -> {
                    binding.counter.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.white)
                    )
                    ContextCompat.getColorStateList(
                        binding.counter.context,
                        R.color.system_color_dark_red
                    )
                }

                isMoreThatMin -> {
                    binding.counter.setTextColor(
                        ContextCompat.getColor(binding.counter.context, R.color.black_text_1212)
                    )
                    ContextCompat.getColorStateList(
                        binding.root.context,
                        R.color.color_green
                    )
                }

                else -> {
                    binding.counter.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.white)
                    )
                    ContextCompat.getColorStateList(
                        binding.root.context,
                        R.color.mono_600
                    )
                }
            }
        }

        private fun bindCounter(model: ModifierGroup, errorState: Boolean) {
            // Modifiers with id 0 are not counted even when selected.
            val selectedModifiers = model.modifiers
                .filter { it.isSelected && it.id != 0 }

            // Sums quantities rather than counting modifiers: selected quantities 1 and 2 give 3,
            // shown as "3 из 4" when max is 4, with a green tint when min is 2.
            val groupCount = selectedModifiers.sumOf { it.quantity }
            binding.counter.text = "$groupCount из ${model.maxModifierCount}"
            binding.counter.backgroundTintList = counterColor(
                isMoreThatMin = groupCount >= model.minModifierCount,
                errorState = errorState
            )
            setVisible(binding.counter)
        }

        fun bind(model: ModifierGroup) {
            setVisible(binding.groupTitle)
            binding.groupTitle.text = model.title

            adapter.updateModifierGroup(model)
            // The counter appears only when the group has a minimum and the item can be edited. A
            // full bind always passes false, so it clears any red error state.
            if (model.minModifierCount > 0 && isMutableItem) {
                setVisible(binding.counter)
                bindCounter(model, false)
            } else setGone(binding.counter)
        }

        fun updateErrorState(modifierGroup: ModifierGroup, errorState: ErrorState) {
            // Uses the visibility set by the last bind, so groups without a counter are left
            // alone.
            if (binding.counter.visibility == View.VISIBLE) {
                bindCounter(modifierGroup, errorState.isError)
            }

            // Clearing the error refreshes the whole nested grid, while setting an error leaves
            // the grid untouched.
            if (errorState.isError.not()) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    inner class ComboViewHolder(
        private val binding: ComboModifierGroupItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(modifierGroup: ModifierGroup) {
            // A read-only item gets muted colors, and its card's click listener is removed.
            if (isMutableItem.not()) {
                binding.selectedComboItemContainer.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.mono_200)
                binding.comboItemCard.setOnClickListener(null)
                binding.comboItemCard.isClickable = false
                binding.textItemTitle.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.mono_900)
                )
                binding.compositionText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.mono_900)
                )
            } else {
                binding.comboItemCard.setOnClickListener { onClick(modifierGroup) }
                binding.comboItemCard.isClickable = true
                binding.textItemTitle.setTextColor(
                    ContextCompat.getColorStateList(
                        binding.root.context,
                        R.color.button_tint_main_color_text
                    )
                )
                binding.compositionText.setTextColor(
                    ContextCompat.getColorStateList(
                        binding.root.context,
                        R.color.button_tint_main_color_text
                    )
                )
                binding.selectedComboItemContainer.backgroundTintList =
                    ContextCompat.getColorStateList(binding.root.context, R.color.main_color)
            }

            // Only the first selected modifier is shown; any others are ignored.
            val selectedItem = modifierGroup.modifiers.firstOrNull { it.isSelected }
            binding.selectEmptyItemText.visibility =
                if (selectedItem == null) View.VISIBLE else View.GONE
            binding.selectedComboItemContainer.visibility =
                if (selectedItem != null) View.VISIBLE else View.GONE

            // With nothing selected, the group title becomes the placeholder text, and the hidden
            // card keeps the photo and texts from an earlier bind.
            if (selectedItem == null) {
                binding.selectEmptyItemText.text = modifierGroup.title
                return
            }

            // Uses the last photo; it is null when the list is empty and is passed as is.
            val photo = selectedItem.photos.lastOrNull()
            AppUtils.loadImage(binding.itemPhoto, photo)

            binding.textItemTitle.text = selectedItem.title
            binding.compositionText.text = selectedItem.consist
            binding.compositionText.visibility =
                if (selectedItem.consist.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Read-only wrapper around the flag that updateErrorState reads.
     */
    class ErrorState(private val errorState: Boolean) {
        val isError get() = errorState
    }

    /**
     * The payload type that the payload branch of onBindViewHolder recognizes; it carries the
     * ErrorState to apply.
     */
    private class ErrorStateChange(private val id: Int, val errorState: ErrorState)
}
