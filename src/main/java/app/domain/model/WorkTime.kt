package app.domain.model

import java.io.Serializable

/**
 * The hours of one day: id is the day of the week (Monday first), the times ("10:00") may be
 * missing on a day off.
 */
data class WorkTime(
    val id: Int,
    val endTime: String?,
    val startTime: String?,
    val dayName: String?,
) : Serializable {
    val day: Int get() = id
}
