/*
 * Declares a profile screen with a nullable User, a count, a visibility flag, and Settings3
 * together with a user. Each method keeps only its latest call for replay.
 */
package app.view

import app.domain.model.User
import app.view.base.LoadingView
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import settings.Settings3

interface ProfileView : MvpView, MessageView, LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUser(user: User?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCount(count: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVisibility(visibility: Boolean)
    /**
     * settings may be null, but user is required here, unlike in showUser.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSettings(settings: Settings3?, user: User)
}
