/*
 * Moxy view contract for the banner list. It combines full and paged banner display, per-item load
 * status, refresh and empty-state toggles, and closing.
 */
package app.view

import app.view.base.LoadingView
import app.view.base.MessageView
import banner.BannerModel
import banner.LoadableItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BannersView : MvpView, LoadingView, MessageView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBanners(bannerModels: List<BannerModel>)
    /**
     * AddToEndSingleStrategy keeps only the latest addBanners call, so a re-attached view replays
     * just the last page added, not every page.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun addBanners(pageId: Int, bannerModels: List<BannerModel>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBanner(model: BannerModel)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRefreshing(value: Boolean)
    /**
     * Only the latest status call is kept, so after re-attach just one banner's status is
     * replayed, whatever its position.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateBannerStatus(model: BannerModel, position: Int, status: LoadableItem.LoadStatus)
    /**
     * close is stored and replayed, so a view recreated after this call closes again on attach.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun close()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideBanners()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoader()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoader()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyBanners()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideEmptyBanners()
}
