/*
 * Supplies UserMappers to Dagger. create returns one shared factory held by the holder class, and
 * each get or newInstance builds a fresh mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class UserMapperFactory implements Factory<UserMapper> {
  @Override
  public UserMapper get() {
    return newInstance();
  }

  public static UserMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserMapper newInstance() {
    return new UserMapper();
  }

  private static final class InstanceHolder {
    private static final UserMapperFactory INSTANCE = new UserMapperFactory();
  }
}
