package app.support

import java.util.Date
import java.util.concurrent.TimeUnit

object TimeUtils {

    /**
     * Whole minutes from [from] to [to]; negative when [to] is earlier, 0 when [to] is unknown.
     */
    fun minutesBetween(to: Date?, from: Date): Long {
        if (to == null) return 0
        return TimeUnit.MILLISECONDS.toMinutes(to.time - from.time)
    }
}
