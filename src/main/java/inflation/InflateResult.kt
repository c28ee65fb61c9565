/*
 * Holds a possibly null created view with the name, context and attributes used.
 */
package inflation

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateResult(
    val view: View?,
    val name: String,
    val context: Context,
    val attrs: AttributeSet?
)
