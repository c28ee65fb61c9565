/*
 * Creates a view from a name, context, attributes and optional parent, or returns null.
 */
package inflation

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface ViewFactory {
    fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View?
}
