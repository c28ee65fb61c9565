/*
 * Central catalogue of Cicerone navigation targets: every function returns a FragmentScreen whose
 * lambda builds one fragment from the arguments it captures, so the fragment is built later, when
 * the navigator calls the lambda, not when the function is called. Callers pass these screens to a
 * Router, as OrderRouter.showOrder does with openOrderRemake. Several functions only forward to
 * others with fixed or default arguments, so changing a base function such as openMainTabs,
 * openCheckout, openSelectDelivery or openPage also changes what its aliases open. Function names
 * often differ from the fragment they build, so read the lambda body, not the name.
 */
package app.navigation

import account.ContactChannel
import account.InfoPageType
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
import com.github.terrakok.cicerone.androidx.FragmentScreen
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

object Screens {
    /**
     * Builds the map view of departments; openDepartmentsList takes the same list for the list
     * view.
     */
    fun openDepartmentsMap(departments: List<Department>) = FragmentScreen { DepartmentsMapFragment.newInstance(departments) }
    fun openTipsReceipt(orderId: Int) = FragmentScreen { TipsReceiptFragment.newInstance(orderId) }
    fun openEditProfile() = FragmentScreen { EditProfileFlowFragment() }
    /**
     * Despite its name, builds TutorialFlowFragment, passing both program flags through in this
     * order.
     */
    fun openAccount(hasReferralProgram: Boolean, hasBonusProgram: Boolean) = FragmentScreen { TutorialFlowFragment.newInstance(hasReferralProgram, hasBonusProgram) }
    fun openFinishedOrder(orderId: Int) = FragmentScreen { FinishedOrderFragment.create(orderId) }
    fun openRegistrationBonus() = FragmentScreen { RegistrationBonusFragment.newInstance() }
    /**
     * A null orderId is passed on unchanged to OrderFragment.create; openHomeTab forwards here.
     */
    fun openOrder(orderId: Int? = null) = FragmentScreen { OrderFragment.create(orderId) }
    /**
     * Builds HomeFragment, not a separate product fragment; both ids may be null and are handed
     * over as given.
     */
    fun openProduct(categoryId: Int? = null, productId: Int? = null) = FragmentScreen {
        HomeFragment.newInstance(categoryId, productId)
    }
    fun openLaunch() = FragmentScreen { LaunchFragment() }
    /**
     * openStart builds WelcomeFragment2, while openMenuRoot builds WelcomeFragment; the two are
     * different classes.
     */
    fun openStart() = FragmentScreen { WelcomeFragment2() }
    /**
     * Same as openAgreement(InfoPageType.PUBLIC_OFFER), with the same false second argument.
     */
    fun openPublicOffer() =
        FragmentScreen { AgreementFragment.newInstance(InfoPageType.PUBLIC_OFFER, false) }

    /**
     * The screen string is passed to SmsFragment2 as is; the defaults show the nav bar, disallow
     * skipping and leave sourceScreen empty.
     */
    fun openWebScreen(
        screen: String,
        showNavBar: Boolean = true,
        canSkip: Boolean = false,
        sourceScreen: String = ""
    ) = FragmentScreen {
        SmsFragment2.newInstance(screen, showNavBar, canSkip, sourceScreen)
    }

    fun openAgreement(pageType: InfoPageType) =
        FragmentScreen { AgreementFragment.newInstance(pageType, false) }

    fun openLoginFromCart(showNavBar: Boolean, canSkip: Boolean) =
        FragmentScreen { LoginFromCartFragment.newInstance(showNavBar, canSkip) }

    /**
     * The cart screen is FocusAwareFragment.create(), called with no arguments.
     */
    fun openCart() = FragmentScreen { FocusAwareFragment.create() }
    fun openMessages() = FragmentScreen { MessagesFragment() }
    /**
     * Takes the same page id and id array as openPage but builds BannerPagerFragment instead of
     * PromoFragment.
     */
    fun openBannerPager(pageId: Int?, pageIdArray: IntArray?) =
        FragmentScreen { BannerPagerFragment.newInstance(pageId, pageIdArray) }

    /**
     * Target of OrderRouter.showOrder, which opens it with newChain.
     */
    fun openOrderRemake(orderId: Int?) =
        FragmentScreen { OrderFragmentRemake.newInstance(orderId) }

    fun openPage(pageId: Int? = null, pageIdArray: IntArray? = null) =
        FragmentScreen { PromoFragment.create(pageId, pageIdArray) }

    fun openOrdersHistory(orderId: Int?) =
        FragmentScreen { OrdersHistoryFragment.newInstance(orderId) }

    fun openBonusDetails(isAfterRegistration: Boolean) =
        FragmentScreen { BonusDetailsFragment.newInstance(isAfterRegistration) }

    fun openPrivacyPolicy() = FragmentScreen { AgreementFragment.newInstance(InfoPageType.PRIVATE_POLICY, false) }
    fun openBonusProgram() = FragmentScreen { BonusProgramFragment.newInstance() }
    /**
     * The User.BookingSchedule value is handed to ReferralSystemFragment.create unchanged.
     */
    fun openReferral(referralSystem: User.BookingSchedule) =
        FragmentScreen { ReferralSystemFragment.create(referralSystem) }

    /**
     * Builds BonusDetailsFragment2, while openBonusDetails builds BonusDetailsFragment; openHome
     * delegates here with the same flag.
     */
    fun openCheckout(isAfterRegistration: Boolean = false) =
        FragmentScreen { BonusDetailsFragment2.create(isAfterRegistration) }

