/*
 * Declares loading of all promo pages, and of the pages for one id.
 */
package app.domain.repository

import app.domain.model.BannersResult
import io.reactivex.Single

interface PromoRepository {
    fun getPromoPages(): Single<BannersResult>
    fun getPromoPage(id: Int): Single<List<BannersResult.PromoPage>>
}
