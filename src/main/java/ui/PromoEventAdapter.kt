/*
 * Shows promo events in a delegate-based list. Positions holding a PromoEvent get a row with the
 * title and a description line.
 */
package ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.binding.ItemPromoEventBinding
import app.catalog3.PromoEvent
import app.util.ui.inflateView
import ru.dvfx.upsushi.R

class PromoEventAdapter() : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PromoEventViewHolder(parent.inflateView(R.layout.list_item_promo_event_cart))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PromoEvent
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val model: PromoEvent = items[position] as PromoEvent
        val itemHolder = holder as PromoEventViewHolder

        itemHolder.bind(model)
    }

    class PromoEventViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = ItemPromoEventBinding.bind(containerView)

        fun bind(item: PromoEvent) {
            binding.promoeventName.text = item.title
            // TextUtils.isEmpty is true for both null and "", so either hides the description.
            // Visibility is set on every bind, so a recycled row never keeps the previous state.
            binding.promoeventDesc.visibility = if (TextUtils.isEmpty(item.description)) View.GONE else View.VISIBLE
            binding.promoeventDesc.text = item.description
        }
    }

    /**
     * Declares no methods. GiftAdapter takes it as its listener type.
     */
    interface PromoEventListener
}
