/*
 * Wraps SocketClient2 calls in Singles that run only when subscribed and emit true unless the call
 * throws. It also turns each list pushed through the socket's subject into domain orders, one
 * mapOrder call per item. An empty list maps to an empty list.
 */
package app.di

import app.domain.model.Order
import app.mapper3.ProductMapper
import io.reactivex.Observable
import io.reactivex.Single
import socket.SocketClient2

class SocketGatewayImpl(
    private val socket: SocketClient2,
    private val mapper: ProductMapper
) : SocketGateway {

    override fun connect(): Single<Boolean> = Single.fromCallable {
        socket.connect()
        true
    }

    override fun registerUrl(url: String, hash: String): Single<Boolean> = Single.fromCallable {
        socket.register(url, hash)
        true
    }

    override fun getUpdates(): Observable<List<Order>> = socket.subject
        .map { orders -> orders.map { mapper.mapOrder(it) } }
}
