/*
 * Runs the given block with this fragment as the MainTabsFragment receiver, and does nothing for
 * any other fragment type.
 */
package app.login

import androidx.fragment.app.Fragment
import ru.obterel.android.view.activity.MainTabsFragment

inline fun Fragment.withMainTabs(action : MainTabsFragment.() -> Unit) {
    val tabs = if(this is MainTabsFragment) this else null
    tabs?.action()
}
