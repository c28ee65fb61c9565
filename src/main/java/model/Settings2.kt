package model

import com.google.gson.annotations.SerializedName
import dto.DeliveryResponse
import settings.ColorPalette

/**
 * `info/settings` as the server sends it. Missing flags read as false.
 */
data class Settings2(
    @SerializedName("update_required") val isUpdateRequired: Boolean?,
    @SerializedName("horizontal_catalog") val isHorizontalCatalog: Boolean?,
    @SerializedName("referral_empty") val isReferralEmpty: Boolean?,
    @SerializedName("referral_enabled") val isReferralEnabled: Boolean?,
    @SerializedName("bonus_settings") val bonusSettings: DeliveryResponse.Discount?,
    @SerializedName("banknotes") val banknotes: List<Int>?,
    @SerializedName("push_notifications") val pushNotifications: Int?,
    @SerializedName("app_theme") val appTheme: ColorPalette?,
    @SerializedName("deliveries") val deliveries: List<DeliveryResponse>?,
)
