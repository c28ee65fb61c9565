/*
 * Loads promo pages from the holder's repository and maps them with SectionMapper. getPromoPages
 * also keeps the latest mapped result in banners and pushes it to bannersSubject.
 */
package app.repository

import app.domain.repository.PromoRepository
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import app.mapper3.SectionMapper
import app.domain.model.BannersResult
import app.di.api.PromoRepositoryHolder
import ru.obterel.android.data.cache.AppCache

class BannerRepository(
    private val factory: PromoRepositoryHolder,
    private val mapper: SectionMapper,
    private val cache: AppCache
) : PromoRepository {

    private var banners: BannersResult? = null
    /**
     * A PublishSubject does not replay, so only subscribers already present when getPromoPages
     * succeeds receive the result.
     */
    private val bannersSubject = PublishSubject.create<BannersResult>()
    /**
     * Read once at construction, so later changes to the tutorial flag are not seen by this
     * instance.
     */
    private val shouldFetch = !cache.isTutorialShown

    override fun getPromoPage(id: Int): Single<List<BannersResult.PromoPage>> {
        return factory.getRepository().getPromoPage(id)
            .map(mapper::mapSubsections)
    }

    override fun getPromoPages(): Single<BannersResult> {
        return factory.getRepository().getPromoData()
            .map(mapper::mapSection)
            .doOnSuccess {
                banners = it
                bannersSubject.onNext(it)
            }
    }
}
