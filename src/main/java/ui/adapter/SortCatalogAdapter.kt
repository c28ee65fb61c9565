/*
 * Renders sort options as a radio list and reports the tapped option through onItemClick. The
 * caller sets the current choice with submitListWithSelection, which stores it before the list is
 * diffed. Each bind then checks the radio button whose model equals that choice. Labels come from
 * string resources chosen by sort type and, for price, also by direction. Click handlers are
 * attached once per holder and resolve the item when the tap happens.
 */
package ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioItemBinding
import app.domain.model.SortModel
import app.util.ui.inflateView
import ru.dvfx.upsushi.R

class SortCatalogAdapter(
    private val onItemClick: (SortModel) -> Unit,
) : ListAdapter<SortModel, SortCatalogAdapter.SortViewHolder>(
    object : DiffUtil.ItemCallback<SortModel>() {
        /**
         * Rows are matched by direction alone. Two options of different type with the same
         * direction therefore count as the same row and are told apart only by the content check.
         */
        override fun areItemsTheSame(oldItem: SortModel, newItem: SortModel) =
            oldItem.direction == newItem.direction
        override fun areContentsTheSame(oldItem: SortModel, newItem: SortModel) = oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        return SortViewHolder(parent.inflateView(R.layout.item_sort_catalog), onItemClick)
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Compared with equals in bind, so it need not be the same instance as a list entry. While it
    // is null, no row is checked.
    private var selectedSort: SortModel? = null

    /**
     * Устанавливает список и запоминает выбранный элемент.
     */
    fun submitListWithSelection(list: List<SortModel>, sortModel: SortModel) {
        selectedSort = sortModel
        submitList(list)
    }

    inner class SortViewHolder(
        private val view: View,
        private val onItemClick: (SortModel) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        private val binding = RadioItemBinding.bind(view)

        init {
            // The row and its radio button both report the item at the holder's adapter position
            // at click time, not the item that was bound earlier; a row with no position reports
            // nothing.
            val onClick = View.OnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClick(getItem(bindingAdapterPosition))
            }
            binding.root.setOnClickListener(onClick)
            binding.radioButton.setOnClickListener(onClick)
        }

        fun bind(item: SortModel) {
            val itemIsSelected = item == selectedSort

            binding.radioButton.isChecked = itemIsSelected
            // TOP and RATING ignore direction, and any other type gets an empty label.
            binding.radioButton.text = when (item.type) {
                SortModel.SortType.PRICE -> when (item.direction) {
                    SortModel.SortDirection.ASK -> binding.root.context.getString(R.string.sort_dialog_price_asc_new)
                    SortModel.SortDirection.DESC -> binding.root.context.getString(R.string.sort_dialog_price_desc_new)
                }

                SortModel.SortType.TOP -> binding.root.context.getString(R.string.sort_dialog_top_new)
                SortModel.SortType.RATING -> binding.root.context.getString(R.string.sort_dialog_top_scores_new)
                else -> ""
            }
        }
    }
}
