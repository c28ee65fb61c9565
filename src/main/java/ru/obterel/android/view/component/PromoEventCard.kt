package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.PromoEventItemBinding
import app.catalog3.PromoEvent
import app.catalog3.PromoStatus
import app.support.AppUtils
import app.util.ui.setGone
import ru.dvfx.upsushi.R

/**
 * Card of one promo event in the cart's promo list: title, description and the reward, laid out
 * by the reward type. A tap on the card, or on its gift buttons, asks for the event's dialog; the
 * text button activates an event that can be used but is not active yet.
 */
class PromoEventCard(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Reward types as the server sends them in PromoEvent.reward.type.
     */
    enum class CardType(val value: String) {
        DISCOUNT("discount"),
        GIFT("gift"),
        UNSELECTED_GIFT("unselected_gift"),
        DISH("dish")
    }

    interface OnSelectGiftClickListener {
        fun onOpenDialog()
        fun onActivate()
    }

    private val binding = PromoEventItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: OnSelectGiftClickListener? = null

    init {
        binding.textButton.setText(R.string.promo_event_card_activate)
        binding.unselectedGiftTypeView.setText(R.string.promo_event_card_choose_gift)
        binding.changePromoBtn.setText(R.string.promo_event_card_change)
        binding.subtract.setGone()
        binding.changePromoBtnGroupView.setGone()

        binding.root.setOnClickListener { listener?.onOpenDialog() }
        binding.unselectedGiftTypeView.setOnClickListener { listener?.onOpenDialog() }
        binding.changePromoBtn.setOnClickListener { listener?.onOpenDialog() }
        binding.textButton.setOnClickListener { listener?.onActivate() }
    }

    fun setOnSelectGiftClickListener(listener: OnSelectGiftClickListener?) {
        this.listener = listener
    }

    fun setModel(model: PromoEvent) {
        val type = model.reward?.type
        val rewardText = model.reward?.text

        binding.title.text = model.title
        binding.description.text = model.description
        binding.description.isVisible = model.description.isNotBlank()

        binding.discountTypeView.isVisible = type == CardType.DISCOUNT.value
        binding.discount.isVisible = type == CardType.DISCOUNT.value
        binding.discount.text = rewardText

        binding.giftTypeView.isVisible = type == CardType.GIFT.value
        binding.giftImage.isVisible = type == CardType.GIFT.value
        binding.changePromoBtn.isVisible =
            type == CardType.GIFT.value && (model.gift?.items?.size ?: 0) > 1
        binding.unselectedGiftTypeView.isVisible = type == CardType.UNSELECTED_GIFT.value

        binding.contentText.isVisible =
            type == CardType.DISH.value || type == CardType.GIFT.value
        binding.contentText.text = rewardText
        binding.imageCard.isVisible = type == CardType.DISH.value

        when (type) {
            CardType.GIFT.value ->
                AppUtils.loadImage(binding.giftImage, model.gift?.items?.firstOrNull()?.imageUrl)
            CardType.DISH.value ->
                AppUtils.loadImage(binding.imageCard, model.reward?.items?.firstOrNull()?.imageUrl)
        }

        // An active event is marked; an inactive one that can be used offers activation.
        val isActive = model.status == PromoStatus.Active
        binding.marker.setBackgroundColor(
            ContextCompat.getColor(context, if (isActive) R.color.color_green else R.color.mono_200)
        )
        binding.textButton.isVisible = !isActive && model.canUse
    }
}
