package app.mapper3

import settings.BonusSettings
import delivery.DeliveryBadge
import delivery.DeliveryDetails
import delivery.DeliveryPrice
import dto.DeliveryResponse

class DeliveryMapper {

    /**
     * Only the value 1 counts as set. Null, 0 and any other number give false.
     */
    private fun isFlagSet(origin: Int?): Boolean = origin != null && origin == 1

    /**
     * A null price block stays null.
     */
    fun mapPrice(entity: DeliveryResponse.Price?): DeliveryPrice? {
        return entity?.let {
            DeliveryPrice(
                min = it.min,
                max = it.max,
                step = it.step,
                default = it.default
            )
        }
    }

    /**
     * A missing enabled means true, while a missing active means false. A missing percent becomes
     * 0, and limit stays nullable.
     */
    fun mapDiscount(entity: DeliveryResponse.Discount?): BonusSettings? {
        return entity?.let {
            BonusSettings(
                enabled = it.enabled ?: true,
                percent = it.percent ?: 0,
                limit = it.limit,
                active = it.active ?: false
            )
        }
    }

    /**
     * A null badge stays null, so no badge is shown.
     */
    fun mapBadge(entity: DeliveryResponse.Badge?): DeliveryBadge? {
        return entity?.let {
            DeliveryBadge(text = it.text)
        }
    }

    /**
     * The integer flag from the response is reduced to a Boolean here.
     */
    fun mapDetails(entity: DeliveryResponse): DeliveryDetails {
        val flag = isFlagSet(entity.flag)
        return DeliveryDetails(
            name = entity.name,
            code = entity.code,
            value = entity.value,
            price = this.mapPrice(entity.price),
            discount = this.mapDiscount(entity.discount),
            badge = this.mapBadge(entity.badge),
            description = entity.description,
            flag = flag
        )
    }

    companion object
}
