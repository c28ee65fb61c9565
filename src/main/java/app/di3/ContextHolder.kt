package app.di3

import app.navigation.OrderRouter
import app.view.base.BaseFlowFragment
import o3.d_2
import o3.j_2
import o3.p_2

class ContextHolder(val context: BaseFlowFragment) {
    private val store: d_2<p_2> = d_2.b.a(OrderRouter())

    val source: j_2 get() = store.a()

    val value: p_2 get() = store.b()
}
