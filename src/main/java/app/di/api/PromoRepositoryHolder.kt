/*
 * Hands out a single DefaultPromoRepository per holder, built from the given API on the first
 * getRepository call.
 */
package app.di.api

import app.api.ApiService2

class PromoRepositoryHolder(private val api: ApiService2) {

    private val promoRepository by lazy {
        DefaultPromoRepository(api)
    }

    fun getRepository(): PromoRepository {
        return promoRepository
    }
}
