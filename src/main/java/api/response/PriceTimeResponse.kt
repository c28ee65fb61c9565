/*
 * Gson fills this price reply from the annotated JSON keys; errorCode stays private, so callers
 * read success, message, price, minutes and minimumAmount.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class PriceTimeResponse(
    @SerializedName("success") override val success: Boolean,
    @SerializedName("error_code") private val errorCode: String?,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("price") val price: Int?,
    @SerializedName("minutes") val minutes: Int?,
    @SerializedName("min_sum") val minimumAmount: Float?
) : BaseResponse
