/*
 * Loads the banners of one promo page when the view first attaches, keeps a load status for each
 * banner, and steps through them by an index. The success callback fills bannerItems, maps the
 * results into bannerModels and pushes both to the view. Navigation, selection and status updates
 * all use the shared position index. updatePageId must be called before the first attach, because
 * loadBanners reads pageId.
 */
package ru.obterel.android.presenter.banners

import banner.BannerModel
import banner.LoadableItem
import app.usecase6.GetPromoPageUseCase
import callback.Callback
import app.mapper.BannerMapper
import app.domain.model.BannersResult
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.BasePresenter
import app.view.BannersView
import kotlin.properties.Delegates

@InjectViewState
class BannerNewPresenter constructor(
    private val appCache: AppCache,
    private val getBannersByPromoPageIdUseCase: GetPromoPageUseCase,
    private val mapper: BannerMapper,
) :
    BasePresenter<BannersView>() {

    /**
     * Delegates.notNull throws IllegalStateException if this is read before updatePageId sets it.
     */
    private var pageId: Int by Delegates.notNull()

    private lateinit var bannerModels: List<BannerModel>
    /**
     * Index of the shown banner, used for both bannerModels and bannerItems. nextBanner and
     * previousBanner undo any step that leaves 0..size-1.
     */
    private var position: Int = 0

    /**
     * Load status per banner id. It is filled in response order by loadBanners and changed by
     * updateBannerStatus.
     */
    private val bannerItems: MutableList<LoadableItem> = mutableListOf()

    private fun getCurrentBannerModel(): BannerModel {
        return bannerModels[position]
    }

    private fun getCurrentBannerItem() = bannerItems[position]

    private fun loadBanners() {
        viewState.setLoadingVisible(true)
        getBannersByPromoPageIdUseCase.execute(
            object : Callback<List<BannersResult.PromoPage>>() {
                override fun onSuccess(t: List<BannersResult.PromoPage>) {
                    // Example: for three results where only the second has an image URL, the
                    // statuses are SUCCESS, LOADING, SUCCESS.
                    for (item in t) {
                        // Banners without an image have nothing to load
                        val loadStatus =
                            if (item.imageUrl.isNullOrBlank())
                                LoadableItem.LoadStatus.SUCCESS
                            else
                                LoadableItem.LoadStatus.LOADING
                        bannerItems.add(LoadableItem(item.id, loadStatus))
                    }
                    // bannerModels is assigned only here. Until then, nextBanner and
                    // showCurrentBanner return early through their isInitialized checks.
                    bannerModels = mapper.mapBanners(t)
                    viewState.addBanners(pageId, bannerModels)
                    viewState.showBanners(bannerModels)
                    // position is still 0 after the first load, so the first banner is reported.
                    showCurrentBanner()
                    viewState.setLoadingVisible(false)
                }

                override fun onError(t: Throwable) {
                    viewState.showDefaultError()
                    viewState.setRefreshing(false)
                    viewState.setLoadingVisible(false)
                }
            },
            pageId
        )
    }

    private fun nextBanner() {
        if (!::bannerModels.isInitialized) return
        // With 3 banners at position 2, the increment gives 3. It is undone back to 2 and the end
        // loader is shown instead.
        position++
        if (position >= bannerModels.size) {
            position--
            viewState.showLoader()
        } else {
            showCurrentBanner()
        }
    }

    private fun previousBanner() {
        // At position 0 the decrement gives -1. It is undone back to 0 and the loader is hidden.
        position--
        if (position < 0) {
            position++
            viewState.hideLoader()
        } else {
            showCurrentBanner()
        }
    }

    private fun showCurrentBanner() {
        if (!::bannerModels.isInitialized) return
        viewState.updateBannerStatus(
            getCurrentBannerModel(),
            position,
            getCurrentBannerItem().status
        )
    }

    fun updateBannerStatus(bannerId: Int, status: LoadableItem.LoadStatus) {
        // Stores the new status by banner id. The view is refreshed only if that banner is the
        // current one; other banners show their stored status once they are navigated to.
        bannerItems.find { it.id == bannerId }!!.status = status
        if (getCurrentBannerModel().id == bannerId) {
            showCurrentBanner()
        }
    }

    fun updatePageId(pageId: Int) {
        this.pageId = pageId
    }

    fun onCloseClicked() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBanners()
    }

    fun onPreviousClicked() {
        previousBanner()
    }

    fun onNextClicked() {
        nextBanner()
    }

    fun showBannerDetails() {
        viewState.showBanner(getCurrentBannerModel())
    }

    fun checkDeliveryState() {
        // Without a token, the empty state is shown. With a token, a non-empty phone in the cached
        // user summary hides the empty state, and otherwise the banners are hidden.
        if (appCache.token.isNullOrEmpty()) {
            viewState.showEmptyBanners()
        } else {
            val isDeliveryFilled = !appCache.user?.summary?.phone.isNullOrEmpty()
            if (isDeliveryFilled) {
                viewState.hideEmptyBanners()
            } else {
                viewState.hideBanners()
            }
        }

    }

    fun selectBanner(pos: Int) {
        // The position is taken as given and then reported through showCurrentBanner.
        position = pos
        showCurrentBanner()
    }

    fun showBannersEnd() {
        viewState.showLoader()
    }

    fun onSwipeNext() {
        nextBanner()
    }

}
