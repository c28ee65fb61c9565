/*
 * Extension that builds a FragmentViewBindingDelegate for this fragment from a binding factory,
 * with an optional callback that does nothing by default.
 */
package app.view.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.obterel.android.view.base.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
    onDestroyView: (T) -> Unit = {}
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory, onDestroyView)
