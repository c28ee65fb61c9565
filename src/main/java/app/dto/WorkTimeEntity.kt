package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The hours of one day of the week: id is the day (Monday first), start and end are times such
 * as "10:00".
 */
data class WorkTimeEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("start") val start: String?,
    @SerializedName("end") val end: String?,
    @SerializedName("dayName") val dayName: String?,
)
