package app.di;

import dg.SocketClient2;

import app.mapper3.ProductMapper;

/**
 * Builds a new ApiRepository on every get(); nothing is cached here.
 */
public final class RepositoryFactory implements gb.a_2<ApiRepository> {
    private final gb.a_2<app.api.ApiService2> restApiProvider;
    private final gb.a_2<SocketClient2> socketProvider;
    private final gb.a_2<ProductMapper> mapperProvider;

    public RepositoryFactory(gb.a_2<app.api.ApiService2> restApiProvider, gb.a_2<SocketClient2> socketProvider, gb.a_2<ProductMapper> mapperProvider) {
        this.restApiProvider = restApiProvider;
        this.socketProvider = socketProvider;
        this.mapperProvider = mapperProvider;
    }

    public static RepositoryFactory create(gb.a_2<app.api.ApiService2> restApiProvider, gb.a_2<SocketClient2> socketProvider, gb.a_2<ProductMapper> mapperProvider) {
        return new RepositoryFactory(restApiProvider, socketProvider, mapperProvider);
    }

    public static ApiRepository newInstance(app.api.ApiService2 restApi, SocketClient2 socket, ProductMapper mapper) {
        return new ApiRepository(restApi, socket, mapper);
    }

    @Override
    public ApiRepository get() {
        // All three providers are asked on every call, so each dependency's lifetime is decided by
        // its provider, not by this factory.
        return newInstance(restApiProvider.get(), socketProvider.get(), mapperProvider.get());
    }
}
