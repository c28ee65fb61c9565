/*
 * Bottom sheet that lists compensations as radio buttons, plus a final "without compensation"
 * choice, and reports the checked one to the presenter. Each showCompensations call rebuilds the
 * group from scratch. Each button's view id is its position in the group and its tag is the
 * compensation id, or null for the final choice. The checked-change listener reads that tag to
 * tell the presenter which one was picked. hideCompensations dismisses the sheet, and
 * setLoadingVisible drives the submit button's loading state.
 */
package ru.obterel.android.view.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import databinding.FragmentCartCompensationBinding
import app.di2.CartInjector
import app.domain.model.Compensation
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.cart.CompensationPresenter
import ru.obterel.android.view.component.design_system.GoulashRadioButton
import app.support.PriceFormatter
import app.view.CompensationsView

class CompensationDialog : BaseBottomSheet(), CompensationsView {

    @InjectPresenter
    lateinit var presenter: CompensationPresenter

    private val binding by viewBinding(
        FragmentCartCompensationBinding::bind
    )

    lateinit var router: Router

    override fun getLayoutResId() = R.layout.fragment_cart_compensation

    @ProvidePresenter
    fun providePresenter(): CompensationPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(CartInjector::class.java).injectCompensation(this)
        super.onCreate(savedInstanceState)
    }

    override fun showCompensations(compensations: List<Compensation>, currents: List<Int>) {
        with(binding) {
            // Only the container follows the list's emptiness. The "without" button is still added
            // when the list is empty.
            compensationLayoutView.isVisible = compensations.isNotEmpty()
            // The listener is detached while buttons are removed and re-added so the checked
            // states set during creation do not reach onCompensationSelected. It is reattached
            // only at the end.
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.removeAllViews()
            compensations.forEachIndexed { index, compensation ->
                val title = getString(
                    R.string.compensation_name,
                    compensation.code,
                    PriceFormatter.instance.formatFloatWithCurrency(compensation.amount)
                )
                // For compensations with ids 7 and 9 and currents [9], this yields id 0 with tag 7
                // unchecked, and id 1 with tag 9 checked.
                val button = createButton(title, compensation.id, index, compensation.id in currents)
                radioGroup.addView(button, index)
            }

            val noneTitle = getString(R.string.without_compensation)

            // Takes the id after the last compensation, 2 in the example above. It is checked only
            // when no compensation is current.
            val noneButton = createButton(noneTitle, null, compensations.size, currents.isEmpty())

            radioGroup.addView(noneButton, compensations.size)

            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                val buttonChecked = group.findViewById<View>(checkedId)
                // The nullable cast lets the "without" button pass null.
                presenter.onCompensationSelected(buttonChecked.tag as Int?)
            }
        }
    }

    override fun hideCompensations() {
        dismiss()
    }

    override fun setLoadingVisible(visible: Boolean) {
        with(binding) {
            submitButton.isLoading = visible
        }
    }

    private fun createButton(
        title: String,
        tag: Int?,
        id: Int,
        checked: Boolean
    ): GoulashRadioButton =
        GoulashRadioButton(requireContext()).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the top and bottom margins change, to 16 raw pixels. Left and right keep
                // the new params' existing values.
                setMargins(leftMargin, 16, rightMargin, 16)
            }
            setPaddingRelative(12, paddingTop, paddingEnd, paddingBottom)
            text = title
            // Keeps the current typeface family but makes it bold.
            setTypeface(typeface, Typeface.BOLD)
            // This setter takes the size in scaled pixels.
            textSize = 18f
            this.tag = tag
            this.id = id
            isChecked = checked
        }
}
