package request

import com.google.gson.annotations.SerializedName

/**
 * Body of user/setDefaultCardId and user/deleteCardToken.
 */
data class CardRequest(
    @SerializedName("card_id") val cardId: Int
)
