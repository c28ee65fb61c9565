package request

import com.google.gson.annotations.SerializedName

/**
 * Body of menu/removeSearchRequest: the search query to forget.
 */
data class HistoryRemoveRequest(
    @SerializedName("query") val query: String
)
