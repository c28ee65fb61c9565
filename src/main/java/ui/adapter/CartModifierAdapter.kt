/*
 * Shows the modifiers of one modifier group as list rows whose plus and minus buttons become add
 * or remove actions passed to onEvent. updateModifierGroup stores the group, its modifiers, the
 * many-choice flag and the visual type. It then diffs the new modifiers against the previous ones
 * and dispatches the changes. The view holder is an inner class, so every bind reads that shared
 * state. Its Boolean result tells whether the diff found any difference.
 */
package ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ModifierItemBinding
import app.catalog3.CatalogItemModel
import app.catalog3.CatalogItemModel.ModifierGroupType
import app.support.PriceFormatter
import ru.obterel.android.presenter.CartItemPresenter

class CartModifierAdapter(
    private val isMutableItem: Boolean,
    private val onEvent: ((CartItemPresenter.ItemAction) -> Unit)
) : RecyclerView.Adapter<CartModifierAdapter.ModifierViewHolder>() {

    /**
     * Lateinit, like visualType: both are first set by updateModifierGroup, and before that items
     * is empty, so no row binds and neither is read.
     */
    private lateinit var modifierGroup: CatalogItemModel.ModifierGroup
    private var items: List<CatalogItemModel.Modifier> = listOf()
    private var hasLimit: Boolean = false
    private lateinit var visualType: ModifierGroupType

    inner class ModifierViewHolder(
        private val binding: ModifierItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CatalogItemModel.Modifier) {
            bindDetails(item)
        }

        private fun bindDetails(model: CatalogItemModel.Modifier) {
            with(binding.modifier) {
                // Zero or negative prices show an empty string instead of a formatted amount.
                price =
                    if (model.price > 0) PriceFormatter.formatDoubleWithCurrency(model.price) else ""
                when (visualType) {
                    ModifierGroupType.SIMPLE -> {
                        withImage = false
                    }

                    ModifierGroupType.ICON, ModifierGroupType.COMBO -> {
                        withImage = true
                        // A modifier with id 0 shows the group's emptyPhoto; any other shows its
                        // first photo, or null when it has none.
                        imageUrl =
                            if (model.id == 0) modifierGroup.emptyPhoto else model.photos.getOrNull(
                                0
                            )
                    }
                }
                count = model.quantity
                // Set for groups with a maximum count of 1, for the id 0 modifier, and whenever
                // the group is not many-choice.
                limitedCount = modifierGroup.maxModifierCount == 1 || model.id == 0 || !hasLimit
                isEnabled = isMutableItem
                name = model.title
                // Listeners are replaced on each bind so they capture the model this recycled row
                // now shows.
                setOnPlusClickListener { handlePlusClick(this@CartModifierAdapter, model, it) }
                setOnMinusClickListener { handleMinusClick(this@CartModifierAdapter, model, it) }
            }
        }
    }

    private fun handlePlusClick(
        adapter: CartModifierAdapter,
        model: CatalogItemModel.Modifier,
        view: View,
    ) {
        adapter.onEvent.invoke(
            CartItemPresenter.ItemAction(
                model.id,
                model.groupId,
                false,
                CartItemPresenter.ItemAction.ActionType.ADD
            )
        )
    }

    private fun handleMinusClick(
        adapter: CartModifierAdapter,
        model: CatalogItemModel.Modifier,
        view: View,
    ) {
        adapter.onEvent.invoke(
            CartItemPresenter.ItemAction(
                model.id,
                model.groupId,
                false,
                CartItemPresenter.ItemAction.ActionType.REMOVE
            )
        )
    }

    fun updateModifierGroup(modifierGroup: CatalogItemModel.ModifierGroup): Boolean {
        this.modifierGroup = modifierGroup
        // The callback must receive the previous list before items is overwritten, since it
        // compares new against old.
        val diffCallback = ModifierDiffCallback(modifierGroup.modifiers, items)
        items = modifierGroup.modifiers
        hasLimit = modifierGroup.isItemsManyChoice
        visualType = modifierGroup.visualType
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        diffResult.dispatchUpdatesTo(this)
        Log.d("MyTag", modifierGroup.visualType.toString())
        // True if the sizes differ or any comparison DiffUtil made failed; for example old [id 5,
        // quantity 1] and new [id 5, quantity 2] give true through areContentsTheSame.
        return diffCallback.isChanged
    }

    override fun onBindViewHolder(holder: ModifierViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onBindViewHolder(
        holder: ModifierViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Payloads from getChangePayload are ignored; every partial update does a full rebind.
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModifierViewHolder {
        val binding =
            ModifierItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModifierViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    class ModifierDiffCallback(
        private val newList: List<CatalogItemModel.Modifier>,
        private val oldList: List<CatalogItemModel.Modifier>,
    ) : DiffUtil.Callback() {
        /**
         * Starts true on a size change and is only ever switched to true by the comparisons below,
         * never back to false.
         */
        var isChanged: Boolean = newList.size != oldList.size
            private set

        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            val same = oldItem.id == newItem.id && oldItem.javaClass == newItem.javaClass
            if (!same) isChanged = true
            return same
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Only id, selection and quantity count as content, so a change to title, price or
            // photos alone is not reported and does not rebind the row.
            val same = oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected && oldItem.quantity == newItem.quantity
            if (!same) isChanged = true
            return same
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition]
            // The old item is the payload unless both lists hold the very same instance.
            return if (oldItem === newList[newItemPosition]) null else oldItem
        }
    }
}
