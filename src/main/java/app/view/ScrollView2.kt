/*
 * Moxy view contract that highlights page ids and scrolls to a start index. The latest call of
 * each is replayed on re-attach.
 */
package app.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ScrollView2 : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun highlightPages(pageIdArray: IntArray)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollToPage(startIdx: Int, smoothScroll: Boolean)
}
