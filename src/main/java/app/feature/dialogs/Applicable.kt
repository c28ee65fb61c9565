/*
 * Contract for objects that expose one argument-less apply action.
 */
package app.feature.dialogs

interface Applicable {
    fun apply()
}
