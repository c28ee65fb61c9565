package extensions

import androidx.fragment.app.Fragment
import ru.obterel.android.view.activity.MainTabsFragment

/**
 * Runs action on the main tabs screen: the nearest MainTabsFragment among this fragment and its
 * parents, or else the one the activity holds. Does nothing when there is none.
 */
inline fun Fragment.withMainFragment(action: MainTabsFragment.() -> Unit) {
    var current: Fragment? = this
    while (current != null && current !is MainTabsFragment) {
        current = current.parentFragment
    }
    val tabs = current as? MainTabsFragment
        ?: activity?.supportFragmentManager?.fragments?.firstOrNull { it is MainTabsFragment } as? MainTabsFragment
    tabs?.action()
}
