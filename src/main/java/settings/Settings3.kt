package settings

import app.domain.settings.Localization

/**
 * The app settings from `info/settings`: whether this version must be updated, how the catalog
 * is laid out, the referral programme, bonuses, pushes, the colour theme and the local settings.
 */
data class Settings3(
    val isUpdateRequired: Boolean,
    val isHorizontalCatalog: Boolean,
    val isReferralEmpty: Boolean,
    val isReferralEnabled: Boolean,
    val bonusSettings: BonusSettings,
    val pushNotifications: Int?,
    val appTheme: ColorPalette?,
    val localization: Localization,
) {
    fun isAppOld(): Boolean = isUpdateRequired
}
