/*
 * Moxy view contract for the address screen. Commands marked AddToEndSingleStrategy keep only
 * their latest call and replay it to a re-attached view. OneExecutionStateStrategy commands, such
 * as the progress, loading and error calls, run once and are not replayed.
 */
package app.view

import app.checkout.BonusAction
import app.domain.model.Address
import app.support.Country
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressView : MvpView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddress(address: Address)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLocale(locale: Country)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: BonusAction)
}
