/*
 * Shows DeliveryAddress rows through ListAdapter, which diffs each submitted list with the
 * callback below and rebinds only the rows that changed. onCreateViewHolder inflates a row, each
 * holder sets its click listener once, and bind fills the title, subtitle and distance. A tap
 * looks the item up again by the row's current position.
 */
package addresslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemSearchAddressBinding
import app.catalog3.DeliveryAddress
import ru.dvfx.upsushi.R

/**
 * Lists found delivery addresses and pickup points; a tap hands the tapped DeliveryAddress to
 * onClick. The distance is shown only when the presenter has measured it (range is not negative).
 */
class AddressAdapter(private val onClick: (DeliveryAddress) -> Unit) :
    ListAdapter<DeliveryAddress, AddressAdapter.AddressViewHolder>(object : DiffUtil.ItemCallback<DeliveryAddress>() {
        override fun areItemsTheSame(oldItem: DeliveryAddress, newItem: DeliveryAddress): Boolean {
            // Rows count as the same item only when the id, department and both coordinates all
            // match, so a moved pin is replaced rather than updated in place.
            return oldItem.addressId == newItem.addressId && oldItem.departmentId == newItem.departmentId &&
                oldItem.lat == newItem.lat && oldItem.lng == newItem.lng
        }

        override fun areContentsTheSame(oldItem: DeliveryAddress, newItem: DeliveryAddress): Boolean {
            // A different range on its own is enough to rebind the row, whatever equals covers.
            return oldItem == newItem && oldItem.range == newItem.range
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ListItemSearchAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AddressViewHolder(private val binding: ListItemSearchAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            // While the row is being removed or its position is pending, bindingAdapterPosition is
            // NO_POSITION, and the tap is then dropped.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(getItem(position))
        }

        fun bind(model: DeliveryAddress) {
            binding.addressTitle.text = model.addressTitle
            binding.addressSubtitle.text = model.addressSubtitle
            binding.addressSubtitle.isVisible = model.addressSubtitle.isNotEmpty()
            // The text below is set only for measured ranges, so a hidden view may still hold text
            // from an earlier item.
            binding.addressDistance.isVisible = model.range >= 0
            if (model.range >= 0) {
                val context = binding.root.context
                // Below 1000 the range is shown in metres as it is, e.g. 850. From 1000 up it is
                // divided by 1000.0, so 2500 becomes 2.5 in the km string.
                binding.addressDistance.text = if (model.range < 1000) {
                    context.getString(R.string.search_address_distance_m, model.range)
                } else {
                    context.getString(R.string.search_address_distance_km, model.range / 1000.0)
                }
            }
        }
    }
}
