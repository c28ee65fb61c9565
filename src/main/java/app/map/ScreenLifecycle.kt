package app.map

/**
 * A screen holding a map view that must follow the screen's start and stop.
 */
interface ScreenLifecycle {
    fun onStart()

    fun onStop()
}
