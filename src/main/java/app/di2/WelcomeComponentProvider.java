/*
 * Wires the screens of one chat flow by hand: a chat fragment, a picture dialog and the flow's
 * WelcomeFragment each get their fields filled. Objects come from an AppComponent, the activity
 * router from a BaseViewInjector, and the flow's Router and NavigatorHolder from a ContextHolder.
 * Builder must receive all three before build(). The flow router and holder are made once and
 * shared by every screen this component injects. The chat presenter and its nine use cases are
 * constructed again on every injection of a MessagesFragment.
 */
package app.di2;

import app.di3.BaseFlowFragmentFactory;
import app.di3.ContextHolder;
import app.di3.ContextHolderSourceFactory;
import app.di3.ContextHolderValueFactory;
import app.feature.dialogs.ImageViewDialog;
import app.feature.dialogs.MessagesFragmentMembersInjector;
import app.login.WelcomeFragment;
import app.usecase4.ExistUnreadMessagesUseCase;
import app.usecase4.SetUnreadMessagesUseCase;
import app.view.base.BaseActivityMembersInjector;
import app.view.base.BaseDialogMembersInjector;
import app.view.base.BaseFlowFragment;
import app.view.base.BaseFragmentMembersInjector;
import usecase.FinishChatUseCase;
import usecase.GetChatUseCase;
import usecase.MessagesUseCase;
import usecase.SendFileUseCase;
import usecase.SendMessageUseCase;
import usecase.SetUnreadMessageCountUseCase;
import usecase.VoteUseCase;

import ru.obterel.android.presenter.MessagesPresenter;
import ru.obterel.android.view.fragment.MessagesFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for the support chat flow: the chat screen and the picture viewer. The flow router and
 * its navigator holder come from the ContextHolder of the chat flow.
 */
public final class WelcomeComponentProvider implements MessagesInjector {
  /**
   * Source of the context, app cache, API and resource modules, push manager and the io and main
   * schedulers; every lookup goes through checkNotNullFromComponent, so a null from it throws
   * NullPointerException during injection.
   */
  private final AppComponent applicationComponent;

  /**
   * Consulted only through provideRouter(), which supplies the activity-level router to each
   * screen's base class.
   */
  private final BaseViewInjector activityComponent;

  private final WelcomeComponentProvider self = this;

  private Provider<BaseFlowFragment> navigatorProvider;

  /**
   * DoubleCheck memoises it: the first get() resolves the flow Router from the ContextHolder and
   * later calls return the same object, so the chat fragment, the dialog and the flow fragment
   * navigate with one router.
   */
  private Provider<Router> routerProvider;

  /**
   * Memoised the same way; only the flow fragment receives it.
   */
  private Provider<NavigatorHolder> sessionProvider;

  /**
   * The ContextHolder is used only to build the providers and is not kept as a field.
   */
  private WelcomeComponentProvider(ContextHolder flowNavigationModule,
      AppComponent applicationComponentParam, BaseViewInjector activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.applicationComponent = applicationComponentParam;
    initialize(flowNavigationModule, applicationComponentParam, activityComponentParam);
  }

