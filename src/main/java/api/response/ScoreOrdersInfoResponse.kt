/*
 * Reads the JSON success flag as whether an order can be scored.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class ScoreOrdersInfoResponse(
    @SerializedName("success") val canScoreOrder: Boolean,
    @SerializedName("data") val ordersInfo: ScoreOrder?
)
