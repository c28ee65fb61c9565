/*
 * Cicerone router with one extra call, showOrder, which opens the remade order screen for an
 * optional order id through newChain.
 */
package app.navigation

import com.github.terrakok.cicerone.Router

class OrderRouter : Router() {
    fun showOrder(orderId: Int?) {
        newChain(Screens.openOrderRemake(orderId))
    }
}
