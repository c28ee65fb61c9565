package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import app.di2.CartInjector
import app.support.DateFormatter
import app.view.DeliveryTimeView
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import java.util.Date
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogDeliveryTomorrowBinding
import ru.obterel.android.presenter.DeliveryTomorrowPresenter

/**
 * Tells that the order can no longer be made today: the restaurant's working hours and the
 * nearest time it can be ready. The presenter closes it when the hours or the time are unknown.
 */
class DeliveryTomorrowDialog : BaseBottomSheet(), DeliveryTimeView {

    @InjectPresenter
    lateinit var presenter: DeliveryTomorrowPresenter

    private val binding by viewBinding(DialogDeliveryTomorrowBinding::bind)

    @ProvidePresenter
    fun providePresenter(): DeliveryTomorrowPresenter = presenter

    override fun getLayoutResId(): Int? = R.layout.dialog_delivery_tomorrow

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so Moxy gets the injected presenter.
        getComponent(CartInjector::class.java).injectDeliveryTomorrow(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.text = getString(R.string.delivery_tomorrow_ok)
        binding.okButton.setOnClickListener { dismiss() }
    }

    override fun showDeliveryTimeRange(minimumDeliveryTime: Date, startTime: String, endTime: String) {
        val time = DateFormatter.formatPattern(DateFormatter.DatePattern.DATE_DAY_MONTH_DOTTED, minimumDeliveryTime) +
            " " + DateFormatter.formatTime24h(minimumDeliveryTime)
        binding.text.text = getString(R.string.delivery_tomorrow_text, startTime, endTime, time)
    }

    companion object {
        fun newInstance(): DeliveryTomorrowDialog = DeliveryTomorrowDialog()
    }
}
