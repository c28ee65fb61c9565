/*
 * Supplies a ChatRepository from a ChatRepositoryProvider and an EntryMapper. get() resolves both
 * stored providers when called, then provide constructs the repository, so each call produces a
 * new instance.
 */
package app.repository;

import app.chat.ChatRepositoryProvider;

import app.mapper3.EntryMapper;

import javax.inject.Provider;

public final class MapperFactoryProvider implements Provider {
  private final Provider<ChatRepositoryProvider> factoryProvider;

  private final Provider<EntryMapper> mapperProvider;

  public MapperFactoryProvider(Provider<ChatRepositoryProvider> factoryProvider,
      Provider<EntryMapper> mapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static MapperFactoryProvider create(Provider<ChatRepositoryProvider> factoryProvider,
      Provider<EntryMapper> mapperProvider) {
    return new MapperFactoryProvider(factoryProvider, mapperProvider);
  }

  /**
   * This method is static so callers holding ready instances can build the repository without
   * first wrapping them in providers.
   */
  public static ChatRepository provide(ChatRepositoryProvider factory, EntryMapper mapper) {
    return new ChatRepository(factory, mapper);
  }

  @Override
  public ChatRepository get() {
    return provide(factoryProvider.get(), mapperProvider.get());
  }
}
