/*
 * Fills the fields of the screens and dialogs in one navigation flow, as a Dagger component behind
 * MainInjector. Each public inject method passes its argument to a private inject helper. The
 * helper sets the base members (push manager, activity router and, for some screens, the app
 * cache), then the screen's own members: flow router, navigator holder, image loader and a
 * presenter. Presenters and use cases are built new on every call from the modules and the IO and
 * main schedulers that AppComponent hands out, so no two screens share a use case object. Several
 * mappers and the two navigation objects built from ContextHolder sit in DoubleCheck providers set
 * up once in initialize, and every screen this component injects shares them. Instances come only
 * from Builder, which requires all three inputs before build.
 */
package app.di2;

import app.mapper.AddressMapper;
import app.mapper.AddressMapperFactory;
import app.mapper.AdditionalsMapper;
import app.mapper.EntityMapper;
import app.mapper.EntityMapperFactory;
import app.mapper.ProductMapper;
import app.mapper.ProductMapperFactory;
import app.mapper.PromoMapper;
import app.mapper.PromoMapperFactory;
import app.mapper.TypeMapper;
import app.mapper.TypeMapperFactory;
import app.mapper.UserMapper;
import app.mapper.UserMapperFactory;

import app.mapper2.CatalogMapper;

import app.mapper.RatingMapper;

import app.cart.usecase.ApproveIngredientChangeUseCase;
import app.cart.usecase.GetStopListUseCase;
import app.transport.TransportUseCase;

import app.filter.CacheUseCase;
import app.filter.CouponsUseCase;
import app.filter.ConfigUseCase;
import app.filter.LoaderUseCase;
import app.filter.PromoUseCase;
import app.filter.SessionUseCase;
import app.filter.StoreUseCase;

import app.catalog.CatalogLoader;
import app.catalog.SubcategorySortUseCase;

import app.usecase.GetCitiesUseCase;
import app.usecase.GetCityNameUseCase;

import app.domain.usecase.GetCoordinatesUseCase;
import app.domain.usecase.GetByIdUseCase;
import app.domain.usecase.GetCurrentLocationUseCase;
import app.domain.usecase.GetPriceEstimateUseCase;
import app.domain.usecase.GetPriceTimeUseCase;
import app.domain.usecase.GetRouteUseCase;
import app.domain.usecase.SearchAddressesUseCase;

import app.usecase2.CancelOrderUseCase;
import app.usecase2.GetCurrentOrderUseCase;
import app.usecase2.GetDeliveryOrdersUseCase;
import app.usecase2.GetOrderUseCase;
import app.usecase2.GetOrdersPageUseCase;
import app.usecase2.GetOrderItemsUseCase;
import app.usecase2.GetTipsReceiptUseCase;
import app.usecase2.CartOrderInfoUseCase;
import app.usecase2.OrderStatusUseCase;
import app.usecase2.OrderByIdUseCase;
import app.usecase2.ScoreOrderUseCase;
import app.usecase2.CheckLocationOrdersUseCase;
import app.usecase2.PayOrderUseCase;

import app.dialog.injection.SearchDishDialogMembersInjector;
import app.dialog.injection.StopListDialogMembersInjector;
import app.dialog.injection.CartItemDialogMembersInjector;
import app.dialog.injection.SearchFeedbackDialogMembersInjector;
import app.dialog.injection.TagsDialogMembersInjector;
import app.dialog.injection.CancelOrderDialogMembersInjector;
import app.dialog.injection.PromoConfirmationDialogMembersInjector;
import app.dialog.injection.CartAdditionalDialogMembersInjector;
import app.dialog.injection.SortCatalogDialogMembersInjector;
import app.dialog.injection.RepeatOrderDialog;
import app.dialog.injection.EditAddressesDialogMembersInjector;

import app.dialog.rating.RatingOrderProductComponentsDialogMembersInjector;
import app.dialog.delivery.SelectDeliverySearchDialogMembersInjector;

import app.usecase4.SetDeliveryAddressUseCase;
import app.usecase4.BonusSettingsUseCase;
import app.usecase4.ExistUnreadMessagesUseCase;

import app.usecase5.SaveProfileUseCase;
import app.usecase5.RemoveUserProfileUseCase;
import app.usecase5.CheckPhoneUseCase;
import app.usecase5.SetGeoAddressUseCase;
import app.usecase5.CheckAccountUseCase;
import app.usecase5.SetAddressCityUseCase;
import app.usecase5.RemoveCardsUseCase;
import app.usecase5.GetItemByCodeUseCase;
import app.usecase5.GetBonusProgramUseCase;
import app.usecase5.GetUserByParamsUseCase;
import app.usecase5.SearchHistoryUseCase;
import app.usecase5.SettingsUseCase;
import app.usecase5.UserAddressesUseCase;
import app.usecase5.UserUseCase;
import app.usecase5.UserWithBonusProgramUseCase;
import app.usecase5.StoredUserUseCase;
import app.usecase5.ExitUseCase;
import app.usecase5.SendFeedbackUseCase;
import app.usecase5.GetItemByIdUseCase;

import app.feature.dialogs.SavedAddressesRedesignFragmentMembersInjector;
import app.feature.dialogs.SavedCardsFragmentMembersInjector;
import app.feature.dialogs.OrderFragmentRemakeMembersInjector;
import app.feature.dialogs.AgreementFragmentMembersInjector;
import app.feature.dialogs.BonusDetailsFragmentMembersInjector;
import app.feature.dialogs.BonusProgramFragmentMembersInjector;
import app.feature.dialogs.OrdersHistoryFragmentMembersInjector;
import app.feature.dialogs.TipsFragmentMembersInjector;
import app.feature.dialogs.CartDeliveryFragmentMembersInjector;
import app.feature.dialogs.HomeFragmentMembersInjector;
import app.feature.dialogs.RatingOrderRedesignFragmentMembersInjector;
import app.feature.dialogs.TipsReceiptFragmentMembersInjector;
import app.feature.dialogs.EditProfileFlowFragmentMembersInjector;
import app.feature.dialogs.ChooseCardFragmentMembersInjector;
import app.feature.dialogs.SelectDeliveryFragmentMembersInjector;
import app.feature.dialogs.FinishedOrderFragmentMembersInjector;
import app.feature.dialogs.RegistrationBonusFragmentMembersInjector;
import app.feature.dialogs.CourierPositionFragmentMembersInjector;
import app.feature.dialogs.SelectorOfComboMenuItemsFragmentMembersInjector;
import app.feature.dialogs.GiftTypeFragmentMembersInjector;

import app.login.MainTabsFragmentMembersInjector;
import app.login.ReferralSystemFragmentMembersInjector;
import app.login.RootFragmentMembersInjector;
import app.login.FocusAwareFragmentMembersInjector;
import app.login.BonusDetailsFragment2MembersInjector;
import app.login.OrderStatusFragmentMembersInjector;
import app.login.OrderFragmentMembersInjector;
import app.login.ReferralSystemFragment;
import app.login.RootFragment;
import app.login.OrderFragment;
import app.login.FocusAwareFragment;
import app.login.BonusDetailsFragment2;
import app.login.OrderStatusFragment;

import app.usecase.base.GetRestaurantById;
import app.usecase.base.GetRestaurants;
import app.usecase.base.GetCities;
import app.usecase.base.GetStringValue;
import app.usecase.base.GetRestaurantsByCity;
import app.usecase.base.SetDefaultCard;
import app.usecase.base.UploadBytes;

import app.view.base.BaseFlowFragment;
import app.view.base.BaseDialogMembersInjector;
import app.view.base.BaseActivityMembersInjector;
import app.view.base.BaseFragmentMembersInjector;
import app.view.base.BaseScreenMembersInjector;

import app.usecase6.GetBannersUseCase;

import app.cart.usecase.IncrementCartItemUseCase;
import app.cart.usecase.GetCartByIdentifierUseCase;
import app.cart.usecase.GetProductByIdUseCase;
import app.cart.usecase.ObserveCartUseCase;
import app.cart.usecase.GetCartUseCase;
import app.cart.usecase.RemoveCartItemsUseCase;
import app.cart.usecase.ReplaceOrderItemsUseCase;
import app.cart.usecase.DeleteCartUseCase;
import app.cart.usecase.LoadItemsUseCase;
import app.cart.usecase.GetCartCacheUseCase;
import app.cart.usecase.RefreshCartUseCase;
import app.cart.usecase.DecrementCartItemUseCase;
import app.cart.usecase.UpdateAdditionalItemsUseCase;
import app.cart.usecase.UpdateOrderOptionsUseCase;
import app.cart.usecase.UpdateDeliveryMethodUseCase;
import app.cart.usecase.GetProductCommentsUseCase;
import app.cart.usecase.ObserveCartItems;
import app.cart.usecase.SetCartQuantitiesUseCase;

