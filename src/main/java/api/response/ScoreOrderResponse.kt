/*
 * Order reply that has its own success flag and error message instead of implementing
 * BaseResponse.
 */
package api.response

import com.google.gson.annotations.SerializedName
import dto.Order

data class ScoreOrderResponse(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("error_message") val errorMessage: String?,
    @SerializedName("order") val order: Order?
)
