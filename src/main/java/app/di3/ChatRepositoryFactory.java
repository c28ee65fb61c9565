/*
 * Resolves the app.repository ChatRepository on each get() and hands it to the module, returning
 * the module's result as the domain type after a null check.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.ChatRepository;

/**
 * Exposes repository.ChatRepository as app.domain.repository.ChatRepository via bindPromoRepository. The import
 * holds the simple name, so the domain type stays fully qualified.
 */
public final class ChatRepositoryFactory implements Factory<app.domain.repository.ChatRepository> {
  private final AppModule module;

  private final Provider<ChatRepository> implProvider;

  public ChatRepositoryFactory(AppModule module, Provider<ChatRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static ChatRepositoryFactory create(AppModule module,
      Provider<ChatRepository> implProvider) {
    return new ChatRepositoryFactory(module, implProvider);
  }

  public static app.domain.repository.ChatRepository provideChatRepository(AppModule instance,
      ChatRepository impl) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so callers
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.bindPromoRepository(impl));
  }

  @Override
  public app.domain.repository.ChatRepository get() {
    // Calls the implementation provider afresh each time; nothing is memoized in this factory.
    return provideChatRepository(module, implProvider.get());
  }
}
