/*
 * Formats nullable dates into strings by pattern and time zone name; a null date gives an empty
 * string. Each call funnels from formatTime through formatTime24h and formatPattern down to
 * formatWithPattern, which builds a fresh SimpleDateFormat each time.
 */
package app.support

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    fun formatWithPattern(pattern: String, date: Date?, timeZone: String): String {
        if (date == null) {
            return ""
        }
        val dfNew = SimpleDateFormat(pattern, Locale.getDefault())
        // TimeZone.getTimeZone falls back to GMT for an unknown ID, so a mistyped name formats in
        // GMT.
        dfNew.timeZone = TimeZone.getTimeZone(timeZone)
        return dfNew.format(date)
    }

    /**
     * Callers that omit timeZone get GMT+5 whatever the device zone, e.g. 06:00 UTC prints as
     * 11:00 with TIME_24H.
     */
    fun formatPattern(pattern: DatePattern, date: Date?, timeZone: String = "GMT+5"): String {
        return formatWithPattern(pattern.pattern, date, timeZone)
    }

    fun formatTime24h(date: Date?, timeZone: String = "GMT+5"): String {
        return formatPattern(DatePattern.TIME_24H, date, timeZone)
    }

    /** The same object, for callers that reach the formatter as DateFormatter.instance. */
    val instance: DateFormatter get() = this

    fun formatTime(date: Date?): String = formatTime24h(date)

    /**
     * Month and weekday names follow the default locale.
     */
    enum class DatePattern(val pattern: String) {
        TIME_24H("HH:mm"),
        DATE_DAY_MONTH_DOTTED("dd.MM"),
        DATE_SHORT_DAY_FULL_MONTH("d MMMM"),
        DATE_DAY_FULL_MONTH("dd MMMM"),
        DATE_DAY_SHORT_MONTH("dd MMM"),
        DATE_DAY_OF_WEEK_DAY_FULL_MONTH("EE dd MMMM"),
        DATE_BIRTHDAY("dd.MM.yyyy"),
        DATE_DAY_SHORT_MONTH_YEAR("dd MMM yyyy"),
        DATE_DAY_FULL_MONTH_YEAR("dd MMMM yyyy"),
        DATE_FULL_DATE_WITH_TIME("dd MMMM yyyy, HH:mm")
    }
}
