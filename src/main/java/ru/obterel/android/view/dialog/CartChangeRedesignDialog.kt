/*
 * Bottom sheet that shows a cleaned payment amount and offers one tab per banknote value, sending
 * the picked value to the presenter as text. Dependencies are injected in onCreate, and the
 * presenter then drives the view: showCleanAmount fills the amount and the tabs, while
 * showBanknotes posts a fragment result and closes the sheet. A tab tap or the reset button calls
 * applyChange and then disables the whole root view.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import app.binding.DialogCartChangeRedesignBinding
import app.di2.CartInjector
import app.dialog.injection.setViewEnabled
import kotlin.math.roundToInt
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.CartChangePresenter
import ru.obterel.android.view.component.design_system.GoulashTab
import app.support.AppUtils
import app.support.ColorResolver
import app.support.PriceFormatter
import app.view.CleanAmountView

class CartChangeRedesignDialog : BaseBottomSheet(), CleanAmountView {

    lateinit var dialogComponent: ColorResolver

    @InjectPresenter
    lateinit var presenter: CartChangePresenter

    private val binding by viewBinding(
        DialogCartChangeRedesignBinding::bind
    )

    override fun getLayoutResId() = R.layout.dialog_cart_change_redesign

    @ProvidePresenter
    fun providePresenter(): CartChangePresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter that providePresenter returns is
        // set before the base class's creation logic runs.
        getComponent(CartInjector::class.java).injectCartChangeRedesign(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupResetButton()
    }

    override fun showBanknotes() {
        // The bundle is empty, so the key alone signals the event to whoever listens for it.
        setFragmentResult("ru.dvfx.upsushiCart.Change.REQUEST.KEY", bundleOf())
        dismiss()
    }

    /**
     * The amount is rounded to the nearest whole number, so 1249.6 becomes 1250. Each value that
     * getBanknoteCombinations returns for that number and the given banknotes becomes one tab,
     * appended to whatever tabLayout already holds.
     */
    override fun showCleanAmount(amountClean: Float, banknotes: List<Int>) {

        with(binding) {
            amountText.text = PriceFormatter.instance.formatFloatWithCurrency(amountClean)
            val tabs =
                AppUtils.instance.getBanknoteCombinations(amountClean.roundToInt(), banknotes)
            for (value in tabs) {
                tabLayout.addView(
                    createTab(value.toString(), presenter::applyChange))
            }
        }
    }

    /**
     * The title is also the value handed to the callback, so the presenter gets the tab's number
     * as a string.
     */
    private fun createTab(title: String, onClickEvent: (String) -> Unit): GoulashTab {
        return GoulashTab(requireContext()).apply {
            text = title
            setTabSize(size = GoulashTab.Size.S)
            setOnClickListener {
                onClickEvent(title)
                // Runs after the callback, so the choice is sent first and the sheet then stops
                // taking further taps.
                binding.root.setViewEnabled(false)
            }
        }
    }

    private fun setupResetButton() {
        binding.resetButton.setOnClickListener {
            // Сбрасываем и очищаем
            presenter.applyChange("0")

            binding.root.setViewEnabled(false)
        }
    }

    companion object {
        fun create(): CartChangeRedesignDialog {
            return CartChangeRedesignDialog()
        }
    }

}
