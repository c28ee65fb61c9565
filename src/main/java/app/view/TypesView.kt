/*
 * Moxy view contract for choosing login types. It shows the types, a select-all flag and the last
 * unselected type.
 */
package app.view

import account.ContactChannel
import app.checkout.LoginTypeModel
import app.view.base.LoadingView
import app.view.base.MessageView
import app.view.base.ProgressView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TypesView : MvpView, LoadingView, MessageView, ProgressView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTypes(types: List<LoginTypeModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectAll(value: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUnselected(unselectedType: LoginTypeModel)

    /**
     * One-shot, so the phone and ContactChannel reach the view once and are not replayed after
     * recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun confirmPhone(phone: String, type: ContactChannel)
}
