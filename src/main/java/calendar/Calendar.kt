package calendar

import java.util.Calendar

/**
 * Only DAY_OF_WEEK is read, so the calendar's first-day-of-week setting has no effect.
 */
fun Calendar.toMondayBasedDay(): Int {
    val dayOfWeek = get(Calendar.DAY_OF_WEEK)

    // В Calendar дни недели нумеруются: 1 = воскресенье, 2 = понедельник, ..., 7 = суббота
    // Результат: 1 = понедельник, ..., 7 = воскресенье
    return if (dayOfWeek == Calendar.SUNDAY) 7 else dayOfWeek - 1
}
