/*
 * Supplies an SbpMembersSource by resolving an SbpMembersStore and passing it to
 * AppModule.bindSettingsRepository. The store comes from implProvider on each get(). The module's
 * result is returned only after checkNotNullFromProvides confirms it is not null.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sbp2.SbpMembersSource;
import storage.SbpMembersStore;

public final class SbpMembersSourceFactory implements Factory<SbpMembersSource> {
  private final AppModule module;

  private final Provider<SbpMembersStore> implProvider;

  public SbpMembersSourceFactory(AppModule module, Provider<SbpMembersStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static SbpMembersSourceFactory create(AppModule module, Provider<SbpMembersStore> implProvider) {
    return new SbpMembersSourceFactory(module, implProvider);
  }

  public static SbpMembersSource provideSbpMembersSource(AppModule instance, SbpMembersStore impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindSettingsRepository(impl));
  }

  @Override
  public SbpMembersSource get() {
    return provideSbpMembersSource(module, implProvider.get());
  }
}
