/*
 * Declares the login screen contract: phone auth for a ContactChannel, app links, skip state, an
 * SMS countdown and error updates. Messages and loading come from the base views.
 */
package app.view

import account.ContactChannel
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AuthView : MvpView, MessageView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPhoneAuth(phone: String, authType: ContactChannel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAppLinks(appUrl: String?, webUrl: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSkipped(isSkipped: Boolean, loginType: ContactChannel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSmsTimer(second: Int, authType: ContactChannel)

    /**
     * SkipStrategy: the call reaches the screen only if it is attached at that moment, and it is
     * never stored or replayed. error defaults to false.
     */
    @StateStrategyType(SkipStrategy::class)
    fun updateErrors(error: Boolean = false)

    @StateStrategyType(SkipStrategy::class)
    fun skipAuth()
}
