package request

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/compensations: the ids of the compensations to apply.
 */
data class CompensationsRequest(
    @SerializedName("compensations") val compensations: List<Int>
)