    fun openCatalog() = FragmentScreen { RootFragment() }
    fun openSavedAddresses() =
        FragmentScreen { SavedAddressesRedesignFragment() }

    fun openCartConfirmation() = FragmentScreen {
        CartConfirmationFragment()
    }
    fun openSavedCards() = FragmentScreen { SavedCardsFragment() }
    /**
     * InfoFragment is referenced by its full package name because it is not among the imports.
     */
    fun openMenu() = FragmentScreen { app.login.InfoFragment() }
    /**
     * A null currentCityId is passed through to SelectCityFragment.create.
     */
    fun openCitySelect(currentCityId: Int?) =
        FragmentScreen {
            SelectCityFragment.create(
                currentCityId
            )
        }
    fun openCartDelivery() = FragmentScreen { CartDeliveryFragment() }
    /**
     * The combo modifier models and the group title go to SelectorOfComboMenuItemsFragment in this
     * order.
     */
    fun openComboItems(models: List<CatalogItemModel.ComboModifierModel>, groupTitle: String) =
        FragmentScreen {
            SelectorOfComboMenuItemsFragment.newInstance(
                models,
                groupTitle
            )
        }
    fun openMenuRoot() = FragmentScreen { WelcomeFragment() }

    /**
     * canBack defaults to false; openDelivery calls this with false explicitly, so both give the
     * same screen.
     */
    fun openDeliveryFlow(canBack: Boolean = false) = FragmentScreen {
        SelectDeliveryFlowFragment.newInstance(canBack)

    }

    /**
     * A null authType falls back to ContactChannel.SMS.ordinal, so openSms(phone, true, null)
     * sends the position of SMS in that enum; reordering the ContactChannel constants changes this
     * value.
     */
    fun openSms(phone: String?, showNavBar: Boolean, authType: Int?) =
        FragmentScreen {
            SmsFragment.newInstance(
                phone,
                showNavBar,
                authType ?: ContactChannel.SMS.ordinal
            )
        }

    /**
     * Takes the order number string, like openOrderDetails, rather than the Int order id used by
     * most other screens.
     */
    fun openCourierPosition(isUseYandexMap: Boolean, orderNumber: String) =
        FragmentScreen {
            CourierPositionFragment.create(
                isUseYandexMap,
                orderNumber
            )
        }

    /**
     * Defaults are canBack false, checkStopList false and citiesWasShown true; openRootScreen
     * relies on all three.
     */
    fun openSelectDelivery(
        canBack: Boolean = false,
        checkStopList: Boolean = false,
        citiesWasShown: Boolean = true
    ) =
        FragmentScreen {
            SelectDeliveryFragment.newInstance(canBack, checkStopList, citiesWasShown)
        }

    fun openOrderDetails(orderNumber: String) =
        FragmentScreen { OrderStatusFragment.create(orderNumber) }

    /**
     * Single builder for MainTabsFragment; openMain, mainScreen and mainTabsScreen all route here,
     * each leaving different arguments null.
     */
    fun openMainTabs(
        navigation: MainActivity.NavigationAction? = null,
        orderId: Int? = null,
        categoryId: Int? = null,
        productId: Int? = null
    ) =
        FragmentScreen {
            MainTabsFragment.newInstance(
                navigation,
                orderId,
                categoryId,
                productId
            )
        }

    /**
     * The main tabs as the app's main screen, with no action to run.
     */
    fun openMain() = openMainTabs()

    /**
     * The bonus card details, as openCheckout.
     */
    fun openHome(isAfterRegistration: Boolean = false) = openCheckout(isAfterRegistration)

    /**
     * The orders flow, as openOrder; a null or Int.MIN_VALUE id opens the history alone.
     */
    fun openHomeTab(orderId: Int? = null) = openOrder(orderId)

    /**
     * The delivery choice as a root screen, without a back action.
     */
    fun openDelivery() = openDeliveryFlow(false)

    /**
     * Fills only navigation and orderId; categoryId and productId stay null.
     */
    fun mainScreen(navigation: MainActivity.NavigationAction? = null, orderId: Int? = null) =
        openMainTabs(navigation, orderId)

    /**
     * Fills navigation, categoryId and productId and always passes null for orderId, so neither
     * helper can request an order together with a product.
     */
    fun mainTabsScreen(
        action: MainActivity.NavigationAction? = null,
        categoryId: Int? = null,
        productId: Int? = null
    ) = openMainTabs(action, null, categoryId, productId)

    /**
     * Builds the departments info flow without passing any department data.
     */
    fun openDepartmentsInfo() = FragmentScreen { DepartmentsInfoFlowFragment() }
    fun openDepartmentsList(departments: List<Department>) =
        FragmentScreen { DepartmentsListFragment.newInstance(departments) }

    /**
     * Passes the order id and the available payment types to TipsFragment; openTipsReceipt takes
     * the id alone.
     */
    fun openTips(orderId: Int, types: List<PaymentTypeModel>) =
        FragmentScreen { TipsFragment.newInstance(orderId, types) }

    /**
     * The promo banners flow, opened after login when the target screen is "banners".
     */
    fun openBanners() = openPage()

    /**
     * The first screen of the delivery choice: delivery type and address or pickup point.
     */
    fun openRootScreen() = openSelectDelivery()
}
