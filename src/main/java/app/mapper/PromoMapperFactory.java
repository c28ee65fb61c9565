/*
 * Supplies PromoMappers to Dagger. One factory instance is built lazily by the holder class, and
 * each get or newInstance returns a new mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class PromoMapperFactory implements Factory<PromoMapper> {
  @Override
  public PromoMapper get() {
    return newInstance();
  }

  public static PromoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromoMapper newInstance() {
    return new PromoMapper();
  }

  private static final class InstanceHolder {
    private static final PromoMapperFactory INSTANCE = new PromoMapperFactory();
  }
}
