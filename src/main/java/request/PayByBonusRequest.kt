package request

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/paidByBonus; either field may be null.
 */
data class PayByBonusRequest(
    @SerializedName("bonuses") val bonuses: Int?,
    @SerializedName("paid_all_bonus") val paidAllBonus: Boolean?
)
