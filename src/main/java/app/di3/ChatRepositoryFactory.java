package app.di3;

import gb.a_2;
import p9.b_2;
import repository.ChatRepository;

/**
 * Exposes repository.ChatRepository as domain.ChatRepository via bindPromoRepository. The import
 * holds the simple name, so the domain type stays fully qualified.
 */
public final class ChatRepositoryFactory implements a_2 {
  private final AppModule module;

  private final a_2<ChatRepository> implProvider;

  public ChatRepositoryFactory(AppModule module, a_2<ChatRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static ChatRepositoryFactory create(AppModule module,
      a_2<ChatRepository> implProvider) {
    return new ChatRepositoryFactory(module, implProvider);
  }

  public static domain.ChatRepository provideChatRepository(AppModule instance,
      ChatRepository impl) {
    return b_2.d(instance.bindPromoRepository(impl));
  }

  @Override
  public domain.ChatRepository get() {
    return provideChatRepository(module, implProvider.get());
  }
}
