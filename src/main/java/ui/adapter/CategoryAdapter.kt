/*
 * Shows category titles as tags with one selected position, starting at the first. A tap marks its
 * position selected, which rebinds the old and new rows with Boolean payloads. It then passes that
 * category's id to categoryClick.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TagCategoryItemBinding
import app.catalog.model2.CatalogCategoryAdapterModel

class CategoryAdapter(
    val categoryClick: (Int) -> Unit
) : ListAdapter<CatalogCategoryAdapterModel, CategoryAdapter.CategoryViewHolder>(diffCallback) {

    companion object {
        private val diffCallback =
            object: DiffUtil.ItemCallback<CatalogCategoryAdapterModel>() {
                override fun areItemsTheSame(oldItem: CatalogCategoryAdapterModel, newItem: CatalogCategoryAdapterModel): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: CatalogCategoryAdapterModel, newItem: CatalogCategoryAdapterModel): Boolean =
                    oldItem.id == newItem.id

            }
    }

    /**
     * getSelectedCategoryId reads this position, so it throws on an empty list.
     */
    var selectedPosition = 0
        /**
         * Setting the current value does nothing; otherwise, moving from 0 to 3 calls
         * notifyItemChanged(0, false) then notifyItemChanged(3, true), so each row learns its own
         * new state.
         */
        private set(value) {
            if (field == value) {
                return
            }
            notifyItemChanged(field, false)
            field = value
            notifyItemChanged(field, true)
        }

    fun selectPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedCategoryId() = getItem(selectedPosition).id

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.updateSelected(position == selectedPosition)
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // A Boolean payload updates the selected state, and the full bind then runs anyway,
        // setting title and selection from selectedPosition.
        payloads.getOrNull(0)?.let { payload ->
            if (payloads.isNotEmpty() && payload is Boolean) {
                holder.updateSelected(payload)
            }
        }
        onBindViewHolder(holder, position)
    }

    /**
     * The position is selected before categoryClick runs, so the highlight moves even if the
     * callback ignores the id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
            CategoryViewHolder(
                TagCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickEvent = { position: Int ->
                    selectPosition(position)
                    categoryClick.invoke(getItem(position).id)
                }
            )

    class CategoryViewHolder(
        private val binding: TagCategoryItemBinding,
        private val onClickEvent: (Int) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at tap time, so a recycled holder reports its current row;
            // NO_POSITION, while updates are pending or after removal, is ignored.
            binding.root.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClickEvent(bindingAdapterPosition)
            }
        }

        fun bind(model: CatalogCategoryAdapterModel) {
            binding.root.text = model.title
        }

        fun updateSelected(isSelected: Boolean) {
            binding.root.isSelected = isSelected
        }
    }
}
