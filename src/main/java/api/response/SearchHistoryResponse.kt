package api.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of menu/popularSearchRequests: suggested searches and the user's own recent queries.
 */
data class SearchHistoryResponse(
    @SerializedName("suggestions") val suggestions: List<String>,
    @SerializedName("queries") val queries: List<String>?
)
