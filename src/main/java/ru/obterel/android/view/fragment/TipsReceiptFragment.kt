/*
 * Shows the receipt for a tips payment in a WebView and lets the user share its address. The
 * presenter is initialized in providePresenter with the order id from the arguments and then
 * drives the view. openUrl stores the URL and loads it, close reveals the error view, and
 * setLoadingVisible toggles the loader. The share button sends whatever URL openUrl last stored.
 */
package ru.obterel.android.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.view.base.BaseFragment
import app.view.base.viewBinding
import app.di2.MainInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentOrderTipsReceiptBinding
import ru.obterel.android.presenter.TipsReceiptPresenter
import app.view.WebPageView
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

class TipsReceiptFragment : BaseFragment(), WebPageView {

    /**
     * Null until openUrl runs; onShareClicked puts this value into the share intent as it stands.
     */
    private var receiptUrl: String? = null

    @Inject
    lateinit var router: Router

    @InjectPresenter
    lateinit var presenter: TipsReceiptPresenter

    private val binding by viewBinding(FragmentOrderTipsReceiptBinding::bind)

    /**
     * Shows the error view and keeps the fragment on screen; it does not navigate away.
     */
    override fun close() {
        binding.errorView.visibility = View.VISIBLE
    }

    override fun openUrl(url: String) {
        receiptUrl = url
        binding.receiptLayout.visibility = View.VISIBLE

        // Scripts, DOM storage and script-opened windows are enabled before loadUrl, so the
        // receipt page loads with them on.
        with(binding.webview.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        binding.webview.loadUrl(url)
    }

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_order_tips_receipt

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingView.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the router and other injected members are set before
        // the base class's creation work begins.
        getComponent(MainInjector::class.java).injectTipsReceipt(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appbar.closeButton.setOnClickListener(::onCloseClicked)

        binding.appbar.titleView.text = getString(R.string.toolbar_tips_receipt_fragment)

        binding.shareButton.setOnClickListener(::onShareClicked)
    }

    @ProvidePresenter
    fun providePresenter(): TipsReceiptPresenter {
        // The key matches newInstance; a missing id falls back to Int.MIN_VALUE.
        val orderId = requireArguments().getInt("ru.dvfx.upsushi.extra.ORDER_ID", Int.MIN_VALUE)
        presenter.initialize(orderId)

        return presenter
    }

    private fun onCloseClicked(view: View) {
        router.exit()
    }

    private fun onShareClicked(view: View) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"

        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, receiptUrl)

        // A chooser is always shown, titled with the receipt toolbar string.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.toolbar_tips_receipt_fragment)))
    }

    companion object Factory {
        fun newInstance(orderId: Int?): Fragment = TipsReceiptFragment().apply {
            arguments = Bundle().also {
                // orderId must be non-null here.
                it.putInt("ru.dvfx.upsushi.extra.ORDER_ID", orderId!!)
            }
        }
    }

}
