/*
 * Opens the order details screen as the new navigation root for an order number passed in the
 * launching intent. Callers use start(), which stores the number under the private extra key that
 * onCreate reads back.
 */
package ru.obterel.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.navigation.Screens
import ru.obterel.android.view.base.BaseActivity

class CourierPositionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh launch sets the root screen, so recreation does not reset it. A missing
        // extra opens details for an empty order number.
        if (savedInstanceState == null) {
            router.newRootScreen(Screens.openOrderDetails(intent.getStringExtra(ARG_ORDER_NUMBER) ?: ""))
        }
    }

    companion object {

        private const val ARG_ORDER_NUMBER = "ARG_ORDER_NUMBER"

        fun start(context: Context, orderNumber: String) {
            with(context) {
                startActivity(
                    Intent(this, CourierPositionActivity::class.java).apply {
                        putExtra(ARG_ORDER_NUMBER, orderNumber)
                    }
                )
            }
        }
    }
}
