/*
 * Opens this app's store page. It tries the market scheme first and, if no activity handles it,
 * starts the same intent with the web address.
 */
package app.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketLauncher {

    private fun buildMarketIntent(context: Context, url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, context.packageName)))
        // Opens the page as a separate task, kept off the history once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        return intent
    }

    @JvmStatic
    fun openMarket(context: Context) {
        try {
            context.startActivity(buildMarketIntent(context, "market://details"))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(buildMarketIntent(context, "https://play.google.com/store/apps/details"))
        }

    }
}
