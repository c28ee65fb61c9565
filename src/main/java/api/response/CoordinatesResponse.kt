package api.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of geo/coordinates; latitude and longitude are null when the address was not found.
 */
data class CoordinatesResponse(
    @SerializedName("success") override val success: Boolean,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?
) : BaseResponse
