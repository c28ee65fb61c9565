/*
 * Declares a screen showing the selected BonusProgram, which may be null. Only the latest
 * selection is replayed.
 */
package app.view

import app.domain.model.BonusProgram
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProgramSelectView : MvpView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectedProgram(program: BonusProgram?)
}
