/*
 * Moxy view contract for a tag list: the latest tags are replayed on reattach, while dismiss runs
 * once and is dropped.
 */
package app.view

import app.domain.model.Tag
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TagListView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTags(tags: List<Tag>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismiss()

}
