/*
 * Renders gift entries as read-only counter rows in a delegate-based list. Each GiftItem position
 * gets a list_item_gift_2 row, whose holder shows the title, a rounded image and the quantity. The
 * holder hides both counter buttons and chooses the background and bottom padding by whether the
 * gift is the last one.
 */
package ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.binding.GiftCounterBinding
import app.catalog3.GiftItem
import app.support.AppUtils
import app.util.ui.inflateView
import app.util.ui.setGone
import ru.dvfx.upsushi.R

class GiftAdapter(private val listener: PromoEventAdapter.PromoEventListener) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GiftViewHolder(parent.inflateView(R.layout.list_item_gift_2))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is GiftItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val model: GiftItem = items[position] as GiftItem
        val itemHolder = holder as GiftViewHolder

        itemHolder.bind(model, listener)
    }

    class GiftViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = GiftCounterBinding.bind(containerView)

        fun bind(model: GiftItem, listener: PromoEventAdapter.PromoEventListener?) {
            binding.giftTitle.text = model.title
            AppUtils.loadRoundedImage(binding.giftImage, model.imageUrl)
            val quantity = model.quantity.toString()
            binding.productCount.text = quantity

            // Both counter buttons are hidden, so the quantity cannot be changed from this row.
            setGone(binding.buttonDec)
            setGone(binding.buttonInc)

            // The last gift gets the closing background and 20 dp of bottom padding, and every
            // other gift gets 8 dp. At density 2.75 that is 55 px versus 22 px. Both branches set
            // both values, so recycled rows are reset.
            if (model.isLast) {
                binding.root.setBackgroundResource(R.drawable.gift_background_last)
                binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, (scale * 20).toInt())
            } else {
                binding.root.setBackgroundResource(R.drawable.gift_background_middle)
                binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, (scale * 8).toInt())
            }
        }

        // Screen density, used to convert the bottom padding to pixels
        private val scale by lazy { Resources.getSystem().displayMetrics.density }
    }
}
