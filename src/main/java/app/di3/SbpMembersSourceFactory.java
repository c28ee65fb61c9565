package app.di3;

import gb.a_2;
import p9.b_2;
import sbp2.SbpMembersSource;
import storage.SbpMembersStore;

/**
 * Exposes an SbpMembersStore as an SbpMembersSource via the module's bindSettingsRepository. The
 * store is pulled from implProvider on each get() and is not held here.
 */
public final class SbpMembersSourceFactory implements a_2 {
  private final AppModule module;

  private final a_2<SbpMembersStore> implProvider;

  public SbpMembersSourceFactory(AppModule module, a_2<SbpMembersStore> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static SbpMembersSourceFactory create(AppModule module, a_2<SbpMembersStore> implProvider) {
    return new SbpMembersSourceFactory(module, implProvider);
  }

  public static SbpMembersSource provideSbpMembersSource(AppModule instance, SbpMembersStore impl) {
    return b_2.d(instance.bindSettingsRepository(impl));
  }

  @Override
  public SbpMembersSource get() {
    return provideSbpMembersSource(module, implProvider.get());
  }
}
