/*
 * Moxy view contract for referral intro and program flags. Every command is one-shot, so nothing
 * is replayed to a recreated view until the presenter calls again.
 */
package app.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ReferralView: MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReferralIntro()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideReferralIntro()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProgramFlags(hasReferralProgram: Boolean, hasBonusProgram: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyReferral()
}
