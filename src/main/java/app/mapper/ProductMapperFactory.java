/*
 * Supplies ProductMappers of app.mapper to Dagger. create returns the one shared factory from the
 * holder class, and every get or newInstance gives a new mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ProductMapperFactory implements Factory<ProductMapper> {
  @Override
  public ProductMapper get() {
    return newInstance();
  }

  public static ProductMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductMapper newInstance() {
    return new ProductMapper();
  }

  private static final class InstanceHolder {
    private static final ProductMapperFactory INSTANCE = new ProductMapperFactory();
  }
}
