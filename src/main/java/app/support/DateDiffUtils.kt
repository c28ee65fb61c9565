/*
 * Date helpers that treat a null date as no difference or as not today.
 */
package app.support

import android.text.format.DateUtils
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateDiffUtils {

    fun minutesBetween(date1: Date?, date2: Date?): Long {
        if (date1 == null || date2 == null) {
            return 0
        }
        // Positive when date1 is later. toMinutes truncates, so 119999 ms gives 1, and a date1
        // before date2 yields 0 instead of a negative count.
        val diff = date1.time - date2.time
        val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        return if (diffInMinutes > 0) diffInMinutes else 0
    }

    fun isToday(date: Date?): Boolean {
        if (date == null) {
            return false
        }
        val defaultTimeZone = TimeZone.getDefault()
        val time = date.time
        // Default zone is saved first and put back right after isToday, so the reset only covers
        // that one call.
        TimeZone.setDefault(null)
        val isToday = DateUtils.isToday(time)
        TimeZone.setDefault(defaultTimeZone)
        return isToday
    }
}
