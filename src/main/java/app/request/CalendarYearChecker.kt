/*
 * Tells whether an epoch-millisecond timestamp falls in the current calendar year, reading both
 * years from one default-zone Calendar.
 */
package app.request

import java.util.Calendar
import java.util.Date

object CalendarYearChecker {

    fun isCurrentYear(time: Long): Boolean {

        val calendar = Calendar.getInstance()

        calendar.time = Date(time)

        val year = calendar.get(Calendar.YEAR)

        calendar.time = Date(System.currentTimeMillis())

        val currentYear = calendar.get(Calendar.YEAR)

        return year == currentYear
    }
}
