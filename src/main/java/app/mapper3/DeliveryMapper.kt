/*
 * Converts delivery and settings responses into domain objects. mapDetails is the main path: it
 * turns the raw flag into a Boolean and passes the nested price, discount and badge to the
 * single-object mappers. Each of those mappers keeps a null input as null. map reuses mapDiscount
 * for the bonus settings, so both share the same field defaults.
 */
package app.mapper3

import settings.BonusSettings
import delivery.DeliveryBadge
import delivery.DeliveryDetails
import delivery.DeliveryPrice
import dto.DeliveryResponse
import app.domain.settings.Localization
import model.Settings2
import settings.Settings3

class DeliveryMapper {

    /**
     * Only the value 1 counts as set; null, 0, 2 or any other number reads as false.
     */
    private fun isFlagSet(origin: Int?): Boolean = origin != null && origin == 1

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
     * Fields missing inside a present discount default to enabled, 0 percent and inactive, and
     * limit is passed through as is. So a discount with no enabled field reads as enabled, while
     * map puts in a disabled BonusSettings only when the whole object is missing.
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

    fun mapBadge(entity: DeliveryResponse.Badge?): DeliveryBadge? {
        return entity?.let {
            DeliveryBadge(text = it.text)
        }
    }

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

    /**
     * The app settings from info/settings. Missing flags read as false, missing bonus settings as
     * a bonus program that is off, and missing banknotes as none.
     */
    fun map(entity: Settings2): Settings3 =
        Settings3(
            isUpdateRequired = entity.isUpdateRequired == true,
            isHorizontalCatalog = entity.isHorizontalCatalog == true,
            isReferralEmpty = entity.isReferralEmpty == true,
            isReferralEnabled = entity.isReferralEnabled == true,
            bonusSettings = mapDiscount(entity.bonusSettings) ?: BonusSettings(false, 0, null, false),
            pushNotifications = entity.pushNotifications,
            appTheme = entity.appTheme,
            localization = Localization(entity.banknotes.orEmpty())
        )

    companion object
}
