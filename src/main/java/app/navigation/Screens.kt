package app.navigation

import account.ContactChannel
import account.InfoPageType
import androidx.fragment.app.Fragment
import androidx.fragment.app.n_2
import app.catalog3.CatalogItemModel
import app.catalog3.Department
import app.catalog3.PaymentTypeModel
import app.domain.model.User
import app.feature.dialogs.TutorialFlowFragment
import app.login.BonusDetailsFragment2
import app.login.FocusAwareFragment
import app.login.OrderFragment
import app.login.OrderStatusFragment
import app.login.PromoFragment
import app.login.ReferralSystemFragment
import app.login.RootFragment
import app.login.SmsFragment2
import app.login.WelcomeFragment
import app.login.WelcomeFragment2
import p3.c_2
import p3.d_2
import ru.obterel.android.MainActivity
import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment
import ru.obterel.android.view.activity.MainTabsFragment
import ru.obterel.android.view.activity.SelectDeliveryFlowFragment
import ru.obterel.android.view.fragment.AgreementFragment
import ru.obterel.android.view.fragment.BonusDetailsFragment
import ru.obterel.android.view.fragment.BonusProgramFragment
import ru.obterel.android.view.fragment.CartConfirmationFragment
import ru.obterel.android.view.fragment.CartDeliveryFragment
import ru.obterel.android.view.fragment.CourierPositionFragment
import ru.obterel.android.view.fragment.DepartmentsListFragment
import ru.obterel.android.view.fragment.DepartmentsMapFragment
import ru.obterel.android.view.fragment.EditProfileFlowFragment
import ru.obterel.android.view.fragment.FinishedOrderFragment
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.LaunchFragment
import ru.obterel.android.view.fragment.LoginFromCartFragment
import ru.obterel.android.view.fragment.MessagesFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import ru.obterel.android.view.fragment.OrdersHistoryFragment
import ru.obterel.android.view.fragment.RegistrationBonusFragment
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment
import ru.obterel.android.view.fragment.SavedCardsFragment
import ru.obterel.android.view.fragment.SelectCityFragment
import ru.obterel.android.view.fragment.SelectDeliveryFragment
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment
import ru.obterel.android.view.fragment.SmsFragment
import ru.obterel.android.view.fragment.TipsFragment
import ru.obterel.android.view.fragment.TipsReceiptFragment
import ru.obterel.android.view.fragment.banners.BannerPagerFragment

/**
 * Every entry passes the same arguments apart from the lambda, so screens differ only in the
 * fragment each lambda builds. Parameters are captured by the lambda, so lists and arrays are held
 * as the same objects, not copies.
 */
