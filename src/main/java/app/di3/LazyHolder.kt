/*
 * Owns one Cicerone built on OrderRouter. source and value expose that instance's navigator holder
 * and its matching router.
 */
package app.di3

import app.navigation.OrderRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

class LazyHolder {
    private val store: Cicerone<Router> = Cicerone.create(OrderRouter())

    val source: NavigatorHolder get() = store.getNavigatorHolder()

    val value: Router get() = store.router
}