import app.di3.ContextHolder;
import app.di3.BaseFlowFragmentFactory;
import app.di3.ContextHolderSourceFactory;
import app.di3.ContextHolderValueFactory;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.AgreementPresenter;
import ru.obterel.android.presenter.BonusDetailsPresenter;
import ru.obterel.android.presenter.BonusProgramPresenter;
import ru.obterel.android.presenter.CancelOrderDialogPresenter;
import ru.obterel.android.presenter.CartDeliveryAdditionalPresenter;
import ru.obterel.android.presenter.CartDeliveryPresenter;
import ru.obterel.android.presenter.CartItemPresenter;
import ru.obterel.android.presenter.ChooseCardPresenter;
import ru.obterel.android.presenter.CourierPositionPresenter;
import ru.obterel.android.presenter.EditAddressesPresenter;
import ru.obterel.android.presenter.EditProfilePresenter;
import ru.obterel.android.presenter.FinishedOrderPresenter;
import ru.obterel.android.presenter.GiftTypePresenter;
import ru.obterel.android.presenter.OrderPresenter;
import ru.obterel.android.presenter.OrdersHistoryPresenter;
import ru.obterel.android.presenter.ProfilePresenter;
import ru.obterel.android.presenter.PromoConfirmationPresenter;
import ru.obterel.android.presenter.RatingOrderRedesignPresenter;
import ru.obterel.android.presenter.RegistrationBonusPresenter;
import ru.obterel.android.presenter.SavedAddressesPresenter;
import ru.obterel.android.presenter.SavedCardsPresenter;
import ru.obterel.android.presenter.SearchFeedbackPresenter;
import ru.obterel.android.presenter.SearchPresenter;
import ru.obterel.android.presenter.SelectorOfComboMenuItemsPresenter;
import ru.obterel.android.presenter.SortCatalogPresenter;
import ru.obterel.android.presenter.StopListPresenter;
import ru.obterel.android.presenter.TagsDialogPresenter;
import ru.obterel.android.presenter.TipsPresenter;
import ru.obterel.android.presenter.TipsReceiptPresenter;
import ru.obterel.android.presenter.catalog.HomePresenter;
import ru.obterel.android.presenter.rating_score.RatingOrderProductComponentsPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter;
import ru.obterel.android.view.activity.MainTabsFragment;
import ru.obterel.android.view.dialog.CancelOrderDialog;
import ru.obterel.android.view.dialog.CartAdditionalDialog;
import ru.obterel.android.view.dialog.CartItemDialog;
import ru.obterel.android.view.dialog.EditAddressesDialog;
import ru.obterel.android.view.dialog.PromoConfirmationDialog;
import ru.obterel.android.view.dialog.SearchDishDialog;
import ru.obterel.android.view.dialog.SearchFeedbackDialog;
import ru.obterel.android.view.dialog.SortCatalogDialog;
import ru.obterel.android.view.dialog.StopListDialog;
import ru.obterel.android.view.dialog.TagsDialog;
import ru.obterel.android.view.dialog.rating_score.RatingOrderProductComponentsDialog;
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog;
import ru.obterel.android.view.fragment.AgreementFragment;
import ru.obterel.android.view.fragment.BonusDetailsFragment;
import ru.obterel.android.view.fragment.BonusProgramFragment;
import ru.obterel.android.view.fragment.CartDeliveryFragment;
import ru.obterel.android.view.fragment.ChooseCardFragment;
import ru.obterel.android.view.fragment.CourierPositionFragment;
import ru.obterel.android.view.fragment.EditProfileFlowFragment;
import ru.obterel.android.view.fragment.FinishedOrderFragment;
import ru.obterel.android.view.fragment.GiftTypeFragment;
import ru.obterel.android.view.fragment.HomeFragment;
import ru.obterel.android.view.fragment.OrderFragmentRemake;
import ru.obterel.android.view.fragment.OrdersHistoryFragment;
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment;
import ru.obterel.android.view.fragment.RegistrationBonusFragment;
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment;
import ru.obterel.android.view.fragment.SavedCardsFragment;
import ru.obterel.android.view.fragment.SelectDeliveryFragment;
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment;
import ru.obterel.android.view.fragment.TipsFragment;
import ru.obterel.android.view.fragment.TipsReceiptFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFlowComponent implements MainInjector {

    /**
     * Source of the modules, schedulers, push manager, app cache, image loader and analytics
     * tracker. Every read goes through Preconditions.checkNotNullFromComponent, so a null returned
     * here fails with NullPointerException when a screen is injected, not when the component is
     * built.
     */
    private final AppComponent applicationComponent;
    /**
     * Only provideRouter is read from it. That router goes to every base injectRouter call and to
     * every injectAppRouter call, and it is requested again on each injection rather than cached
     * in this class.
     */
    private final BaseViewInjector activityComponent;
    private final DaggerFlowComponent self;
    /**
     * Holds one app.mapper.ProductMapper for the life of this component, created on the first
     * get() and reused afterwards. CartDeliveryPresenter, CartItemPresenter and SearchPresenter
     * all receive that same object.
     */
    private Provider<ProductMapper> connectivityHolder;
    /**
     * Holds the app.product.ProductMapper, a different type from the one in connectivityHolder
     * even though the simple names match. Only CartDeliveryAdditionalPresenter reads it, so a
     * CartAdditionalDialog receives the instance made on the first such injection.
     */
    private Provider<app.product.ProductMapper> imageLoaderHolder;
    /**
     * Holds the single UserMapper of this component. Only EditProfilePresenter reads it, so every
     * EditProfileFlowFragment injected here gets the same mapper.
     */
    private Provider<UserMapper> preferencesHolder;
    /**
     * Holds one EntityMapper, shared between OrderPresenter and FinishedOrderPresenter. Any state
     * the mapper keeps is therefore visible to both screens while this component lives.
     */
    private Provider<EntityMapper> gatewayHolder;
    /**
     * Built by ContextHolderValueFactory from the ContextHolder. It is handed to every view-specific
     * injectRouter call, while the base injectors receive the activity router.
     */
    private Provider<Router> navigatorHolder;
    /**
     * Supplies the PromoMapper read by CartDeliveryPresenter.
     */
    private Provider<PromoMapper> clockHolder;
    private Provider<BaseFlowFragment> appCacheHolder;
    /**
     * Built by ContextHolderSourceFactory from the ContextHolder and handed to every injectHolder call.
     */
    private Provider<NavigatorHolder> routerHolder;
    /**
     * Holds one TypeMapper, built by TypeMapperFactory over appCacheProvider. OrderPresenter
     * receives it as its tenth argument.
     */
    private Provider<TypeMapper> sessionHolder;
    /**
     * Supplies the AddressMapper read by SelectDeliveryPresenter and SelectDeliverySearchPresenter.
     */
    private Provider<AddressMapper> scheduler;
    /**
     * Adapts the application component's app cache to the Provider interface that
     * TypeMapperFactory needs. Set in initialize before sessionHolder, which depends on it.
     */
    private Provider<AppCache> appCacheProvider;

    /**
     * Private, so only Builder.build creates an instance, and only after it has checked that all
     * three inputs are set. Both component references are stored before initialize runs, which
     * means every create and inject method can rely on them and on the provider fields once
     * construction returns.
     */
    private DaggerFlowComponent(final ContextHolder flowNavigationModule,
                                final AppComponent applicationComponent,
                                final BaseViewInjector activityComponent) {
        this.self = this;
        this.activityComponent = activityComponent;
        this.applicationComponent = applicationComponent;
        initialize(flowNavigationModule, applicationComponent, activityComponent);
    }

    /**
     * The only public way to obtain a component. The returned Builder starts empty, and build
     * fails until contextHolder, activityComponent and activityScope have each been given a
     * non-null value.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Built over the database module with the IO and main schedulers, like most use cases here.
     * Each call makes a new object; SelectDeliveryPresenter is its only consumer.
     */
    private GetCoordinatesUseCase createGetCoordinatesUseCase() {
        return new GetCoordinatesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Dialog wiring: the base dialog members first (push manager, then the activity router), then
     * a presenter built new for this dialog. No flow router or navigator holder is set on this
     * dialog.
     */
    private PromoConfirmationDialog injectPromoConfirmationDialog(PromoConfirmationDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        // The presenter holds its own GetCartUseCase, so reopening the dialog never reuses the
        // cart use case of an earlier instance.
        PromoConfirmationDialogMembersInjector.injectPresenter(instance, createPromoConfirmationPresenter());
        return instance;
    }

    /**
     * The presenter takes the preferences module directly rather than through a use case, so it
     * does not receive the IO and main schedulers that use cases get.
     */
    private SortCatalogPresenter createSortCatalogPresenter() {
        return new SortCatalogPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()));
    }

    /**
     * Built over the repository module. OrderPresenter and CourierPositionPresenter each call this
     * and hold separate instances.
     */
    private GetByIdUseCase createGetByIdUseCase() {
        return new GetByIdUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Sets only the two base dialog members and a presenter constructed with no arguments, so this
     * dialog's presenter depends on nothing held by the component.
     */
    private RatingOrderProductComponentsDialog injectRatingOrderProductComponentsDialog(RatingOrderProductComponentsDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        RatingOrderProductComponentsDialogMembersInjector.injectPresenter(instance, new RatingOrderProductComponentsPresenter());
        return instance;
    }

    /**
     * All four use cases are new and read the cache module. StopListDialog therefore never shares
     * cart use case objects with other screens.
     */
    private StopListPresenter createStopListPresenter() {
        return new StopListPresenter(createGetCartUseCase(), new GetStopListUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler())), createRemoveCartItemsUseCase(), new ApproveIngredientChangeUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler())));
    }

    /**
     * Built over the database module with both schedulers; used only by SelectDeliveryPresenter as
     * its fourth argument.
     */
    private GetCurrentLocationUseCase createGetCurrentLocationUseCase() {
        return new GetCurrentLocationUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Although it is a fragment, it receives the base dialog members. It then also receives the
     * flow router from navigatorHolder, so it holds both the activity router and the flow router.
     */
    private RatingOrderRedesignFragment injectRatingOrderRedesignFragment(RatingOrderRedesignFragment instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        // navigatorHolder.get() returns the same Router each time within one component, so this
        // screen and the other flow screens move through one shared flow stack.
        RatingOrderRedesignFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        RatingOrderRedesignFragmentMembersInjector.injectPresenter(instance, createRatingOrderRedesignPresenter());
        return instance;
    }

    /**
     * Its argument order is main scheduler, IO scheduler, then cache module, unlike the
     * module-first order of most use cases built here. Keep that order when editing the call. Only
     * HomePresenter uses it.
     */
    private ObserveCartItems createObserveCartItems() {
        return new ObserveCartItems(Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()));
    }

    /**
     * Built over the repository module. OrderPresenter and CourierPositionPresenter each build
     * their own.
     */
    private GetCurrentOrderUseCase createGetCurrentOrderUseCase() {
        return new GetCurrentOrderUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Activity-style base members (router first, then push manager), followed by the flow router
     * and the navigator holder. There is no presenter. The screen ends up with two Router
     * references: the activity one and the flow one.
     */
    private ReferralSystemFragment injectReferralSystemFragment(ReferralSystemFragment instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        ReferralSystemFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        ReferralSystemFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        return instance;
    }

    /**
     * Both catalog use cases read the preferences module and run on the IO and main schedulers.
     * The local one comes first in the constructor, so the positional order matters if the
     * presenter's signature changes.
     */
    private TagsDialogPresenter createTagsDialogPresenter() {
        return new TagsDialogPresenter(new catalog.GetCatalogItemFromLocalUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler())), new catalog.GetCatalogItemFromRemoteUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler())));
    }

    /**
     * Built over the repository module; HomePresenter receives it as its thirteenth argument.
     */
    private GetDeliveryOrdersUseCase createGetDeliveryOrdersUseCase() {
        return new GetDeliveryOrdersUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Sets the holder before the router, the reverse of the order in injectReferralSystemFragment
     * and injectRootFragment. Each injector call only sets a field, and all of them finish before
     * the method returns.
     */
    private RegistrationBonusFragment injectRegistrationBonusFragment(RegistrationBonusFragment instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        RegistrationBonusFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        RegistrationBonusFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        RegistrationBonusFragmentMembersInjector.injectPresenter(instance, createRegistrationBonusPresenter());
        return instance;
    }

    /**
     * Wraps a single new PayOrderUseCase; nothing else from the component reaches TipsPresenter.
     */
    private TipsPresenter createTipsPresenter() {
        return new TipsPresenter(createPayOrderUseCase());
    }

    /**
     * Built over the database module; SelectDeliveryPresenter receives it as its ninth argument,
     * right after the shared AddressMapper.
     */
    private GetPriceTimeUseCase createGetPriceTimeUseCase() {
        return new GetPriceTimeUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Only the two base dialog members are set on this dialog. The public entry point for it is
     * injectReview.
     */
    private RepeatOrderDialog injectRepeatOrderDialog(RepeatOrderDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        return instance;
    }

    /**
     * Holds its own GetTipsReceiptUseCase over the repository module, built fresh for each
     * TipsReceiptFragment.
     */
    private TipsReceiptPresenter createTipsReceiptPresenter() {
        return new TipsReceiptPresenter(createGetTipsReceiptUseCase());
    }

    /**
     * Built over the navigation module; HomePresenter receives it as its tenth argument.
     */
    private GetRestaurantById createGetRestaurantById() {
        return new GetRestaurantById(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Same steps as injectReferralSystemFragment: activity base members, then flow router and
     * navigator holder, with no presenter. Reached through the public injectOrderStatus.
     */
    private RootFragment injectRootFragment(RootFragment instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        RootFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        RootFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        return instance;
    }

    /**
     * Built over the service module; SavedCardsPresenter receives it third.
     */
    private SetDefaultCard createSetDefaultCard() {
        return new SetDefaultCard(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the navigation module; ProfilePresenter receives it as its third argument.
     */
    private GetRestaurants createGetRestaurants() {
        return new GetRestaurants(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members: the app cache, then the activity router, then the push manager.
     * The flow router and a new SavedAddressesPresenter follow.
     */
    private SavedAddressesRedesignFragment injectSavedAddressesRedesignFragment(SavedAddressesRedesignFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        SavedAddressesRedesignFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        SavedAddressesRedesignFragmentMembersInjector.injectPresenter(instance, createSavedAddressesPresenter());
        return instance;
    }

    /**
     * Built over the cache module; CartDeliveryAdditionalPresenter receives it third.
     */
    private UpdateAdditionalItemsUseCase createUpdateAdditionalItemsUseCase() {
        return new UpdateAdditionalItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the navigation module; only CancelOrderDialogPresenter uses it.
     */
    private GetStringValue createGetStringValue() {
        return new GetStringValue(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Activity-style base members plus flow router, navigator holder and a presenter that builds
     * four new use cases of its own.
     */
    private SavedCardsFragment injectSavedCardsFragment(SavedCardsFragment instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        SavedCardsFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        SavedCardsFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        SavedCardsFragmentMembersInjector.injectPresenter(instance, createSavedCardsPresenter());
        return instance;
    }

    /**
     * Built over the service module; EditProfilePresenter receives it third.
     */
    private SaveProfileUseCase createSaveProfileUseCase() {
        return new SaveProfileUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the resource module, not the database module used by the other
     * SelectDeliveryPresenter dependencies. It is that presenter's last argument.
     */
    private SetDeliveryAddressUseCase createSetDeliveryAddressUseCase() {
        return new SetDeliveryAddressUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Besides the base dialog members it sets the app cache directly, and it sets no flow router.
     * The SearchPresenter built for it creates nine new use cases.
     */
    private SearchDishDialog injectSearchDishDialog(SearchDishDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        SearchDishDialogMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        SearchDishDialogMembersInjector.injectPresenter(instance, createSearchPresenter());
        return instance;
    }

    /**
     * Built over the service module. SavedAddressesPresenter and EditAddressesPresenter each get a
     * separate instance.
     */
    private SetAddressCityUseCase createSetAddressCityUseCase() {
        return new SetAddressCityUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the navigation module; SelectDeliverySearchPresenter receives it first.
     */
    private GetRestaurantsByCity createGetRestaurantsByCity() {
        return new GetRestaurantsByCity(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Base dialog members plus the flow router, then a presenter pairing a new SendFeedbackUseCase
     * with a new UploadBytes.
     */
    private SearchFeedbackDialog injectSearchFeedbackDialog(SearchFeedbackDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        SearchFeedbackDialogMembersInjector.injectRouter(instance, navigatorHolder.get());
        SearchFeedbackDialogMembersInjector.injectPresenter(instance, createSearchFeedbackPresenter());
        return instance;
    }

    /**
     * Built over the service module; SearchFeedbackPresenter receives it as its second argument.
     */
    private UploadBytes createUploadBytes() {
        return new UploadBytes(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the cache module; CartDeliveryPresenter receives it as its fifteenth argument,
     * just before GetCartUseCase.
     */
    private GetItemByIdUseCase createGetItemByIdUseCase() {
        return new GetItemByIdUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members, then the activity router a second time through injectAppRouter,
     * so provideRouter is called twice for this fragment. The flow router and a new
     * SelectDeliveryPresenter follow.
     */
    private SelectDeliveryFragment injectSelectDeliveryFragment(SelectDeliveryFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        SelectDeliveryFragmentMembersInjector.injectAppRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        SelectDeliveryFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        SelectDeliveryFragmentMembersInjector.injectPresenter(instance, createSelectDeliveryPresenter());
        return instance;
    }

    /**
     * The most widely used factory: StopList, Profile, CartDelivery, PromoConfirmation,
     * ChooseCard, Search and SelectDelivery presenters each build their own instance over the
     * cache module, so no two of those presenters hold the same object.
     */
    private GetCartUseCase createGetCartUseCase() {
        return new GetCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Only the base dialog members and a presenter; the AddressMapper inside that presenter is the
     * component-wide one from scheduler.
     */
    private SelectDeliverySearchDialog injectSelectDeliverySearchDialog(SelectDeliverySearchDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        SelectDeliverySearchDialogMembersInjector.injectPresenter(instance, createSelectDeliverySearchPresenter());
        return instance;
    }

    /**
     * Built over the repository module; OrdersHistoryPresenter receives it first.
     */
    private GetOrdersPageUseCase createGetOrdersPageUseCase() {
        return new GetOrdersPageUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * The only helper here that uses BaseFragmentMembersInjector (router, then push manager). It
     * also sets the flow router, navigator holder, image loader (as palette) and app cache, and a
     * presenter created with no arguments.
     */
    private SelectorOfComboMenuItemsFragment injectSelectorOfComboMenuItemsFragment(SelectorOfComboMenuItemsFragment instance) {
        BaseFragmentMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseFragmentMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        SelectorOfComboMenuItemsFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        SelectorOfComboMenuItemsFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        SelectorOfComboMenuItemsFragmentMembersInjector.injectPalette(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
        SelectorOfComboMenuItemsFragmentMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        SelectorOfComboMenuItemsFragmentMembersInjector.injectPresenter(instance, new SelectorOfComboMenuItemsPresenter());
        return instance;
    }

    /**
     * Built over the service module; EditAddressesPresenter receives it first.
     */
    private SetGeoAddressUseCase createSetGeoAddressUseCase() {
        return new SetGeoAddressUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the repository module; OrderPresenter receives it fifth.
     */
    private GetOrderItemsUseCase createGetOrderItemsUseCase() {
        return new GetOrderItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Base dialog members and a SortCatalogPresenter that reads the preferences module directly.
     */
    private SortCatalogDialog injectSortCatalogDialog(SortCatalogDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        SortCatalogDialogMembersInjector.injectPresenter(instance, createSortCatalogPresenter());
        return instance;
    }

    /**
     * Built over the service module. BonusProgramPresenter and RegistrationBonusPresenter each
     * build their own.
     */
    private GetBonusProgramUseCase createGetBonusProgramUseCase() {
        return new GetBonusProgramUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the database module. OrderPresenter and CourierPositionPresenter each hold a
     * separate instance.
     */
    private GetRouteUseCase createGetRouteUseCase() {
        return new GetRouteUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Base dialog members and a StopListPresenter; no flow router is set, so this dialog can
     * navigate only through the activity router.
     */
    private StopListDialog injectStopListDialog(StopListDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        StopListDialogMembersInjector.injectPresenter(instance, createStopListPresenter());
        return instance;
    }

    /**
     * Built over the cache module; CartDeliveryPresenter receives it as its eleventh argument.
     */
    private DeleteCartUseCase createDeleteCartUseCase() {
        return new DeleteCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the navigation module. OrderPresenter and CourierPositionPresenter each receive a
     * new one.
     */
    private GetCities createGetCities() {
        return new GetCities(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Base dialog members and a TagsDialogPresenter holding the local and remote catalog use
     * cases.
     */
    private TagsDialog injectTagsDialog(TagsDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        TagsDialogMembersInjector.injectPresenter(instance, createTagsDialogPresenter());
        return instance;
    }

    /**
     * Built over the cache module; CartDeliveryPresenter receives it ninth.
     */
    private GetCartByIdentifierUseCase createCartByIdentifier() {
        return new GetCartByIdentifierUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the service module; SearchPresenter receives it seventh.
     */
    private SearchHistoryUseCase createSearchHistoryUseCase() {
        return new SearchHistoryUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members, the flow router and a TipsPresenter whose only dependency is a
     * new PayOrderUseCase.
     */
    private TipsFragment injectTipsFragment(TipsFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        TipsFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        TipsFragmentMembersInjector.injectPresenter(instance, createTipsPresenter());
        return instance;
    }

    /**
     * The presenter depends only on a new GetUserByParamsUseCase over the service module.
     */
    private AgreementPresenter createAgreementPresenter() {
        return new AgreementPresenter(createGetUserByParamsUseCase());
    }

    /**
     * Built over the service module; SavedCardsPresenter receives it first.
     */
    private StoredUserUseCase createStoredUserUseCase() {
        return new StoredUserUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members, the flow router and a TipsReceiptPresenter; the steps match
     * injectTipsFragment apart from the presenter type.
     */
    private TipsReceiptFragment injectTipsReceiptFragment(TipsReceiptFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        TipsReceiptFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        TipsReceiptFragmentMembersInjector.injectPresenter(instance, createTipsReceiptPresenter());
        return instance;
    }

    /**
     * Built over the cache module; StopListPresenter receives it third.
     */
    private RemoveCartItemsUseCase createRemoveCartItemsUseCase() {
        return new RemoveCartItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Takes only the preferences module and the IO scheduler, with no main scheduler.
     * HomePresenter receives it seventeenth.
     */
    private SubcategorySortUseCase createSubcategorySortUseCase() {
        return new SubcategorySortUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()));
    }

    /**
     * Built over the service module; SearchPresenter receives it eighth.
     */
    private CheckPhoneUseCase createCheckPhoneUseCase() {
        return new CheckPhoneUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Three new use cases. BonusSettingsUseCase is the one that reads both the resource and
     * service modules.
     */
    private BonusDetailsPresenter createBonusDetailsPresenter() {
        return new BonusDetailsPresenter(createUserWithBonusProgramUseCase(), createBonusSettingsUseCase(), createUserUseCase());
    }

    /**
     * Takes the repository module and only the main scheduler, with no IO scheduler.
     * OrderPresenter receives it last.
     */
    private OrderByIdUseCase createOrderByIdUseCase() {
        return new OrderByIdUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the cache module; CartDeliveryPresenter receives it eighth.
     */
    private UpdateOrderOptionsUseCase createUpdateOrderOptionsUseCase() {
        return new UpdateOrderOptionsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Wraps a new GetBonusProgramUseCase and nothing else.
     */
    private BonusProgramPresenter createBonusProgramPresenter() {
        return new BonusProgramPresenter(createGetBonusProgramUseCase());
    }

    /**
     * Built over the database module; SelectDeliverySearchPresenter receives it third.
     */
    private SearchAddressesUseCase createSearchAddressesUseCase() {
        return new SearchAddressesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Fifteen positional arguments: push manager, app cache, ten new use cases, the shared
     * TypeMapper (tenth), the shared EntityMapper (eleventh) and a new AdditionalsMapper
     * (twelfth). The two mappers from providers are the same objects on every call; everything
     * else is new.
     */
    private OrderPresenter createOrderPresenter() {
        return new OrderPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()),
                createGetCurrentOrderUseCase(),
                createGetOrderUseCase(),
                createGetOrderItemsUseCase(),
                createGetByIdUseCase(),
                createGetCities(),
                createCheckLocationOrdersUseCase(),
                createGetRouteUseCase(),
                sessionHolder.get(),
                gatewayHolder.get(),
                new AdditionalsMapper(),
                createSettingsUseCase(),
                createReplaceOrderItemsUseCase(),
                createOrderByIdUseCase());
    }

    /**
     * Built over the repository module; feeds only TipsReceiptPresenter.
     */
    private GetTipsReceiptUseCase createGetTipsReceiptUseCase() {
        return new GetTipsReceiptUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Repository module and main scheduler only. OrdersHistoryPresenter and HomePresenter each get
     * their own instance.
     */
    private OrderStatusUseCase createOrderStatusUseCase() {
        return new OrderStatusUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Pairs a new CancelOrderUseCase with a new GetStringValue; it reaches nothing held in the
     * component's provider fields.
     */
    private CancelOrderDialogPresenter createCancelOrderDialogPresenter() {
        return new CancelOrderDialogPresenter(createCancelOrderUseCase(), createGetStringValue());
    }

    /**
     * Built over the service module. SavedAddressesPresenter and SelectDeliverySearchPresenter
     * each build their own.
     */
    private UserAddressesUseCase createUserAddressesUseCase() {
        return new UserAddressesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Its ReplaceOrderItemsUseCase is a different instance from the ones OrderPresenter and
     * FinishedOrderPresenter build.
     */
    private OrdersHistoryPresenter createOrdersHistoryPresenter() {
        return new OrdersHistoryPresenter(createGetOrdersPageUseCase(), createReplaceOrderItemsUseCase(), createOrderStatusUseCase());
    }

    /**
     * Built over the repository module; only CancelOrderDialogPresenter uses it.
     */
    private CancelOrderUseCase createCancelOrderUseCase() {
        return new CancelOrderUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the service module and used by five presenters (BonusDetails, Profile,
     * RegistrationBonus, SavedCards, EditProfile), each holding its own copy.
     */
    private UserUseCase createUserUseCase() {
        return new UserUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the repository module. OrderPresenter, RatingOrderRedesignPresenter and
     * FinishedOrderPresenter each receive their own.
     */
    private GetOrderUseCase createGetOrderUseCase() {
        return new GetOrderUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Five arguments: the cache module, two new cart use cases, the app.product.ProductMapper
     * shared through imageLoaderHolder, and the app cache. Only the mapper is shared across
     * injections.
     */
    private CartDeliveryAdditionalPresenter createCartDeliveryAdditionalPresenter() {
        return new CartDeliveryAdditionalPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                createSetCartQuantitiesUseCase(),
                createUpdateAdditionalItemsUseCase(),
                imageLoaderHolder.get(),
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    }

    /**
     * Built over the service module; BonusDetailsPresenter receives it first.
     */
    private UserWithBonusProgramUseCase createUserWithBonusProgramUseCase() {
        return new UserWithBonusProgramUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * The app cache plus six new use cases. It is the presenter for MainTabsFragment; no separate
     * profile screen is injected by this component.
     */
    private ProfilePresenter createProfilePresenter() {
        return new ProfilePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()),
                createUserUseCase(),
                createGetRestaurants(),
                createSettingsUseCase(),
                createExistUnreadMessagesUseCase(),
                createObserveCartUseCase(),
                createGetCartUseCase());
    }

    /**
     * Builds twelve new use cases per call, from LoadItemsUseCase through GetCartUseCase. It
     * reads two shared providers: clockHolder for the PromoMapper and connectivityHolder for the
     * ProductMapper. Each CartDeliveryFragment injection repeats all of this.
     */
    private CartDeliveryPresenter createCartDeliveryPresenter() {
        return new CartDeliveryPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                createLoadItemsUseCase(),
                clockHolder.get(),
                createPromoUseCase(),
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()),
                createIncrementCartItemUseCase(),
                createUpdateOrderOptionsUseCase(),
                createCartByIdentifier(),
                createRefreshCartUseCase(),
                createDeleteCartUseCase(),
                createDecrementCartItemUseCase(),
                connectivityHolder.get(),
                createGetItemByCodeUseCase(),
                createGetItemByIdUseCase(),
                createGetCartUseCase());
    }

    /**
     * Built over the service module; SavedCardsPresenter receives it second.
     */
    private RemoveCardsUseCase createRemoveCardsUseCase() {
        return new RemoveCardsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Holds one new GetCartUseCase, separate from any GetCartUseCase that CartDeliveryPresenter
     * holds.
     */
    private PromoConfirmationPresenter createPromoConfirmationPresenter() {
        return new PromoConfirmationPresenter(createGetCartUseCase());
    }

    /**
     * Eight arguments: the cache module, five new use cases, the ProductMapper and the push
     * manager. Its IncrementCartItem and DecrementCartItem use cases are separate from the ones in
     * CartDeliveryPresenter.
     */
    private CartItemPresenter createCartItemPresenter() {
        return new CartItemPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                createLoaderUseCase(),
                createCacheUseCase(),
                connectivityHolder.get(),
                createGetProductCommentsUseCase(),
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()),
                createIncrementCartItemUseCase(),
                createDecrementCartItemUseCase());
    }

    /**
     * Reads both the cache and repository modules and takes only the main scheduler. HomePresenter
     * receives it eleventh.
     */
    private CartOrderInfoUseCase createCartOrderInfoUseCase() {
        return new CartOrderInfoUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * A new RatingMapper is made per call, unlike the EntityMapper and TypeMapper, which come from
     * shared providers.
     */
    private RatingOrderRedesignPresenter createRatingOrderRedesignPresenter() {
        return new RatingOrderRedesignPresenter(createGetOrderUseCase(),
                createScoreOrderUseCase(),
                new RatingMapper(),
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    }

    /**
     * Cache module and main scheduler only. ProfilePresenter and SearchPresenter each build their
     * own.
     */
    private ObserveCartUseCase createObserveCartUseCase() {
        return new ObserveCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Its only dependency is a new LoadItemsUseCase over the cache module.
     */
    private GiftTypePresenter createGiftTypePresenter() {
        return new GiftTypePresenter(createLoadItemsUseCase());
    }

    /**
     * Three new use cases over the service module; its UserUseCase is separate from the one inside
     * BonusDetailsPresenter.
     */
    private RegistrationBonusPresenter createRegistrationBonusPresenter() {
        return new RegistrationBonusPresenter(createGetBonusProgramUseCase(), createUserUseCase(), createCheckAccountUseCase());
    }

    /**
     * Built over the resource module. ProfilePresenter and HomePresenter each receive their own.
     */
    private ExistUnreadMessagesUseCase createExistUnreadMessagesUseCase() {
        return new ExistUnreadMessagesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Nineteen arguments, and the service module is passed raw as the fifteenth, between
     * OrderStatusUseCase and CatalogLoader. Each call builds fourteen new use-case-style objects
     * and a new CatalogMapper; none of the component's provider fields is read.
     */
    private HomePresenter createHomePresenter() {
        return new HomePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsTracker()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()),
                new CatalogMapper(),
                createTransportUseCase(),
                createIncrementCartItemUseCase(),
                createDecrementCartItemUseCase(),
                createGetBannersUseCase(),
                createSettingsUseCase(),
                createGetRestaurantById(),
                createCartOrderInfoUseCase(),
                createExistUnreadMessagesUseCase(),
                createGetDeliveryOrdersUseCase(),
                createOrderStatusUseCase(),
                Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                createCatalogLoader(),
                createSubcategorySortUseCase(),
                createGetCityNameUseCase(),
                createObserveCartItems());
    }

    /**
     * Built over the cache module. CartDelivery, CartItem, Home and Search presenters each build
     * their own increment use case.
     */
    private IncrementCartItemUseCase createIncrementCartItemUseCase() {
        return new IncrementCartItemUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Depends only on a new GetCartUseCase.
     */
    private ChooseCardPresenter createChooseCardPresenter() {
        return new ChooseCardPresenter(createGetCartUseCase());
    }

    /**
     * Called once from the constructor and fills every provider field that the inject and create
     * methods later read without null checks. Each DoubleCheck wrapper calls its factory on the
     * first get() and returns that same object afterwards, so each wrapped value exists at most
     * once per component.
     */
    private void initialize(final ContextHolder flowNavigationModule,
                            final AppComponent applicationComponent,
                            final BaseViewInjector activityComponent) {
        this.appCacheHolder = DoubleCheck.provider(BaseFlowFragmentFactory.create(flowNavigationModule));
        // The flow Router and the NavigatorHolder are both built from the same ContextHolder.
        // Every screen injected by this component therefore shares one Router and one
        // NavigatorHolder.
        this.navigatorHolder = DoubleCheck.provider(ContextHolderValueFactory.create(flowNavigationModule));
        this.routerHolder = DoubleCheck.provider(ContextHolderSourceFactory.create(flowNavigationModule));
        this.scheduler = DoubleCheck.provider(AddressMapperFactory.create());
        this.connectivityHolder = DoubleCheck.provider(ProductMapperFactory.create());
        this.clockHolder = DoubleCheck.provider(PromoMapperFactory.create());
        this.imageLoaderHolder = DoubleCheck.provider(app.product.ProductMapperFactory.create());
        this.preferencesHolder = DoubleCheck.provider(UserMapperFactory.create());
        // A plain AppCacheProvider, not passed through DoubleCheck.provider, so each of its get()
        // calls asks the application component again.
        this.appCacheProvider = new AppCacheProvider(applicationComponent);
        // Depends on appCacheProvider being assigned on the line above. Moving this line earlier
        // would pass TypeMapperFactory a null field.
        this.sessionHolder = DoubleCheck.provider(TypeMapperFactory.create(appCacheProvider));
        this.gatewayHolder = DoubleCheck.provider(EntityMapperFactory.create());
    }

    /**
     * Built over the cache module. OrderPresenter, OrdersHistoryPresenter and
     * FinishedOrderPresenter each build a separate one.
     */
    private ReplaceOrderItemsUseCase createReplaceOrderItemsUseCase() {
        return new ReplaceOrderItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Four new use cases, all also built separately for OrderPresenter: GetById, GetCurrentOrder,
     * GetCities and GetRoute.
     */
    private CourierPositionPresenter createCourierPositionPresenter() {
        return new CourierPositionPresenter(createGetByIdUseCase(),
                createGetCurrentOrderUseCase(),
                createGetCities(),
                createGetRouteUseCase());
    }

    /**
     * Activity-style base members plus flow router and navigator holder, with no presenter.
     * Reached through the public injectAbout.
     */
    private FocusAwareFragment injectFocusAwareFragment(FocusAwareFragment instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        FocusAwareFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        FocusAwareFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        return instance;
    }

    /**
     * Built over the service module; EditProfilePresenter receives it fifth.
     */
    private RemoveUserProfileUseCase createRemoveUserProfileUseCase() {
        return new RemoveUserProfileUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the service module; feeds only AgreementPresenter.
     */
    private GetUserByParamsUseCase createGetUserByParamsUseCase() {
        return new GetUserByParamsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members, the flow router and an AgreementPresenter.
     */
    private AgreementFragment injectAgreementFragment(AgreementFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        AgreementFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        AgreementFragmentMembersInjector.injectPresenter(instance, createAgreementPresenter());
        return instance;
    }

    /**
     * Built over the cache module; CartDeliveryPresenter receives it fourteenth.
     */
    private GetItemByCodeUseCase createGetItemByCodeUseCase() {
        return new GetItemByCodeUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the service module; RegistrationBonusPresenter receives it third.
     */
    private CheckAccountUseCase createCheckAccountUseCase() {
        return new CheckAccountUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members, then the image loader under the palette name, the flow router and
     * a BonusDetailsPresenter. No navigator holder is set here, unlike BonusProgramFragment.
     */
    private BonusDetailsFragment injectBonusDetailsFragment(BonusDetailsFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BonusDetailsFragmentMembersInjector.injectPalette(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
        BonusDetailsFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        BonusDetailsFragmentMembersInjector.injectPresenter(instance, createBonusDetailsPresenter());
        return instance;
    }

    /**
     * Built over the cache module; CartDeliveryPresenter receives it tenth.
     */
    private RefreshCartUseCase createRefreshCartUseCase() {
        return new RefreshCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    private UpdateDeliveryMethodUseCase createUpdateDeliveryMethodUseCase() {
        return new UpdateDeliveryMethodUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Activity-style base members, then holder, router and a BonusProgramPresenter. The holder is
     * set before the router, the same as in injectRegistrationBonusFragment.
     */
    private BonusProgramFragment injectBonusProgramFragment(BonusProgramFragment instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BonusProgramFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        BonusProgramFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        BonusProgramFragmentMembersInjector.injectPresenter(instance, createBonusProgramPresenter());
        return instance;
    }

    /**
     * Both use cases are new. SetAddressCityUseCase is also built separately for
     * EditAddressesPresenter.
     */
    private SavedAddressesPresenter createSavedAddressesPresenter() {
        return new SavedAddressesPresenter(createUserAddressesUseCase(), createSetAddressCityUseCase());
    }

    /**
     * Built over the resource module and used by OrderPresenter, ProfilePresenter, HomePresenter
     * and EditProfilePresenter, each with its own instance.
     */
    private SettingsUseCase createSettingsUseCase() {
        return new SettingsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Activity-style base members, flow router and navigator holder, with no presenter. Reached
     * through the public injectPayment.
     */
    private BonusDetailsFragment2 injectBonusDetailsFragment2(BonusDetailsFragment2 instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BonusDetailsFragment2MembersInjector.injectRouter(instance, navigatorHolder.get());
        BonusDetailsFragment2MembersInjector.injectHolder(instance, routerHolder.get());
        return instance;
    }

    /**
     * Four new use cases, in the order stored user, remove cards, set default card, user.
     */
    private SavedCardsPresenter createSavedCardsPresenter() {
        return new SavedCardsPresenter(createStoredUserUseCase(), createRemoveCardsUseCase(), createSetDefaultCard(), createUserUseCase());
    }

    /**
     * Both use cases are new and both read the service module.
     */
    private EditAddressesPresenter createEditAddressesPresenter() {
        return new EditAddressesPresenter(createSetGeoAddressUseCase(), createSetAddressCityUseCase());
    }

    /**
     * Base dialog members and a CancelOrderDialogPresenter; no flow router is set.
     */
    private CancelOrderDialog injectCancelOrderDialog(CancelOrderDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        CancelOrderDialogMembersInjector.injectPresenter(instance, createCancelOrderDialogPresenter());
        return instance;
    }

    /**
     * Reads both the repository and service modules with both schedulers; feeds only
     * RatingOrderRedesignPresenter.
     */
    private ScoreOrderUseCase createScoreOrderUseCase() {
        return new ScoreOrderUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * The UserMapper comes from the shared preferencesHolder provider, while the five use cases
     * after it are new on each call.
     */
    private EditProfilePresenter createEditProfilePresenter() {
        return new EditProfilePresenter(preferencesHolder.get(), createUserUseCase(), createSaveProfileUseCase(),
                createExitUseCase(), createRemoveUserProfileUseCase(), createSettingsUseCase());
    }

    /**
     * Base dialog members, the activity router again through injectAppRouter, the flow router and
     * a CartDeliveryAdditionalPresenter. provideRouter is therefore called twice for this dialog.
     */
    private CartAdditionalDialog injectCartAdditionalDialog(CartAdditionalDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        CartAdditionalDialogMembersInjector.injectAppRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        CartAdditionalDialogMembersInjector.injectRouter(instance, navigatorHolder.get());
        CartAdditionalDialogMembersInjector.injectPresenter(instance, createCartDeliveryAdditionalPresenter());
        return instance;
    }

    /**
     * Built over the preferences module; SearchPresenter receives it second.
     */
    private SessionUseCase createSessionUseCase() {
        return new SessionUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Receives the same EntityMapper as OrderPresenter, through gatewayHolder, along with a new
     * AdditionalsMapper and three new use cases.
     */
    private FinishedOrderPresenter createFinishedOrderPresenter() {
        return new FinishedOrderPresenter(createGetOrderUseCase(), createReplaceOrderItemsUseCase(), new AdditionalsMapper(),
                gatewayHolder.get(), createGetCartCacheUseCase());
    }

    /**
     * Screen-style base members, the image loader as palette, the activity router a second time as
     * app router, the flow router, and finally a CartDeliveryPresenter, which is the costliest
     * presenter to build here.
     */
    private CartDeliveryFragment injectCartDeliveryFragment(CartDeliveryFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        CartDeliveryFragmentMembersInjector.injectPalette(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
        CartDeliveryFragmentMembersInjector.injectAppRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        CartDeliveryFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        CartDeliveryFragmentMembersInjector.injectPresenter(instance, createCartDeliveryPresenter());
        return instance;
    }

    /**
     * Holds a new SendFeedbackUseCase and a new UploadBytes, both over the service module.
     */
    private SearchFeedbackPresenter createSearchFeedbackPresenter() {
        return new SearchFeedbackPresenter(createSendFeedbackUseCase(), createUploadBytes());
    }

    /**
     * Built over the preferences module. CartDeliveryPresenter and SearchPresenter each build
     * their own.
     */
    private PromoUseCase createPromoUseCase() {
        return new PromoUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Sets seven members in this order: push manager, activity router, activity router again as
     * app router, flow router, image loader, app cache, presenter. provideRouter and getAppCache
     * are each read from the components on every call.
     */
    private CartItemDialog injectCartItemDialog(CartItemDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        CartItemDialogMembersInjector.injectAppRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        CartItemDialogMembersInjector.injectRouter(instance, navigatorHolder.get());
        CartItemDialogMembersInjector.injectPalette(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
        CartItemDialogMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        CartItemDialogMembersInjector.injectPresenter(instance, createCartItemPresenter());
        return instance;
    }

    /**
     * Twelve arguments. The fifth and eleventh are both connectivityHolder.get(), and DoubleCheck
     * returns the same object each time, so both parameters receive one ProductMapper instance.
     */
    private SearchPresenter createSearchPresenter() {
        return new SearchPresenter(createIncrementCartItemUseCase(),
                createSessionUseCase(),
                createObserveCartUseCase(),
                createGetCartUseCase(),
                connectivityHolder.get(),
                createDecrementCartItemUseCase(),
                createSearchHistoryUseCase(),
                createCheckPhoneUseCase(),
                createConfigUseCase(),
                createPromoUseCase(),
                connectivityHolder.get(),
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    }

    /**
     * Built over the database module; SelectDeliveryPresenter receives it fifth.
     */
    private GetPriceEstimateUseCase createGetPriceEstimateUseCase() {
        return new GetPriceEstimateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * A fragment wired with the base dialog members only, plus a ChooseCardPresenter; no flow
     * router or holder.
     */
    private ChooseCardFragment injectChooseCardFragment(ChooseCardFragment instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        ChooseCardFragmentMembersInjector.injectPresenter(instance, createChooseCardPresenter());
        return instance;
    }

    /**
     * Ten positional arguments. The AddressMapper from scheduler sits eighth, between
     * GetCoordinatesUseCase and GetPriceTimeUseCase.
     */
    private SelectDeliveryPresenter createSelectDeliveryPresenter() {
        return new SelectDeliveryPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()),
                createGetCitiesUseCase(),
                createGetCartUseCase(),
                createGetCurrentLocationUseCase(),
                createGetPriceEstimateUseCase(),
                createGetProductByIdUseCase(),
                createGetCoordinatesUseCase(),
                scheduler.get(),
                createGetPriceTimeUseCase(),
                createSetDeliveryAddressUseCase());
    }

    /**
     * The only use case here built over the auth and API modules. HomePresenter receives it as its
     * eighth argument.
     */
    private GetBannersUseCase createGetBannersUseCase() {
        return new GetBannersUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAuthModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getApiModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Activity-style base members, flow router and navigator holder, without a presenter. Reached
     * through the public injectOrderActivity.
     */
    private OrderStatusFragment injectOrderStatusFragment(OrderStatusFragment instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        OrderStatusFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        OrderStatusFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        return instance;
    }

    /**
     * GetRestaurantsByCity here lists the city's restaurants; SelectDeliveryPresenter receives
     * GetCitiesUseCase instead.
     */
    private SelectDeliverySearchPresenter createSelectDeliverySearchPresenter() {
        return new SelectDeliverySearchPresenter(createGetRestaurantsByCity(),
                createUserAddressesUseCase(),
                createSearchAddressesUseCase(),
                scheduler.get());
    }

    /**
     * Built over the service module; EditProfilePresenter receives it fourth.
     */
    private ExitUseCase createExitUseCase() {
        return new ExitUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members, the activity router again as app router, the flow router and a
     * CourierPositionPresenter built from four new use cases.
     */
    private CourierPositionFragment injectCourierPositionFragment(CourierPositionFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        CourierPositionFragmentMembersInjector.injectAppRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        CourierPositionFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        CourierPositionFragmentMembersInjector.injectPresenter(instance, createCourierPositionPresenter());
        return instance;
    }

    /**
     * Built over the cache module; feeds only FinishedOrderPresenter, as its last argument.
     */
    private GetCartCacheUseCase createGetCartCacheUseCase() {
        return new GetCartCacheUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Reads both the resource and the service module; BonusDetailsPresenter receives it second.
     */
    private BonusSettingsUseCase createBonusSettingsUseCase() {
        return new BonusSettingsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Base dialog members and an EditAddressesPresenter; no flow router is set.
     */
    private EditAddressesDialog injectEditAddressesDialog(EditAddressesDialog instance) {
        BaseDialogMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        BaseDialogMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        EditAddressesDialogMembersInjector.injectPresenter(instance, createEditAddressesPresenter());
        return instance;
    }

    /**
     * Built over the service module; SearchFeedbackPresenter receives it first.
     */
    private SendFeedbackUseCase createSendFeedbackUseCase() {
        return new SendFeedbackUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the cache module. CartDeliveryPresenter and GiftTypePresenter each receive their
     * own.
     */
    private LoadItemsUseCase createLoadItemsUseCase() {
        return new LoadItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Activity-style base members, then palette, holder, router and an EditProfilePresenter. The
     * holder is set before the router here, as in the bonus screens.
     */
    private EditProfileFlowFragment injectEditProfileFlowFragment(EditProfileFlowFragment instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        EditProfileFlowFragmentMembersInjector.injectPalette(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
        EditProfileFlowFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        EditProfileFlowFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        EditProfileFlowFragmentMembersInjector.injectPresenter(instance, createEditProfilePresenter());
        return instance;
    }

    /**
     * Reads both the database and repository modules; OrderPresenter receives it eighth.
     */
    private CheckLocationOrdersUseCase createCheckLocationOrdersUseCase() {
        return new CheckLocationOrdersUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the cache module; HomePresenter receives it fifth, right after the CatalogMapper.
     */
    private TransportUseCase createTransportUseCase() {
        return new TransportUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members, then the presenter, then the app router and flow router. Here the
     * presenter is set before the routers, not last, which matters only if an injector does more
     * than assign a field.
     */
    private FinishedOrderFragment injectFinishedOrderFragment(FinishedOrderFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        FinishedOrderFragmentMembersInjector.injectPresenter(instance, createFinishedOrderPresenter());
        FinishedOrderFragmentMembersInjector.injectAppRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        FinishedOrderFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        return instance;
    }

    private CouponsUseCase createCouponsUseCase() {
        return new CouponsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the preferences module; CartItemPresenter receives it second.
     */
    private LoaderUseCase createLoaderUseCase() {
        return new LoaderUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members and a GiftTypePresenter; no flow router or navigator holder is
     * set.
     */
    private GiftTypeFragment injectGiftTypeFragment(GiftTypeFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        GiftTypeFragmentMembersInjector.injectPresenter(instance, createGiftTypePresenter());
        return instance;
    }

    /**
     * Built over the repository module; TipsPresenter's only dependency.
     */
    private PayOrderUseCase createPayOrderUseCase() {
        return new PayOrderUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getRepositoryModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the preferences module; CartItemPresenter receives it third.
     */
    private CacheUseCase createCacheUseCase() {
        return new CacheUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Activity-style base members, flow router and navigator holder, with no presenter. Reached
     * through the public injectCatalog.
     */
    private OrderFragment injectOrderFragment(OrderFragment instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        OrderFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        OrderFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        return instance;
    }

    /**
     * Built over the cache module; CartDeliveryAdditionalPresenter receives it second.
     */
    private SetCartQuantitiesUseCase createSetCartQuantitiesUseCase() {
        return new SetCartQuantitiesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    private StoreUseCase createStoreUseCase() {
        return new StoreUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members and a HomePresenter; it sets no flow router or navigator holder,
     * so navigation from this screen relies on the activity router set by the base injector.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        HomeFragmentMembersInjector.injectPresenter(instance, createHomePresenter());
        return instance;
    }

    /**
     * Built over the cache module. CartDelivery, CartItem, Home and Search presenters each build
     * their own, as with the increment use case.
     */
    private DecrementCartItemUseCase createDecrementCartItemUseCase() {
        return new DecrementCartItemUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Reads both the preferences and cache modules; SearchPresenter receives it ninth.
     */
    private ConfigUseCase createConfigUseCase() {
        return new ConfigUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Activity-style base members, then app cache, palette, flow router, holder, and a
     * ProfilePresenter. It sets the most members of any activity-style screen here.
     */
    private MainTabsFragment injectMainTabsFragment(MainTabsFragment instance) {
        BaseActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseActivityMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        MainTabsFragmentMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        MainTabsFragmentMembersInjector.injectPalette(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
        MainTabsFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        MainTabsFragmentMembersInjector.injectHolder(instance, routerHolder.get());
        MainTabsFragmentMembersInjector.injectPresenter(instance, createProfilePresenter());
        return instance;
    }

    /**
     * Takes the preferences and cache modules and the IO scheduler only. HomePresenter receives it
     * sixteenth.
     */
    private CatalogLoader createCatalogLoader() {
        return new CatalogLoader(Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()));
    }

    /**
     * Built over the navigation module; SelectDeliveryPresenter receives it second.
     */
    private GetCitiesUseCase createGetCitiesUseCase() {
        return new GetCitiesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Screen-style base members, the flow router, the image loader as palette, and an
     * OrderPresenter with its fifteen arguments.
     */
    private OrderFragmentRemake injectOrderFragmentRemake(OrderFragmentRemake instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        OrderFragmentRemakeMembersInjector.injectRouter(instance, navigatorHolder.get());
        OrderFragmentRemakeMembersInjector.injectPalette(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
        OrderFragmentRemakeMembersInjector.injectPresenter(instance, createOrderPresenter());
        return instance;
    }

    /**
     * Reads both the cache and preferences modules; SelectDeliveryPresenter receives it sixth.
     */
    private GetProductByIdUseCase createGetProductByIdUseCase() {
        return new GetProductByIdUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Built over the navigation module; HomePresenter receives it eighteenth.
     */
    private GetCityNameUseCase createGetCityNameUseCase() {
        return new GetCityNameUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * The app cache is fetched twice, once for the base screen field and once for the fragment's
     * own field. The activity router is also fetched twice, through the base injector and through
     * injectAppRouter.
     */
    private OrdersHistoryFragment injectOrdersHistoryFragment(OrdersHistoryFragment instance) {
        BaseScreenMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        BaseScreenMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        BaseScreenMembersInjector.injectPushManager(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
        OrdersHistoryFragmentMembersInjector.injectAppCache(instance,
                Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        OrdersHistoryFragmentMembersInjector.injectRouter(instance, navigatorHolder.get());
        OrdersHistoryFragmentMembersInjector.injectAppRouter(instance,
                Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
        OrdersHistoryFragmentMembersInjector.injectPresenter(instance, createOrdersHistoryPresenter());
        return instance;
    }

    /**
     * Built over the cache module; CartItemPresenter receives it fifth.
     */
    private GetProductCommentsUseCase createGetProductCommentsUseCase() {
        return new GetProductCommentsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
    }

    /**
     * Public entry for MainInjector. Each call runs the full helper, so a second call on the same
     * fragment replaces its presenter with a new one.
     */
    @Override
    public void injectSavedAddressesRedesign(final SavedAddressesRedesignFragment frg) {
        injectSavedAddressesRedesignFragment(frg);
    }

    /**
     * Delegates to the dialog helper, which sets base dialog members, the flow router and a new
     * SearchFeedbackPresenter.
     */
    @Override
    public void injectSearchFeedback(final SearchFeedbackDialog frg) {
        injectSearchFeedbackDialog(frg);
    }

    /**
     * Delegates to injectCartAdditionalDialog; the only mapper the dialog shares with other
     * injections is the one held by imageLoaderHolder.
     */
    @Override
    public void injectCartAdditional(final CartAdditionalDialog frg) {
        injectCartAdditionalDialog(frg);
    }

    /**
     * Delegates to injectCartItemDialog, whose presenter shares the connectivityHolder
     * ProductMapper with the cart and search screens.
     */
    @Override
    public void injectCartItem(final CartItemDialog frg) {
        injectCartItemDialog(frg);
    }

    /**
     * Delegates to injectGiftTypeFragment; the fragment ends up with no flow router.
     */
    @Override
    public void injectGiftType(final GiftTypeFragment frg) {
        injectGiftTypeFragment(frg);
    }

    /**
     * Delegates to injectOrdersHistoryFragment, which reads the app cache and activity router
     * twice each.
     */
    @Override
    public void injectOrdersHistory(final OrdersHistoryFragment frg) {
        injectOrdersHistoryFragment(frg);
    }

    @Override
    public void injectTags(final TagsDialog frg) {
        injectTagsDialog(frg);
    }

    @Override
    public void injectTipsReceipt(final TipsReceiptFragment frg) {
        injectTipsReceiptFragment(frg);
    }

    /**
     * Receives a RepeatOrderDialog and runs injectRepeatOrderDialog, which sets only the two base
     * dialog members.
     */
    @Override
    public void injectReview(final RepeatOrderDialog ftg) {
        injectRepeatOrderDialog(ftg);
    }

    @Override
    public void injectRatingOrderProductComponents(final RatingOrderProductComponentsDialog frg) {
        injectRatingOrderProductComponentsDialog(frg);
    }

    @Override
    public void injectRatingOrderRedesign(final RatingOrderRedesignFragment frg) {
        injectRatingOrderRedesignFragment(frg);
    }

    /**
     * Receives a ReferralSystemFragment and runs injectReferralSystemFragment: base members, flow
     * router and navigator holder.
     */
    @Override
    public void injectOrderDetails(final ReferralSystemFragment frg) {
        injectReferralSystemFragment(frg);
    }

    @Override
    public void injectSavedCards(final SavedCardsFragment frg) {
        injectSavedCardsFragment(frg);
    }

    /**
     * Receives a BonusDetailsFragment2 and runs injectBonusDetailsFragment2, which sets no
     * presenter.
     */
    @Override
    public void injectPayment(final BonusDetailsFragment2 frg) {
        injectBonusDetailsFragment2(frg);
    }

    /**
     * Delegates to injectSelectDeliverySearchDialog; the dialog's presenter shares the
     * AddressMapper from scheduler with SelectDeliveryPresenter.
     */
    @Override
    public void injectSelectDeliverySearchMain(final SelectDeliverySearchDialog frg) {
        injectSelectDeliverySearchDialog(frg);
    }

    /**
     * Delegates to injectSelectDeliveryFragment, which builds a ten-argument
     * SelectDeliveryPresenter.
     */
    @Override
    public void injectSelectDeliveryMain(final SelectDeliveryFragment frg) {
        injectSelectDeliveryFragment(frg);
    }

    /**
     * Delegates to injectStopListDialog; each call builds four new use cases for the dialog.
     */
    @Override
    public void injectStopListMain(final StopListDialog frg) {
        injectStopListDialog(frg);
    }

    @Override
    public void injectAgreementMain(final AgreementFragment frg) {
        injectAgreementFragment(frg);
    }

    @Override
    public void injectChooseCardMain(final ChooseCardFragment frg) {
        injectChooseCardFragment(frg);
    }

    @Override
    public void injectBonusProgram(final BonusProgramFragment frg) {
        injectBonusProgramFragment(frg);
    }

    /**
     * Delegates to injectMainTabsFragment, which attaches a ProfilePresenter.
     */
    @Override
    public void injectMainTabs(final MainTabsFragment frg) {
        injectMainTabsFragment(frg);
    }

    /**
     * Receives an OrderStatusFragment and runs injectOrderStatusFragment: base members, flow
     * router and navigator holder, no presenter.
     */
    @Override
    public void injectOrderActivity(final OrderStatusFragment act) {
        injectOrderStatusFragment(act);
    }

    @Override
    public void injectPromoConfirmation(final PromoConfirmationDialog frg) {
        injectPromoConfirmationDialog(frg);
    }

    /**
     * Delegates to injectOrderFragmentRemake; its OrderPresenter shares the TypeMapper and
     * EntityMapper held by this component.
     */
    @Override
    public void injectOrderRemake(final OrderFragmentRemake frg) {
        injectOrderFragmentRemake(frg);
    }

    @Override
    public void injectCourierPosition(final CourierPositionFragment frg) {
        injectCourierPositionFragment(frg);
    }

    @Override
    public void injectTips(final TipsFragment frg) {
        injectTipsFragment(frg);
    }

    /**
     * Delegates to injectSelectorOfComboMenuItemsFragment, the only path that uses the base
     * fragment injector.
     */
    @Override
    public void injectComboMenuSelector(final SelectorOfComboMenuItemsFragment frg) {
        injectSelectorOfComboMenuItemsFragment(frg);
    }

    /**
     * Receives a RootFragment and runs injectRootFragment, which sets base members, the flow
     * router and the navigator holder.
     */
    @Override
    public void injectOrderStatus(final RootFragment frg) {
        injectRootFragment(frg);
    }

    @Override
    public void injectCancelOrder(final CancelOrderDialog ftg) {
        injectCancelOrderDialog(ftg);
    }

    @Override
    public void injectRegistrationBonus(final RegistrationBonusFragment frg) {
        injectRegistrationBonusFragment(frg);
    }

    /**
     * Delegates to injectFinishedOrderFragment, whose presenter shares the EntityMapper with
     * OrderPresenter.
     */
    @Override
    public void injectFinishedOrder(final FinishedOrderFragment frg) {
        injectFinishedOrderFragment(frg);
    }

    /**
     * Delegates to injectCartDeliveryFragment; each call rebuilds the whole CartDeliveryPresenter
     * graph.
     */
    @Override
    public void injectCartDelivery(final CartDeliveryFragment frg) {
        injectCartDeliveryFragment(frg);
    }

    @Override
    public void injectSearchDish(final SearchDishDialog frg) {
        injectSearchDishDialog(frg);
    }

    @Override
    public void injectEditProfileFlow(final EditProfileFlowFragment frg) {
        injectEditProfileFlowFragment(frg);
    }

    /**
     * Receives an OrderFragment and runs injectOrderFragment, which sets base members, the flow
     * router and the holder but no presenter.
     */
    @Override
    public void injectCatalog(final OrderFragment frg) {
        injectOrderFragment(frg);
    }

    /**
     * Delegates to injectHomeFragment; the fragment gets a new HomePresenter and no flow router.
     */
    @Override
    public void injectHome(final HomeFragment frg) {
        injectHomeFragment(frg);
    }

    @Override
    public void injectBonusDetails(final BonusDetailsFragment frg) {
        injectBonusDetailsFragment(frg);
    }

    /**
     * Receives a FocusAwareFragment and runs injectFocusAwareFragment: base members, flow router
     * and navigator holder.
     */
    @Override
    public void injectAbout(final FocusAwareFragment frg) {
        injectFocusAwareFragment(frg);
    }

    @Override
    public void injectSortCatalog(final SortCatalogDialog frg) {
        injectSortCatalogDialog(frg);
    }

    @Override
    public void injectEditAddresses(final EditAddressesDialog frg) {
        injectEditAddressesDialog(frg);
    }

    /**
     * Collects the three inputs. Each setter rejects null at once through
     * Preconditions.checkNotNull, returns the same Builder for chaining, and may be called again
     * to replace an earlier value before build.
     */
    public static final class Builder {
        private ContextHolder flowNavigationModule;
        private AppComponent applicationComponent;
        private BaseViewInjector activityComponent;

        private Builder() {
        }

        /**
         * Stores the BaseViewInjector whose provideRouter supplies the activity router to every
         * injected screen.
         */
        public Builder activityScope(final BaseViewInjector activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Stores the AppComponent, the source of modules, schedulers and shared services; the
         * BaseViewInjector is given through activityScope instead.
         */
        public Builder activityComponent(final AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Passes each input with its expected class to Preconditions.checkBuilderRequirement before
         * constructing. Calling build again on the same Builder yields a separate component over the
         * same inputs.
         */
        public MainInjector build() {
            // A missing input fails here with an IllegalStateException naming the class, before
            // any provider is created. For example, a Builder given only activityScope and
            // activityComponent stops at this first check.
            Preconditions.checkBuilderRequirement(flowNavigationModule, ContextHolder.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityComponent, BaseViewInjector.class);
            return new DaggerFlowComponent(flowNavigationModule, applicationComponent, activityComponent);
        }

        /**
         * The ContextHolderValueFactory, ContextHolderSourceFactory and BaseFlowFragmentFactory providers are built from this
         * holder.
         */
        public Builder contextHolder(final ContextHolder flowNavigationModule) {
            this.flowNavigationModule = Preconditions.checkNotNull(flowNavigationModule);
            return this;
        }
    }

    /**
     * Holds no value of its own. Each get() asks the application component for its app cache and
     * throws NullPointerException if that returns null.
     */
    private static final class AppCacheProvider implements Provider<AppCache> {
        private final AppComponent applicationComponent;

        AppCacheProvider(final AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppCache get() {
            // Called whenever TypeMapperFactory asks its provider for the cache. Because
            // sessionHolder is DoubleCheck-wrapped, the TypeMapper is built at most once, so this
            // provider is consulted only while that single TypeMapper is being constructed.
            return Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache());
        }
    }
}
