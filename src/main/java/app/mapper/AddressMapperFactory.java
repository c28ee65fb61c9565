/*
 * Supplies AddressMappers to Dagger. create returns one shared factory, built when the holder
 * class first loads, and every get or newInstance builds a new mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class AddressMapperFactory implements Factory<AddressMapper> {
  @Override
  public AddressMapper get() {
    return newInstance();
  }

  public static AddressMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressMapper newInstance() {
    return new AddressMapper();
  }

  private static final class InstanceHolder {
    private static final AddressMapperFactory INSTANCE = new AddressMapperFactory();
  }
}
