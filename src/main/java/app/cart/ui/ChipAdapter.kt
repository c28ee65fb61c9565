/*
 * Lists subcategory chips and reports taps as a pair of category id and subcategory id, where a
 * null subcategory id means clear the selection. A ListAdapter diffs the items by id. When only
 * the selection flag changes, the diff callback returns payload 11. The payload-aware bind then
 * updates only the chip's activated state before delegating to the superclass. Selection is shown
 * through isActivated, and each chip is created non-checkable.
 */
package app.cart.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model2.CatalogSubcategoryAdapterModel
import app.chip.SubCategoryChip

class ChipAdapter(
    private val onChipClickListener: (Int?, Int?) -> Unit,
) : ListAdapter<CatalogSubcategoryAdapterModel, ChipAdapter.ChipViewHolder>(diffCallback) {

    inner class ChipViewHolder(private val chip: SubCategoryChip, private val clickListener: (Int?, Int?) -> Unit) : RecyclerView.ViewHolder(chip) {

        /**
         * An active chip sends a null subcategory id, so tapping the selected chip clears it. An
         * inactive chip sends its own id.
         */
        private fun onChipClicked(holder: ChipViewHolder, tag: CatalogSubcategoryAdapterModel, view: View) = with(holder) {
            if (!chip.isActivated) {
                clickListener(tag.categoryId, tag.id)
            } else {
                clickListener(tag.categoryId, null)
            }
        }

        fun bind(tag: CatalogSubcategoryAdapterModel) = with(chip) {
            text = tag.title
            this@ChipViewHolder.setChecked(tag.isSelected)
            setOnClickListener { onChipClicked(this@ChipViewHolder, tag, it) }
        }

        /**
         * The chip is created with isCheckable false, so isActivated is what marks it as selected.
         */
        fun setChecked(checked: Boolean) = with(chip) {
            isActivated = checked
        }
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payload 11 means only the selection state changed
        if (payloads.isNotEmpty() && payloads.last() == 11) holder.setChecked(getItem(position).isSelected)
        // The superclass call forwards to the two-argument overload, so the chip is also fully
        // rebound after the selection update.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) = with(holder) {
        val o = getItem(position)
        bind(o)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder = ChipViewHolder(
        chip = SubCategoryChip(parent.context).apply { isCheckable = false },
        clickListener = onChipClickListener,
    )

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<CatalogSubcategoryAdapterModel>() {

            override fun areContentsTheSame(oldItem: CatalogSubcategoryAdapterModel, newItem: CatalogSubcategoryAdapterModel): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: CatalogSubcategoryAdapterModel, newItem: CatalogSubcategoryAdapterModel): Boolean {
                // Identity is the subcategory id. Items with equal ids but different fields count
                // as a change of content.
                return oldItem.id == newItem.id
            }

            override fun getChangePayload(oldItem: CatalogSubcategoryAdapterModel, newItem: CatalogSubcategoryAdapterModel): Any? {
                // Any change of selection yields payload 11. Other changes fall back to the
                // default, which gives no payload.
                if (oldItem.isSelected != newItem.isSelected) return 11
                return super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
