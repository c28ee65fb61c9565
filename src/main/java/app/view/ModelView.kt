/*
 * Moxy view contract that shows an ImageModel and toggles finished and visible flags. Each command
 * replays its latest call to a re-attached view.
 */
package app.view

import app.catalog3.ImageModel
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ModelView : MvpView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showModel(model: ImageModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFinished(isFinished: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVisible(isShow: Boolean)
}
