/*
 * Pairs a BaseFlowFragment with its own Cicerone built on OrderRouter. source and value come from
 * that same instance, so its navigator holder and router belong together.
 */
package app.di3

import app.navigation.OrderRouter
import app.view.base.BaseFlowFragment
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class ContextHolder(val context: BaseFlowFragment) {
    private val store: Cicerone<Router> = Cicerone.create(OrderRouter())

    val source: NavigatorHolder get() = store.getNavigatorHolder()

    val value: Router get() = store.router
}
