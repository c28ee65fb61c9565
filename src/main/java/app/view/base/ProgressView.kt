/*
 * Moxy view contract for a progress indicator; only the latest visibility call is kept for replay.
 */
package app.view.base

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProgressView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisible(value: Boolean)
}
