/*
 * Lists saved addresses and reports the tapped address to onClick. The holder is an inner class so
 * its click handler can read the adapter's current list through getItem. updateItem rebinds a
 * single row without submitting a new list.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressItemBinding
import app.domain.model.Address
import ru.dvfx.upsushi.R

class AddressAdapter(private val onClick: (Address) -> Unit): ListAdapter<Address, AddressAdapter.AddressViewHolder>(object : DiffUtil.ItemCallback<Address>() {
    override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Uses Address equals, so an edited street or apartment rebinds the row only if equals
     * compares those fields.
     */
    override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean {
        return oldItem == newItem
    }

}) {
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rebinds one row, e.g. to bring back a row that was swiped away.
     */
    fun updateItem(index: Int) = notifyItemChanged(index)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    // Inner so that onItemClick can call the adapter's getItem.
    inner class AddressViewHolder(private val binding: AddressItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            val position = bindingAdapterPosition
            // Skips taps that arrive while the row has no adapter position, such as during
            // removal.
            if (position != RecyclerView.NO_POSITION) onClick(getItem(position))
        }

        fun bind(model: Address) {
            binding.street.text = model.street
            // For private houses, the apartment field shows a fixed label instead of the apartment
            // value.
            if (model.isPrivateHouse) {
                binding.apartment.setText(binding.root.context.getString(R.string.edit_addresses_private_house))
            } else {
                binding.apartment.text = model.apartment
            }
        }
    }
}
