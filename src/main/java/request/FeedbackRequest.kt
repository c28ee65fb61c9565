package request

import com.google.gson.annotations.SerializedName

/**
 * Body of info/feedback; ids are the ids of the files uploaded with info/feedbackUpload.
 */
data class FeedbackRequest(
    @SerializedName("rating") val rating: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("text") val text: String,
    @SerializedName("ids") val ids: IntArray
)
