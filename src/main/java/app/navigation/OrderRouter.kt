package app.navigation

import o3.p_2

class OrderRouter : p_2() {
    /**
     * A null orderId is forwarded to openOrderRemake unchanged.
     */
    fun showOrder(orderId: Int?) {
        h(Screens.openOrderRemake(orderId))
    }
}
