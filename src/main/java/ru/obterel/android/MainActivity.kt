/*
 * Hosts the main flow and turns each incoming intent into a new root screen through the shared
 * router. handleNavigationIntent tries three sources in order: the push extras read by
 * handlePushIntent, then the namespaced navigation extras, then the intent's data link, with the
 * start screen as the final fallback. NavigationAction maps action strings to destinations. The
 * activity also schedules the daily push-token upload and passes activity results with request
 * code 42 down through the nested flow fragments.
 */
package ru.obterel.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.navigation.Screens
import app.view.base.BaseFlowFragment
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import ru.obterel.android.view.base.BaseActivity
import ru.obterel.android.view.fragment.CartPaymentFragment
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener hands the insets back unchanged, so nothing is consumed here and the root
        // view's default inset handling is replaced.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, ::passThroughInsets)

        // Only a fresh start reads the launch intent. After recreation the restored screens stay,
        // and later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            handleNavigationIntent(intent)
        }

        // Runs on every creation. The unique work policy below replaces the schedule rather than
        // adding a second one.
        scheduleTokenWork()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let(::handleNavigationIntent)
    }

    private fun handleNavigationIntent(intent: Intent) {
        // Если это пуш-уведомление, обрабатываем его отдельно
        if (handlePushIntent(intent)) {
            return
        }

        // Пробуем получить действие из extra данных
        val action = intent.getStringExtra("ru.dvfx.upsushi.extra.NAVIGATION.ACTION")?.let {
            NavigationAction.fromPushAction(it)
        }

        // APP_LAUNCH is not treated as a destination, and neither is an unknown action string.
        // Both fall through to link handling.
        if (action != null && action != NavigationAction.APP_LAUNCH) {
            // Получаем ID из extra данных
            val orderId = intent.getIntExtra("ru.dvfx.upsushi.extra.NAVIGATION.ORDER_ID", Int.MIN_VALUE)
            val categoryId = intent.getIntExtra("ru.dvfx.upsushi.extra.NAVIGATION.CATEGORY_ID", Int.MIN_VALUE)
            val productId = intent.getIntExtra("ru.dvfx.upsushi.extra.NAVIGATION.PRODUCT_ID", Int.MIN_VALUE)

            router.newRootScreen(Screens.openMainTabs(action, orderId, categoryId, productId))
            return
        }

        // Fallback: обрабатываем как ссылку
        when (val link = intent.data?.toString()) {
            null -> router.newRootScreen(Screens.openStart())
            else -> {
                // Example: a link containing /api/cart/payment3dsresult?success=1 opens the order
                // tab. The same path without success=1 is not matched here, and it ends on the
                // start screen unless a later check catches it.
                if (link.indexOf("/api/cart/payment3dsresult", ignoreCase = true) >= 0 && link.contains("success=1")) {
                    router.newRootScreen(Screens.openMainTabs(NavigationAction.SHOW_ORDER))
                    return
                }
                if (link.indexOf("/paymentResult", ignoreCase = true) >= 0) {
                    router.newRootScreen(Screens.openMainTabs(NavigationAction.SHOW_ORDER))
                    return
                }
                // If no product id can be parsed, the link falls through to the start screen.
                if (isProductPath(link)) {
                    val handled = openProductFromPath(link)
                    if (handled) {
                        return
                    }
                }
                router.newRootScreen(Screens.openStart())
            }
        }
    }

    /**
     * Returns true only when the push action names a destination other than APP_LAUNCH and a root
     * screen was set. Returning false lets the caller try the other sources.
     */
    private fun handlePushIntent(intent: Intent): Boolean {
        val action = NavigationAction.fromPushAction(intent.getStringExtra("action"))
            ?: return false

        if (action == NavigationAction.APP_LAUNCH) {
            return false
        }

        // A missing extra becomes an empty string, so toIntOrNull yields null. A value such as
        // "12a" also yields null.
        val orderId = intent.getStringExtra("order_id").orEmpty().toIntOrNull()
        val categoryId = intent.getStringExtra("category_id").orEmpty().toIntOrNull()
        val productId = intent.getStringExtra("product_id").orEmpty().toIntOrNull()

        router.newRootScreen(Screens.openMainTabs(action, orderId, categoryId, productId))
        return true
    }

    private fun isProductPath(link: String): Boolean = link.matches(Regex(".*/.*/product/.*"))

    private fun openProductFromPath(link: String): Boolean {
        // Example: ".../product/15-roll" gives 15. A trailing slash leaves an empty last segment,
        // which gives false. A digit run beyond Int range also gives false.
        val productId = link.split("/").last().extractLeadingDigits().toIntOrNull()
        if (productId != null) {
            router.newRootScreen(Screens.openMainTabs(NavigationAction.SHOW_PRODUCT, productId = productId))
            return true
        }
        return false
    }

    private fun String.extractLeadingDigits(): String {
        return takeWhile { it.isDigit() }
    }

    /**
     * Asks for a daily upload that runs only with a connected network and battery not low. With
     * LINEAR backoff, a retried run waits 23 hours times the attempt count.
     */
    private fun scheduleTokenWork() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val tokenWorkRequest = PeriodicWorkRequest.Builder(
            SendPushTokenWorker::class.java,
            1,
            TimeUnit.DAYS
        )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 23, TimeUnit.HOURS)
            .setConstraints(constraints)
            .build()


        // CANCEL_AND_REENQUEUE replaces any schedule under this name on each call, so the one-day
        // period restarts from here.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "goulashSendTokenWork",
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            tokenWorkRequest
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // First hands the result to the CartPaymentFragment tagged cart_payment. It is found
        // through two levels of child fragment managers under the current flow.
        if (requestCode == 42) {
            val fragment = supportFragmentManager.findFragmentById(getContainerId()) as? BaseFlowFragment
            val flowFragment = fragment?.childFragmentManager?.findFragmentById(fragment.containerId)
            (flowFragment?.childFragmentManager
                ?.findFragmentByTag("cart_payment") as? CartPaymentFragment)?.onActivityResult(requestCode, resultCode, data)
        }
        // The flow's current child fragment then receives the same result as well.
        if (requestCode == 42) {
            val fragment = supportFragmentManager.findFragmentById(getContainerId()) as? BaseFlowFragment
            val flowFragment = fragment?.childFragmentManager?.findFragmentById(fragment.containerId)
            flowFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The stop-list check is cancelled before pausing and started again in onResume, so it runs
     * only while the activity is in the foreground.
     */
    override fun onPause() {
        presenter.cancelStopListCheck()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.checkStopList()
    }

    companion object {
        private fun passThroughInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            return windowInsets
        }
    }

    /**
     * pushAction is the string matched against the incoming push and navigation extras.
     */
    enum class NavigationAction(val pushAction: String, private val deepLink: String) {
        APP_LAUNCH("app_launch", ""),
        SCORE_ORDER("score_order", ""),
        SHOW_ORDER("show_order", ""),
        SHOW_CATEGORY("category","/bluda"),
        SHOW_PRODUCT("product", ""),
        SHOW_CART("app_cart", "/order/products"),
        SHOW_CHAT("show_messages", ""),
        BONUS_CARD("show_bonus_card", "");

        companion object {
            /**
             * Returns null for null or unknown values, since no entry has a null pushAction.
             */
            fun fromPushAction(value: String?): NavigationAction? {
                return values().find { it.pushAction == value }
            }
        }
    }
}
