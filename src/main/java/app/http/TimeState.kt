/*
 * Either no server date yet, or the latest one received.
 */
package app.http

import java.util.Date

sealed class TimeState {
    object Uninitialized : TimeState()
    data class Initialized(val date: Date) : TimeState()
}
