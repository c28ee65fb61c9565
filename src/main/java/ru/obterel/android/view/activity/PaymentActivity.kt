package ru.obterel.android.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows the payment page (card form, 3-D Secure) in a WebView. It finishes with RESULT_OK when the
 * page goes to a payment3dsresult link with success=1 or a /paymentResult link whose success is
 * absent or 1, and with RESULT_CANCELED for the other result links or when the user goes back. With an
 * intent url (an SBP bank link) the bank app is opened first; when no app can open it the
 * activity finishes with RESULT_NO_APP.
 */
class PaymentActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleUrl(request.url.toString())
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(url)
            }
        }

        val url = intent.getStringExtra(EXTRA_URL)
        val intentUrl = intent.getStringExtra(EXTRA_INTENT_URL)
        if (savedInstanceState == null && !intentUrl.isNullOrEmpty()) {
            if (!openExternal(intentUrl)) {
                setResult(RESULT_NO_APP)
                finish()
                return
            }
        }
        if (url.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    /**
     * Returns true when the link is handled here and the WebView must not load it.
     */
    private fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val path = uri.path ?: ""
        if (path.contains("payment3dsresult")) {
            val success = uri.getQueryParameter("success") == "1"
            finishWithResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            return true
        }
        if (path.contains("/paymentResult")) {
            // a result page that reports a failure is not taken as paid
            val success = uri.getQueryParameter("success")
            finishWithResult(if (success == null || success == "1") Activity.RESULT_OK else Activity.RESULT_CANCELED)
            return true
        }
        val scheme = uri.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") {
            // bank apps and other non-web links are opened outside the page
            openExternal(url)
            return true
        }
        return false
    }

    private fun openExternal(url: String): Boolean {
        return try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode, Intent().putExtra(EXTRA_URL, intent.getStringExtra(EXTRA_URL)))
        finish()
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            setResult(Activity.RESULT_CANCELED)
            super.onBackPressed()
        }
    }

    companion object Launcher {
        private const val EXTRA_URL = "ru.dvfx.upsushi.payment.extra.URL"
        private const val EXTRA_INTENT_URL = "ru.dvfx.upsushi.payment.extra.INTENT_URL"
        private const val EXTRA_BANK_INVOICE_ID = "ru.dvfx.upsushi.payment.extra.BANK_INVOICE_ID"

        /** Result code when no app can open the bank link. */
        const val RESULT_NO_APP = 66

        /** Differs from 42, the Google Pay request code. */
        val requestCode: Int = 4201

        fun requestCode(): Int = requestCode

        /**
         * Opens the payment page for a result that comes back to the fragment's
         * onActivityResult under requestCode.
         */
        fun launch(fragment: Fragment, url: String, intentUrl: String?, bankInvoiceId: String?) {
            val intent = Intent(fragment.requireContext(), PaymentActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_INTENT_URL, intentUrl)
                .putExtra(EXTRA_BANK_INVOICE_ID, bankInvoiceId)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun start(fragment: Fragment, url: String, intentUrl: String?, bankInvoiceId: String?) =
            launch(fragment, url, intentUrl, bankInvoiceId)
    }
}
