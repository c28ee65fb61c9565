/*
 * Gson fills each property from the JSON key named in its @SerializedName, with levels as nested
 * Level objects.
 */
package dto

import com.google.gson.annotations.SerializedName

/**
 * `info/bonusProgram`.
 */
data class BonusProgramResponse(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("bonus") val bonus: Int?,
    @SerializedName("levels") val levels: List<Level>,
) {
    /**
     * One tier of the program; upperBound is the only property here with a default.
     */
    data class Level(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("points") val points: Float?,
        @SerializedName("level") val level: Int,
        @SerializedName("upper_bound") val upperBound: Float? = null,
    )
}
