/*
 * Declares a bonus program screen: a booking summary with its program, the program itself, its
 * name, and a payment percent as an Int.
 */
package app.view

import app.domain.model.BonusProgram
import app.domain.model.User
import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProgramView : MvpView, MessageView {
    /**
     * Only the latest call is replayed to a recreated screen.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBonusInfo(info: User.BookingSummary, program: BonusProgram)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgram(program: BonusProgram)
    /**
     * The name runs once and, unlike the other three calls, is not replayed to a recreated screen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgramName(name: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPaymentPercent(paymentPercent: Int)
}
