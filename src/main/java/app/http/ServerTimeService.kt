/*
 * Holds the last server date seen; a null date leaves the state unchanged.
 */
package app.http

import java.util.Date

class ServerTimeService {
    var state: TimeState = TimeState.Uninitialized
        private set

    fun updateServerDate(date: Date?) {
        if (null == date) return

        state = TimeState.Initialized(date)
    }
}
