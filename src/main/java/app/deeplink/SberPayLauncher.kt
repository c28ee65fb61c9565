/*
 * Opens the banking app's payment screen for an invoice. openSberPay builds a VIEW intent whose
 * scheme, authority and path come from the chosen LinkType. It then starts the intent only when
 * the package lookup in isSberPayInstalled succeeds. No state is kept between calls, so one
 * instance can serve any number of launches.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

class SberPayLauncher {
    private fun buildIntent(bankInvoiceId: String, linkType: LinkType): Intent {
        val intent = Intent(Intent.ACTION_VIEW)

        // The three parts come from getLinkParts. Both query parameters are appended identically
        // for every link type.
        val (scheme, authority, path) = getLinkParts(linkType)

        intent.data = Uri.Builder()
                .scheme(scheme)
                .authority(authority)
                .path(path)
                .appendQueryParameter("operationType", "app2App")
                .appendQueryParameter("bankInvoiceId", bankInvoiceId)
                .build()

        return intent
    }

    /**
     * Each case returns scheme, authority and path in that order. For example, DEEPLINK yields
     * scheme sberpay, authority invoicing and path v2.
     */
    private fun getLinkParts(linkType: LinkType): Triple<String, String, String> =
        when (linkType) {
            LinkType.DEEPLINK -> Triple("sberpay", "invoicing", "v2")
            LinkType.UNIVERSAL_LINK -> Triple("https", "online.sberbank.ru", "app/sberpay/v2")
            LinkType.UNIVERSAL_ROOT_LINK -> Triple("https", "sberbank.ru", "app/sberpay/v2")
            LinkType.ANDROID_APP_LINK -> Triple("android-app", "ru.sberbankmobile", "sberpay/v2")
        }

    fun isSberPayInstalled(context: Context): Boolean {
        // Any exception from the lookup, such as NameNotFoundException when the package is absent,
        // becomes false rather than propagating.
        return runCatching {
            context.packageManager.getPackageInfo("ru.sberbankmobile", 0)
        }.isSuccess
    }

    /**
     * linkType defaults to DEEPLINK. The intent is built before the install check, even when it
     * ends up unused.
     */
    fun openSberPay(context: Context, bankInvoiceId: String, linkType: LinkType = LinkType.DEEPLINK) {
        val intent = buildIntent(bankInvoiceId, linkType)

        // When the check fails, nothing is launched and the caller receives no signal.
        if (isSberPayInstalled(context)) {
            context.startActivity(intent)
        }
    }
}
