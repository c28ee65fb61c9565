/*
 * Builds an injector that fills three fields of the messaging service from the application
 * component. Call builder(), pass both a ServiceHolder and an AppComponent, call build(), then
 * call injectService on each service instance; build refuses to run until both are set.
 */
package injection;

import app.di2.AppComponent;
import app.di2.FirebaseServiceInjector;
import app.di3.ServiceHolder;
import dagger.internal.Preconditions;
import ru.obterel.android.firebase.FireBaseMessagingService;

/**
 * Fills the messaging service from the application graph: the AppCache, the ApiService2 client
 * and the ChatRepository.
 */
public final class DaggerFirebaseServiceInjector implements FirebaseServiceInjector {
  private final AppComponent appComponent;

  private final DaggerFirebaseServiceInjector firebaseServiceInjector = this;

  private DaggerFirebaseServiceInjector(ServiceHolder serviceHolderParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectService(FireBaseMessagingService service) {
    // Each value comes from the component and passes through checkNotNullFromComponent, which
    // throws if the component returned null, so no field is set to null here.
    service.cache = Preconditions.checkNotNullFromComponent(appComponent.getAppCache());
    service.api = Preconditions.checkNotNullFromComponent(appComponent.getLogger());
    service.messagesRepository = Preconditions.checkNotNullFromComponent(appComponent.getApiModule());
  }

  public static final class Builder {
    private ServiceHolder serviceHolder;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder serviceHolder(ServiceHolder serviceHolder) {
      // checkNotNull rejects a null argument at the setter, before build is reached.
      this.serviceHolder = Preconditions.checkNotNull(serviceHolder);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FirebaseServiceInjector build() {
      // Throws if either setter was never called, naming the missing type.
      Preconditions.checkBuilderRequirement(serviceHolder, ServiceHolder.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFirebaseServiceInjector(serviceHolder, appComponent);
    }
  }
}
