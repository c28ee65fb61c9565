/*
 * Shows a list of past orders, each as a card with date, price, status, order number with bonuses,
 * a row of product thumbnails and rating and repeat controls. The adapter computes one thumbnail
 * width from the screen width and hands it to every view holder it creates. Each holder's bind
 * fills the text fields, rebuilds the thumbnail row, attaches listeners and sets rating
 * visibility. All user actions go out through one callback as OrderClickEvent values. markFinished
 * gives a lighter update path that only hides the active rating bar, without a full rebind.
 */
package ui.adapter

import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderHistoryItemBinding
import app.domain.model.Order
import app.support.DateFormatter
import app.support.PriceFormatter
import app.util.ui.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import ru.dvfx.upsushi.R

/**
 * screenWidth is combined with a fixed 64 and the result is passed through dpToPx, so it is
 * handled in the same units as dp values. onItemClick receives every click and rating event from
 * all rows.
 */
class OrderHistoryAdapter(
    private val screenWidth: Int,
    private val onItemClick: (OrderClickEvent)->Unit
) : ListAdapter<Order, OrderHistoryAdapter.OrderViewHolder>(diffCallback) {
    companion object {
        /**
         * Rows count as the same item when their ids match. They count as unchanged only when the
         * whole Order is equal, so any changed field triggers a rebind.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Order>() {
            override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
                return oldItem.id == newItem.id
            }

        }

        /**
         * Computed once when the class is loaded and shared by all holders; only photo thumbnails
         * get this end margin.
         */
        private val itemSpacing = 8.dpToPx()
        private val cornerRadius = 16.dpToPx().toFloat()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = OrderHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Splits the width left after a 64 margin into five slots, one per thumbnail position. For
        // example, 360 gives (360 − 64) / 5 = 59.2, which rounds to 59 before the dp conversion.
        val itemWidth = (
                (screenWidth - 64f) / 5
                ).roundToInt().dpToPx()

        return OrderViewHolder(binding, itemWidth, onItemClick)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = getItem(position)
        holder.bind(order)
    }

    /**
     * Only the last payload is examined. A non-empty payload list that does not end with
     * "finished" leaves the row untouched rather than rebinding it.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int, payloads: MutableList<Any>) {

        // The "finished" payload from markFinished only hides the rating bar instead of rebinding the item
        when{
            payloads.isNotEmpty() -> {
                val last = payloads.last()
                if(last == "finished"){
                    holder.setRatingVisible(false)
                }
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The argument is an adapter position, and the change is sent as a payload so the row is not
     * fully rebound.
     */
    fun markFinished(orderIndexInList: Int) {
        notifyItemChanged(orderIndexInList, "finished")
    }

    class OrderViewHolder(
        private val binding: OrderHistoryItemBinding,
        private val itemWidth: Int,
        private val onItemClick: (OrderClickEvent)->Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The index is the position within containerOrderItems; bindProducts clears the container
         * first, so indices line up with product order.
         */
        private fun addPhoto(photoUrl: String, index: Int) {
            val photoView = createPhotoView(photoUrl)
            binding.containerOrderItems.addView(photoView, index)
        }
        private fun addPhotoOrHiddenCount(photoUrl: String, index: Int, hiddenItemsCount: Int) {

            // Slot 4 is the fifth and last slot. Here it holds the "+N" tile instead of a photo,
            // and that tile has no end margin.
            if(index == 4){
                val photoView = createHiddenCountView(hiddenItemsCount)
                binding.containerOrderItems.addView(photoView, index)
            } else {
                addPhoto(photoUrl, index)
            }
        }


        /**
         * Null dates count as the epoch (0 ms), and toMinutes truncates. So 90 seconds gives 1,
         * and a delivery date earlier than the creation date gives a negative number.
         */
        private fun Date?.minutesBetween(other: Date?): Long {
            return TimeUnit.MILLISECONDS.toMinutes(
                (this?.time ?: 0L) - (other?.time ?: 0L)
            )
        }
        private fun createHiddenCountView(hiddenItemsCount: Int): TextView {
            val view = TextView(binding.root.context).apply {
                layoutParams = LinearLayout.LayoutParams(itemWidth, itemWidth)

                text = "+%d".format(hiddenItemsCount)
                gravity = Gravity.CENTER
                textSize = 18f
                includeFontPadding = false

                background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.background_mono_200_50_rounded_16
                )
            }

            return view
        }
        private fun createPhotoView(photoUrl: String): ShapeableImageView {
            val itemImage = ShapeableImageView(binding.root.context).apply {
                layoutParams = LinearLayout.LayoutParams(itemWidth, itemWidth).apply {
                    marginEnd = itemSpacing
                }
                // Rounds all four corners with the shared cornerRadius.
                shapeAppearanceModel = ShapeAppearanceModel().toBuilder().setAllCorners(0, cornerRadius).build()
            }

            // The same placeholder drawable shows while loading and on failure, so a broken URL
            // still fills the slot.
            Glide.with(binding.root.context)
                .load(photoUrl)
                .transform(CenterCrop())
                .placeholder(R.drawable.placeholder_rectangle)
                .error(R.drawable.placeholder_rectangle)
                .into(itemImage)

            return itemImage
        }

        private fun buildOrderInfo(orderCode: String, bonusesGained: Float?): String = with(binding.root.context) {
            buildString {
                val orderInfo = getString(R.string.order_number_format, orderCode)
                append(orderInfo)

                // Bonuses appear only when non-null and above zero. The plural form is chosen by
                // the rounded value: 12.6 yields 13 for both the quantity and the number shown.
                bonusesGained
                    ?.takeIf { it > 0f }
                    ?.let { bonuses ->
                        val bonusText = resources.getQuantityString(
                            R.plurals.bonuses,
                            bonuses.roundToInt(),
                            bonuses.roundToInt()
                        )

                        append(" | ")
                        append("+ $bonusText")
                    }
            }
        }

        /**
         * Non-canceled orders show totalAmountClean, and canceled ones show totalAmount, which is
         * then struck through by bindOrder.
         */
        private fun formatTotal(isCanceled:Boolean, totalAmount: Float, totalAmountClean:Float): String {
            val amount = when {
                !isCanceled -> totalAmountClean
                else -> totalAmount
            }

            return PriceFormatter.formatFloatWithCurrency(amount)
        }

        private fun buildStatusText(order: Order): String = with(binding.root.context) {

            val deliveryTime = order.deliveryDate
                .minutesBetween(order.creationDate)

            // The timed text needs all three conditions: delivery type "delivery", not canceled,
            // and 1 to 59 minutes. A delivery that took 0 or 75 minutes falls through to the
            // self-complete text.
            when {
                order.deliveryType == "delivery"
                        && !order.isCanceled
                        && deliveryTime in 1..59
                    -> {
                    getString(
                        R.string.order_history_status_delivery_complete_withTime,
                        deliveryTime
                    )
                }
                order.isCanceled -> getString(R.string.order_status_cancel_2)
                else -> getString(R.string.order_history_status_self_complete)
            }
        }


        private fun bindRating(ratingScore: Int?): Float {

            // The rated bar shows only when a score exists; a missing score returns 0f so the bar
            // never keeps an old value.
            binding.ratingOrderRated .isVisible = !(ratingScore == null)

            return ratingScore?.toFloat() ?: 0f
        }

        private fun bindOrder(order: Order) {

            binding.tvOrderDate.text = DateFormatter.formatPattern(
                DateFormatter.DatePattern.DATE_DAY_SHORT_MONTH_YEAR,
                order.deliveryDate
            )

            binding.tvOrderPrice.text = formatTotal(
                isCanceled =  order.isCanceled,
                totalAmount = order.totalAmount,
                totalAmountClean = order.totalAmountClean,
            )

            // Both branches are needed because holders are recycled: without clearing the flag, a
            // canceled row's strike-through would remain on a later non-canceled order.
            if(order.isCanceled){
                binding.tvOrderPrice.paintFlags = binding.tvOrderPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvOrderPrice.paintFlags = binding.tvOrderPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            binding.ratingOrderRated.rating = bindRating(order.promo?.rating)

            binding.tagOrderStatus.text = buildStatusText(order)

            binding.tvOrderNumberAndBonuses.text = buildOrderInfo(order.orderCode, order.bonusesGained)
        }

        private fun bindListeners(order: Order) = with(binding){
            root.setOnClickListener {
                onItemClick.invoke(OrderClickEvent.OnItemClick(order.id))
            }

            // The active rating listener is attached only for scorable orders. The fromUser check
            // stops programmatic rating changes from firing OnRatingClick.
            if(order.canScore){
                ratingOrderActive.setOnRatingBarChangeListener { _, rating, fromUser ->
                    if(fromUser){
                        onItemClick.invoke(
                            OrderClickEvent.OnRatingClick(rating, orderId = order.id)
                        )
                    }
                }
            }

            buttonRepeatOrder.setOnClickListener {
                onItemClick.invoke(OrderClickEvent.OnRepeatClick(order.id))
            }
        }

        // Shows at most five slots; with more than five products the fifth slot holds the count of the rest
        private fun bindProducts(products: List<Order.OrderProduct>) {

            binding.containerOrderItems.removeAllViews()

            // With more than five products the loop stops at slot 4, so products from index 4
            // onward are folded into the count. For example, 7 products show 4 photos and "+3".
            // With exactly 5 products all five are photos and this value goes unused.
            val hiddenItemsCount = products.size - 4

            for ((index, orderProduct) in products.withIndex()) {

                when {
                    products.size > 5 -> {
                        addPhotoOrHiddenCount(orderProduct.photoUrl, index, hiddenItemsCount)
                    }

                    else -> addPhoto(orderProduct.photoUrl, index)

                }



                // Caps the row at five views whichever branch ran.
                if (index == 4) break
            }
        }
        fun bind(order: Order) {

            bindOrder(order)

            // Products whose isHidden is null count as visible; only an explicit true removes them
            // before counting slots.
            val products = order.products.filter { it.isHidden != true }
            bindProducts(products)

            bindListeners(order)

            // Runs last so the rating bar's visibility matches canScore even when a recycled
            // holder previously had it hidden by the "finished" payload.
            setRatingVisible(order.canScore)
        }

        fun setRatingVisible(canScore: Boolean) {
            binding.ratingOrderActive.isVisible = canScore
        }
    }
    sealed class OrderClickEvent{
        data class OnItemClick(val orderId:Int) : OrderClickEvent()
        data class OnRatingClick(val ratingValue:Float, val orderId:Int) : OrderClickEvent()
        data class OnRepeatClick(val orderId:Int) : OrderClickEvent()
    }
}
