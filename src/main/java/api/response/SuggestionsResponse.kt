package api.response

import app.dto.Address
import com.google.gson.annotations.SerializedName

/**
 * Reply of geo/suggest: the addresses matching the typed words.
 */
data class SuggestionsResponse(
    @SerializedName("result") val result: List<Address>
)
