/*
 * Converts domain promo data into catalog promo objects. Each event nests the gift and reward
 * conversions, and mapProduct is reused for both the gift choices and the reward's discounted
 * dishes. Every method is stateless, so one instance can be shared.
 */
package app.mapper

import app.catalog3.PromoEvent
import app.catalog3.PromoEvent.CartItem
import app.catalog3.PromoEvent.GiftDto
import app.catalog3.PromoEvent.RewardDto
import app.catalog3.PromoStatus
import app.domain.model.Gift
import app.domain.model.PromoEvent as PromoEventDomain
import app.domain.model.Reward

class PromoMapper {

    // ---------- Gift ----------
    fun mapGift(gift: Gift?): GiftDto? {
        // A missing gift yields no gift object rather than one with an empty item list.
        if (gift == null) return null
        return GiftDto(
            id = gift.id,
            items = gift.choices.map { mapProduct(it) }
        )
    }

    fun mapProduct(product: Gift.ChoiceModel): CartItem =
        CartItem(
            id = product.id,
            title = product.title,
            price = product.price,
            quantity = product.quantity,
            imageUrl = product.imageUrl,
            description = product.description
        )

    // ---------- Reward ----------
    fun mapReward(reward: Reward?): RewardDto? {
        if (reward == null) return null
        return RewardDto(
            type = reward.visualType,
            text = reward.description,
            items = reward.discountDish.map { mapProduct(it) }
        )
    }

    // ---------- Status ----------
    fun mapStatus(status: String): PromoStatus = when (status) {
        "active" -> PromoStatus.Active
        "inactive" -> PromoStatus.Inactive
        else -> PromoStatus.Error
    }

    // ---------- PromoEvent ----------
    fun mapPromoEvents(promoEvents: List<PromoEventDomain>): List<PromoEvent> {
        // Keeps the order and size of the input. Null title, promocode and description become
        // empty strings, and the used, usable and scheduled flags are set to true for every event
        // whatever the domain holds.
        return promoEvents.map { domain ->
            PromoEvent(
                id = domain.id,
                title = domain.title ?: "",
                promocode = domain.promocode ?: "",
                isStackable = domain.isStackable,
                isUsed = true,
                canUse = true,
                description = domain.description ?: "",
                isScheduled = true,
                status = mapStatus(domain.status),
                reward = mapReward(domain.reward),
                gift = mapGift(domain.gifts),
                error = domain.error
            )
        }
    }
}
