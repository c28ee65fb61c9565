/*
 * Declares a profile form screen: field errors as BonusFieldError, a nullable User, a date, a
 * title with an id, loading, a saved signal and a birthday. Only the user and the title keep their
 * latest call for replay.
 */
package app.view

import app.domain.model.User
import app.checkout.BonusFieldError
import app.view.base.LoadingView
import app.view.base.MessageView
import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProfileFormView : MvpView, LoadingView, MessageView {

    /**
     * Errors run once, so a recreated screen does not show them again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFormErrors(errors: List<BonusFieldError>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFormUser(user: User?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFormDate(time: Date)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFormTitle(title: String, id: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFormLoading()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFormSaved()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBirthdayDate(userBirthday: Date?)
}
