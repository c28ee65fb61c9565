/*
 * Supplies BannerMappers to Dagger. create returns one lazily built shared factory, while each get
 * or newInstance call makes a fresh mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class BannerMapperFactory implements Factory<BannerMapper> {
  @Override
  public BannerMapper get() {
    return newInstance();
  }

  public static BannerMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerMapper newInstance() {
    return new BannerMapper();
  }

  private static final class InstanceHolder {
    private static final BannerMapperFactory INSTANCE = new BannerMapperFactory();
  }
}
