package model

import com.google.gson.annotations.SerializedName

/**
 * An info page (`info/page/{id}`): rules, privacy policy, public offer. content is HTML.
 */
data class InfoPage(
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String,
)
