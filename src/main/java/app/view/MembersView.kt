/*
 * Moxy view contract that lists SbpMember entries, toggles loading and delivers payment links.
 */
package app.view

import app.view.base.MessageView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import sbp.SbpMember

interface MembersView : MvpView, MessageView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMembers(members: List<SbpMember>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLoading(show: Boolean)

    /**
     * One-shot, so the four link strings reach the view once and are lost if it is recreated
     * before handling them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPaymentLinks(url: String, qrUrl: String, bankInvoiceId: String, intentUrl: String)
}
