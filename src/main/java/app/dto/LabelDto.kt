/*
 * A label as Gson reads it, carrying only its name.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LabelDto(
    @SerializedName("name") val name: String,
)