  /**
   * The only entry point, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ContextHolder flowNavigationModule,
      final AppComponent applicationComponentParam, final BaseViewInjector activityComponentParam) {
    // Wrapping in DoubleCheck makes each lookup lazy: nothing is asked of the ContextHolder until
    // a screen is injected.
    this.navigatorProvider = DoubleCheck.provider(BaseFlowFragmentFactory.create(flowNavigationModule));
    this.routerProvider = DoubleCheck.provider(ContextHolderValueFactory.create(flowNavigationModule));
    this.sessionProvider = DoubleCheck.provider(ContextHolderSourceFactory.create(flowNavigationModule));
  }

  /**
   * Seven of the use cases below are built over the API module and two over the resource module;
   * all receive the same io and main schedulers, and each call makes a new instance.
   */
  private MessagesUseCase getMessagesUseCase() {
    return new MessagesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getApiModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private SendFileUseCase getSendFileUseCase() {
    return new SendFileUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getApiModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private SendMessageUseCase getSendMessageUseCase() {
    return new SendMessageUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getApiModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private VoteUseCase getVoteUseCase() {
    return new VoteUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getApiModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private FinishChatUseCase getFinishChatUseCase() {
    return new FinishChatUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getApiModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetChatUseCase getGetChatUseCase() {
    return new GetChatUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getApiModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private SetUnreadMessageCountUseCase getSetUnreadMessageCountUseCase() {
    return new SetUnreadMessageCountUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getApiModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * This one and ExistUnreadMessagesUseCase take the resource module instead of the API module
   * used above.
   */
  private SetUnreadMessagesUseCase getSetUnreadMessagesUseCase() {
    return new SetUnreadMessagesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private ExistUnreadMessagesUseCase getExistUnreadMessagesUseCase() {
    return new ExistUnreadMessagesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Arguments are positional: three component objects, then the nine use cases in constructor
   * order, so adding or reordering a use case means editing this call and the presenter together.
   * Every call builds all nine use cases anew.
   */
  private MessagesPresenter createMessagesPresenter() {
    return new MessagesPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()), Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), Preconditions.checkNotNullFromComponent(applicationComponent.getApiModule()), getMessagesUseCase(), getSendFileUseCase(), getSendMessageUseCase(), getVoteUseCase(), getFinishChatUseCase(), getGetChatUseCase(), getSetUnreadMessageCountUseCase(), getSetUnreadMessagesUseCase(), getExistUnreadMessagesUseCase());
  }

  /**
   * Base-fragment fields are set first with the activity router, then the chat presenter and the
   * memoised flow router; a recreated MessagesFragment gets a fresh presenter but the same flow
   * router.
   */
  private MessagesFragment injectMessagesFragmentMembers(MessagesFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    MessagesFragmentMembersInjector.injectPresenter(instance, createMessagesPresenter());
    MessagesFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  /**
   * The dialog base injector sets the push manager before the activity router, the reverse of the
   * fragment injectors; the dialog's own router field then gets the flow router.
   */
  private ImageViewDialog injectImageViewDialogMembers(ImageViewDialog instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    instance.router = routerProvider.get();
    return instance;
  }

  /**
   * The flow fragment gets the activity router through the base injector, and the flow's Router
   * and NavigatorHolder directly, both from the one ContextHolder given to the builder.
   */
  private WelcomeFragment injectActivityMembers(WelcomeFragment instance) {
    BaseActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseActivityMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    instance.router = routerProvider.get();
    instance.holder = sessionProvider.get();
    return instance;
  }

  /**
   * Each public method forwards to its private injector and ignores the returned instance, which
   * is the same object passed in.
   */
  @Override
  public void injectMessagesActivity(WelcomeFragment act) {
    injectActivityMembers(act);
  }

  @Override
  public void injectMessages(MessagesFragment frg) {
    injectMessagesFragmentMembers(frg);
  }

  @Override
  public void injectChat(ImageViewDialog frg) {
    injectImageViewDialogMembers(frg);
  }

  /**
   * Gathers the three dependencies; calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ContextHolder flowNavigationModule;

    private AppComponent applicationComponent;

    private BaseViewInjector activityComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once, so a null argument is caught at the setter
     * rather than at build().
     */
    public Builder contextHolder(ContextHolder flowNavigationModule) {
      this.flowNavigationModule = Preconditions.checkNotNull(flowNavigationModule);
      return this;
    }

    public Builder activityComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder activityScope(BaseViewInjector activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if any of the three was never set, checking the ContextHolder
     * first.
     */
    public MessagesInjector build() {
      Preconditions.checkBuilderRequirement(flowNavigationModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityComponent, BaseViewInjector.class);
      return new WelcomeComponentProvider(flowNavigationModule, applicationComponent, activityComponent);
    }
  }
}
