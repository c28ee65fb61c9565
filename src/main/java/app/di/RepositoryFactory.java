/*
 * Builds ApiRepository instances for Dagger from three providers, for the REST service, the socket
 * client and the product mapper, all fixed at construction. create wraps the providers in a
 * factory, and each get() resolves all three and passes them through newInstance to the
 * ApiRepository constructor in that order.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import socket.SocketClient2;

import app.mapper3.ProductMapper;

public final class RepositoryFactory implements Factory<ApiRepository> {
    private final Provider<app.api.ApiService2> restApiProvider;
    private final Provider<SocketClient2> socketProvider;
    private final Provider<ProductMapper> mapperProvider;

    public RepositoryFactory(Provider<app.api.ApiService2> restApiProvider, Provider<SocketClient2> socketProvider, Provider<ProductMapper> mapperProvider) {
        this.restApiProvider = restApiProvider;
        this.socketProvider = socketProvider;
        this.mapperProvider = mapperProvider;
    }

    public static RepositoryFactory create(Provider<app.api.ApiService2> restApiProvider, Provider<SocketClient2> socketProvider, Provider<ProductMapper> mapperProvider) {
        return new RepositoryFactory(restApiProvider, socketProvider, mapperProvider);
    }

    public static ApiRepository newInstance(app.api.ApiService2 restApi, SocketClient2 socket, ProductMapper mapper) {
        return new ApiRepository(restApi, socket, mapper);
    }

    @Override
    public ApiRepository get() {
        // Builds a new repository on every call; whether the three dependencies are shared between
        // calls depends on how their own providers are set up.
        return newInstance(restApiProvider.get(), socketProvider.get(), mapperProvider.get());
    }
}
