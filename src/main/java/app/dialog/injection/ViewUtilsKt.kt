/*
 * Enables or disables a view together with every view beneath it by walking the hierarchy depth
 * first.
 */
package app.dialog.injection

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun View.setViewEnabled(enabled: Boolean) = this.setEnabledRecursive(enabled)

private fun View.setEnabledRecursive(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) {
        for (child in this.children) {
            child.setEnabledRecursive(enabled)
        }
    }
}
