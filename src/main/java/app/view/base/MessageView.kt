/*
 * Moxy view contract for user-facing errors and messages. Every method uses SkipStrategy, so a
 * call reaches only a currently attached view and is never replayed after the view is recreated.
 */
package app.view.base

import androidx.annotation.StringRes
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MessageView {
    @StateStrategyType(SkipStrategy::class)
    fun showError(e: Throwable)

    @StateStrategyType(SkipStrategy::class)
    fun showDefaultError()

    @StateStrategyType(SkipStrategy::class)
    fun showMessage(error: String?)

    @StateStrategyType(SkipStrategy::class)
    fun showMessageRes(@StringRes message: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showFormattedMessage(
        @StringRes resId: Int,
        vararg formatArgs: Any
    )
}
