package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The hours of one day of the week: id is the day (Monday first), start and end are minutes from
 * midnight.
 */
data class WorkTimeEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("start") val start: Int?,
    @SerializedName("end") val end: Int?,
    @SerializedName("dayName") val dayName: String?,
)
