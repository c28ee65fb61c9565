/*
 * Reactive contract for fetching promo data and for fetching one page of promo banners by id.
 */
package app.di.api

import model.Banner
import io.reactivex.Single

interface PromoRepository {
    fun getPromoData(): Single<Banner>
    fun getPromoPage(id: Int): Single<List<Banner.PromoBanner>>
}
