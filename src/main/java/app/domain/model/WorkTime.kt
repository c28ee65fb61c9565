package app.domain.model

import java.io.Serializable

/**
 * The hours of one day: id is the day of the week (Monday first), the times are minutes from
 * midnight and may be missing on a day off.
 */
data class WorkTime(
    val id: Int,
    val endTime: Int?,
    val startTime: Int?,
    val dayName: String?,
) : Serializable {
    val day: Int get() = id
}
