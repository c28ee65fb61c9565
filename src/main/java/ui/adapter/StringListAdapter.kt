/*
 * Shows a list of plain strings where each row displays the text, with one action for tapping the
 * row and another for its remove button. Both callbacks receive the row's string itself, and no
 * position or id is passed.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DishHistoryItemBinding

class StringListAdapter(
    private val removeItem: (String)->Unit,
    private val onItemClick:  (String)->Unit
) :
    ListAdapter<String, StringListAdapter.StringViewHolder>(object : DiffUtil.ItemCallback<String>() {
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val binding = DishHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StringViewHolder(binding,removeItem,onItemClick)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class StringViewHolder(
        private val binding: DishHistoryItemBinding,
        private val removeItem: (String)->Unit,
        private val onItemClick:  (String)->Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are reattached on every bind so a recycled row always reports its current
         * string.
         */
        fun bind(item: String) {
            binding.title.text = item
            binding.removeItem.setOnClickListener {
                removeItem(item)
            }
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
