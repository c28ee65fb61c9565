/*
 * Supplies EntityMappers to Dagger. The factory is a single instance kept in the holder class, yet
 * each get or newInstance creates a separate mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class EntityMapperFactory implements Factory<EntityMapper> {
  @Override
  public EntityMapper get() {
    return newInstance();
  }

  public static EntityMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityMapper newInstance() {
    return new EntityMapper();
  }

  private static final class InstanceHolder {
    private static final EntityMapperFactory INSTANCE = new EntityMapperFactory();
  }
}
