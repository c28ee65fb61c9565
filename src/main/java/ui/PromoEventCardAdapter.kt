/*
 * Displays promo events as horizontal-width cards through ListAdapter. When a new list is
 * submitted, it is diffed by id for identity and by equals for content. Each card's width is set
 * from displayWidth minus 24 dp when the row is created. Binding passes the event to the
 * PromoEventCard view together with a listener that routes the card's dialog and activate actions
 * to the two constructor callbacks.
 */
package ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromoEventCardBinding
import app.catalog3.PromoEvent
import app.util.ui.dpToPx
import app.util.ui.inflateView
import ru.dvfx.upsushi.R
import ru.obterel.android.view.component.PromoEventCard

class PromoEventCardAdapter(
    private val onOpenDialogClick: (PromoEvent) -> Unit,
    private val onActivatePromoEvent: (PromoEvent) -> Unit,
    private val displayWidth: Int
) : ListAdapter<PromoEvent, PromoEventCardAdapter.PromoEventCardViewHolder>(object : DiffUtil.ItemCallback<PromoEvent>() {
    /**
     * Uses equals, so any field difference that equals detects triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: PromoEvent, newItem: PromoEvent): Boolean {
        return oldItem == newItem
    }

    /**
     * The same id marks the same event, so a changed event is updated in place rather than removed
     * and reinserted.
     */
    override fun areItemsTheSame(oldItem: PromoEvent, newItem: PromoEvent): Boolean {
        return oldItem.id == newItem.id
    }
}) {
    override fun onBindViewHolder(holder: PromoEventCardViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PromoEventCardAdapter.PromoEventCardViewHolder {
        val view = parent.inflateView(R.layout.list_item_promo_event_card)
        val params = view.layoutParams
        // Subtracts the 24 dp margin, converted by dpToPx, from the display width. If that gives
        // 72 px, a 1080 px display yields 1008 px cards.
        params.width = displayWidth - 24.dpToPx()
        view.layoutParams = params
        return PromoEventCardViewHolder(view)
    }

    inner class PromoEventCardViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = PromoEventCardBinding.bind(containerView)
        fun bind(model: PromoEvent) {
            binding.promoEventCard.setModel(model)
            // A new listener is created on each bind and captures the current model, so both
            // callbacks receive the event the card is showing now.
            binding.promoEventCard.setOnSelectGiftClickListener(object : PromoEventCard.OnSelectGiftClickListener {
                override fun onOpenDialog() {
                    onOpenDialogClick(model)
                }

                override fun onActivate() {
                    onActivatePromoEvent(model)
                }

            })
        }
    }
}
