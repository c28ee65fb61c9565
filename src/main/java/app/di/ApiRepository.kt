/*
 * Builds the order API and socket gateway on first request from the REST service, socket client
 * and mapper, then hands every later caller the same instance held by this repository.
 */
package app.di

import app.api.ApiService2
import app.mapper3.ProductMapper
import socket.SocketClient2

class ApiRepository(
    private val restApi: ApiService2,
    private val socket: SocketClient2,
    private val mapper: ProductMapper
) {
    private val orderApiInstance by lazy {
        OrderApiImpl(restApi)
    }

    fun getOrderApi(): OrderApi
        = orderApiInstance

    private val socketGatewayInstance by lazy {
        SocketGatewayImpl(socket, mapper)
    }

    fun getSocketGateway(): SocketGateway
        = socketGatewayInstance
}
