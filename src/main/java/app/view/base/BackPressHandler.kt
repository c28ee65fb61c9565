/*
 * Contract for consuming a back press, where returning true means it was handled.
 */
package app.view.base

interface BackPressHandler {
    fun handleBackPressed(): Boolean
}
