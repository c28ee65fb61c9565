/*
 * Adapter for the horizontal list of item cards inside one category row, fed whole lists by
 * HorizontalViewHolder.bind. Rows are matched by key, and any content change yields
 * UPDATE_PAYLOAD_HORIZONTAL. The payload bind turns that into a plain rebind of the same holder.
 */
package app.cart.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.CatalogItemBinding
import app.catalog.model2.CatalogItemAdapterModel

class CatalogItemAdapter(
    private val action: (CatalogAdapter.Action) -> Unit,
) : ListAdapter<CatalogItemAdapterModel, CartItemViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * A non-empty payload lets RecyclerView's default animator reuse the existing holder instead
     * of cross-fading a new one, so this path rebinds in place. Anything else takes the full-bind
     * route.
     */
    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads.first() == UPDATE_PAYLOAD_HORIZONTAL) {
            val item: CatalogItemAdapterModel = getItem(position)
            holder.bind(item)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val binding: CatalogItemBinding = CatalogItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // parent.width is in pixels, so the 320 cut-off is a pixel width, not dp; a width of 320
        // or less gives the small card.
        val smallView = parent.width <= 320
        return CartItemViewHolder(binding, action, smallView)
    }

    companion object {
        // Change payload for an updated item.
        private const val UPDATE_PAYLOAD_HORIZONTAL = 245

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CatalogItemAdapterModel>() {
            override fun areContentsTheSame(oldItem: CatalogItemAdapterModel, newItem: CatalogItemAdapterModel): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: CatalogItemAdapterModel, newItem: CatalogItemAdapterModel): Boolean {
                return oldItem.key == newItem.key
            }

            // Every content change gets the same single payload, with no distinction between which
            // fields changed.
            override fun getChangePayload(oldItem: CatalogItemAdapterModel, newItem: CatalogItemAdapterModel): Any? {
                return if (oldItem != newItem) {
                    UPDATE_PAYLOAD_HORIZONTAL
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }
}
