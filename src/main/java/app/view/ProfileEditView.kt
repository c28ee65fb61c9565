/*
 * Declares a profile editing screen for a BonusUserForm, with loading, hiding, a saved signal, the
 * save button's state, and a birthday value and picker. Only the user form and the save button's
 * visibility are replayed on reattach.
 */
package app.view

import app.catalog3.BonusUserForm
import app.view.base.LoadingView
import app.view.base.MessageView
import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProfileEditView : MvpView, LoadingView, MessageView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProfileLoading()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProfile()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUserProfile(user: BonusUserForm)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSaved()
    /**
     * Unlike showSaveButton below, this runs once. A recreated screen therefore gets back the last
     * button visibility but not the enabled state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSaveEnabled(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSaveButton(isVisible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBirthday(date: Date)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBirthdayPicker()
}
