/*
 * Declares socket connection, URL registration and a stream of order lists already mapped to
 * domain orders.
 */
package app.di

import app.domain.model.Order
import io.reactivex.Observable
import io.reactivex.Single

interface SocketGateway {
    fun connect(): Single<Boolean>
    fun registerUrl(url: String, hash: String): Single<Boolean>
    fun getUpdates(): Observable<List<Order>>
}
