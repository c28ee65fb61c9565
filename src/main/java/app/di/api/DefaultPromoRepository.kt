/*
 * Adapts ApiService2 calls to the PromoRepository contract: promo data passes through unchanged,
 * while a promo page response is reduced to its list of PromoBanner entries.
 */
package app.di.api

import app.api.ApiService2
import model.Banner
import io.reactivex.Single

class DefaultPromoRepository(private val restApi: ApiService2) : PromoRepository {
    companion object {
        private fun extractPromoBanners(res: Banner): List<Banner.PromoBanner> {
            // A null banners field becomes an empty list, so subscribers get an empty list rather
            // than null.
            return res.banners ?: emptyList()
        }
    }

    override fun getPromoData(): Single<Banner> {
        return restApi.getPromoCodes()
    }

    override fun getPromoPage(id: Int): Single<List<Banner.PromoBanner>> {
        return restApi.getPromoPage(id).map { extractPromoBanners(it) }
    }
}