object Screens {
    /**
     * The list is captured by reference; changes made to it before the lambda runs are what the
     * fragment receives.
     */
    fun openDepartmentsMap(departments: List<Department>) = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { DepartmentsMapFragment.newInstance(departments) }, 3, null)
    fun openTipsReceipt(orderId: Int) = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { TipsReceiptFragment.newInstance(orderId) }, 3, null)
    fun openEditProfile() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { EditProfileFlowFragment() }, 3, null)
    fun openAccount(hasReferralProgram: Boolean, hasBonusProgram: Boolean) = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { TutorialFlowFragment.newInstance(hasReferralProgram, hasBonusProgram) }, 3, null)
    fun openFinishedOrder(orderId: Int) = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { FinishedOrderFragment.newInstance(orderId) }, 3, null)
    fun openRegistrationBonus() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { RegistrationBonusFragment.newInstance() }, 3, null)
    /**
     * A null orderId is forwarded unchanged to OrderFragment.newInstance.
     */
    fun openOrder(orderId: Int? = null) = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { OrderFragment.newInstance(orderId) }, 3, null)
    /**
     * Both ids default to null and go to HomeFragment in this order: category first, then product.
     */
    fun openProduct(categoryId: Int? = null, productId: Int? = null) = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> {
        HomeFragment.newInstance(categoryId, productId)
    }, 3, null)
    fun openLaunch() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { LaunchFragment() }, 3, null)
    fun openStart() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { WelcomeFragment2() }, 3, null)
    /**
     * Same as openAgreement(InfoPageType.PUBLIC_OFFER); the second argument is always false here.
     */
    fun openPublicOffer() =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { AgreementFragment.newInstance(InfoPageType.PUBLIC_OFFER, false) }, 3, null)

    /**
     * By default the nav bar is shown and skipping is not allowed.
     */
    fun openWebScreen(
        screen: String,
        showNavBar: Boolean = true,
        canSkip: Boolean = false,
        sourceScreen: String = ""
    ) = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> {
        SmsFragment2.newInstance(screen, showNavBar, canSkip, sourceScreen)
    }, 3, null)

    /**
     * The second AgreementFragment argument is always false in this object.
     */
    fun openAgreement(pageType: InfoPageType) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { AgreementFragment.newInstance(pageType, false) }, 3, null)

    fun openLoginFromCart(showNavBar: Boolean, canSkip: Boolean) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { LoginFromCartFragment.newInstance(showNavBar, canSkip) }, 3, null)

    fun openCart() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { FocusAwareFragment.newInstance() }, 3, null)
    fun openMessages() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { MessagesFragment() }, 3, null)
    /**
     * Either argument may be null; both are forwarded unchanged.
     */
    fun openBannerPager(pageId: Int?, pageIdArray: IntArray?) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { BannerPagerFragment.newInstance(pageId, pageIdArray) }, 3, null)

    fun openOrderRemake(orderId: Int?) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { OrderFragmentRemake.newInstance(orderId) }, 3, null)

    fun openPage(pageId: Int? = null, pageIdArray: IntArray? = null) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { PromoFragment.newInstance(pageId, pageIdArray) }, 3, null)

    fun openOrdersHistory(orderId: Int?) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { OrdersHistoryFragment.newInstance(orderId) }, 3, null)

    /**
     * Unlike openCheckout, the flag has no default here and this builds BonusDetailsFragment, not
     * BonusDetailsFragment2.
     */
    fun openBonusDetails(isAfterRegistration: Boolean) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { BonusDetailsFragment.newInstance(isAfterRegistration) }, 3, null)

    /**
     * The page type here is PRIVATE_POLICY, not a privacy-named constant; renaming the enum entry
     * must update this call.
     */
    fun openPrivacyPolicy() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { AgreementFragment.newInstance(InfoPageType.PRIVATE_POLICY, false) }, 3, null)
    fun openBonusProgram() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { BonusProgramFragment.newInstance() }, 3, null)
    fun openReferral(referralSystem: User.BookingSchedule) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { ReferralSystemFragment.newInstance(referralSystem) }, 3, null)

    /**
     * Builds BonusDetailsFragment2; the flag defaults to false.
     */
    fun openCheckout(isAfterRegistration: Boolean = false) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { BonusDetailsFragment2.newInstance(isAfterRegistration) }, 3, null)

    fun openCatalog() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { RootFragment() }, 3, null)
    fun openSavedAddresses() =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { SavedAddressesRedesignFragment() }, 3, null)

    fun openCartConfirmation() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> {
        CartConfirmationFragment()
    }, 3, null)
    fun openSavedCards() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { SavedCardsFragment() }, 3, null)
    /**
     * InfoFragment is referenced by its full name because it is not imported.
     */
    fun openMenu() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { app.login.InfoFragment() }, 3, null)
    fun openCitySelect(currentCityId: Int?) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> {
            SelectCityFragment.newInstance(
                currentCityId
            )
        }, 3, null)
    fun openCartDelivery() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { CartDeliveryFragment() }, 3, null)
    fun openComboItems(models: List<CatalogItemModel.ComboModifierModel>, groupTitle: String) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> {
            SelectorOfComboMenuItemsFragment.newInstance(
                models,
                groupTitle
            )
        }, 3, null)
    fun openMenuRoot() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { WelcomeFragment() }, 3, null)

    /**
     * canBack defaults to false; callers that need a back action must pass true.
     */
    fun openDeliveryFlow(canBack: Boolean = false) = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> {
        SelectDeliveryFlowFragment.newInstance(canBack)

    }, 3, null)

    /**
     * A null authType falls back to the ordinal of ContactChannel.SMS. An ordinal follows
     * declaration order, so reordering ContactChannel changes the number passed.
     */
    fun openSms(phone: String?, showNavBar: Boolean, authType: Int?) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> {
            SmsFragment.newInstance(
                phone,
                showNavBar,
                authType ?: ContactChannel.SMS.ordinal
            )
        }, 3, null)

    fun openCourierPosition(isUseYandexMap: Boolean, orderNumber: String) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> {
            CourierPositionFragment.newInstance(
                isUseYandexMap,
                orderNumber
            )
        }, 3, null)

    /**
     * Defaults: no back action, no stop-list check, and cities treated as already shown
     * (citiesWasShown is true).
     */
    fun openSelectDelivery(
        canBack: Boolean = false,
        checkStopList: Boolean = false,
        citiesWasShown: Boolean = true
    ) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> {
            SelectDeliveryFragment.newInstance(canBack, checkStopList, citiesWasShown)
        }, 3, null)

    fun openOrderDetails(orderNumber: String) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { OrderStatusFragment.newInstance(orderNumber) }, 3, null)

    /**
     * All four arguments default to null and are forwarded in the same order to
     * MainTabsFragment.newInstance.
     */
    fun openMainTabs(
        navigation: MainActivity.NavigationAction? = null,
        orderId: Int? = null,
        categoryId: Int? = null,
        productId: Int? = null
    ) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> {
            MainTabsFragment.newInstance(
                navigation,
                orderId,
                categoryId,
                productId
            )
        }, 3, null)

    fun openDepartmentsInfo() = d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { DepartmentsInfoFlowFragment() }, 3, null)
    fun openDepartmentsList(departments: List<Department>) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { DepartmentsListFragment.newInstance(departments) }, 3, null)

    /**
     * The orderId and payment types are captured together; an empty types list is forwarded as is.
     */
    fun openTips(orderId: Int, types: List<PaymentTypeModel>) =
        d_2.a_2.b(d_2.a, null, false, c_2<n_2, Fragment> { TipsFragment.newInstance(orderId, types) }, 3, null)
}
