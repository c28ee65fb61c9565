/*
 * Declares the largest set of injection entry points, with one method per screen. The screens
 * cover the catalog, orders and their history, ratings, tips, bonuses, saved cards and addresses,
 * profile editing, search and several cart dialogs. Every method takes a screen instance that
 * already exists and returns nothing. The screen must therefore be created before injection, and
 * the implementing class decides which dependencies it receives.
 */
package app.di2

import app.dialog.injection.RepeatOrderDialog
import app.login.BonusDetailsFragment2
import app.login.FocusAwareFragment
import app.login.OrderFragment
import app.login.OrderStatusFragment
import app.login.ReferralSystemFragment
import app.login.RootFragment
import ru.obterel.android.view.activity.MainTabsFragment
import ru.obterel.android.view.dialog.CancelOrderDialog
import ru.obterel.android.view.dialog.CartAdditionalDialog
import ru.obterel.android.view.dialog.CartItemDialog
import ru.obterel.android.view.dialog.EditAddressesDialog
import ru.obterel.android.view.dialog.PromoConfirmationDialog
import ru.obterel.android.view.dialog.SearchDishDialog
import ru.obterel.android.view.dialog.SearchFeedbackDialog
import ru.obterel.android.view.dialog.SortCatalogDialog
import ru.obterel.android.view.dialog.StopListDialog
import ru.obterel.android.view.dialog.TagsDialog
import ru.obterel.android.view.dialog.rating_score.RatingOrderProductComponentsDialog
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog
import ru.obterel.android.view.fragment.AgreementFragment
import ru.obterel.android.view.fragment.BonusDetailsFragment
import ru.obterel.android.view.fragment.BonusProgramFragment
import ru.obterel.android.view.fragment.CartDeliveryFragment
import ru.obterel.android.view.fragment.ChooseCardFragment
import ru.obterel.android.view.fragment.CourierPositionFragment
import ru.obterel.android.view.fragment.EditProfileFlowFragment
import ru.obterel.android.view.fragment.FinishedOrderFragment
import ru.obterel.android.view.fragment.GiftTypeFragment
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import ru.obterel.android.view.fragment.OrdersHistoryFragment
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment
import ru.obterel.android.view.fragment.RegistrationBonusFragment
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment
import ru.obterel.android.view.fragment.SavedCardsFragment
import ru.obterel.android.view.fragment.SelectDeliveryFragment
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment
import ru.obterel.android.view.fragment.TipsFragment
import ru.obterel.android.view.fragment.TipsReceiptFragment

interface MainInjector {
    fun injectSavedAddressesRedesign(frg: SavedAddressesRedesignFragment)
    fun injectSearchFeedback(frg: SearchFeedbackDialog)
    /**
     * CartAdditionalDialog and CartItemDialog are injected here rather than through CartInjector.
     * A screen that calls the wrong interface will not find a method for its type.
     */
    fun injectCartAdditional(frg: CartAdditionalDialog)
    fun injectCartItem(frg: CartItemDialog)
    fun injectGiftType(frg: GiftTypeFragment)
    fun injectOrdersHistory(frg: OrdersHistoryFragment)
    fun injectTags(frg: TagsDialog)
    fun injectTipsReceipt(frg: TipsReceiptFragment)
    /**
     * The parameter is named ftg here and in injectCancelOrder. Callers that pass arguments by
     * name must use that spelling.
     */
    fun injectReview(ftg: RepeatOrderDialog)
    fun injectRatingOrderProductComponents(frg: RatingOrderProductComponentsDialog)
    fun injectRatingOrderRedesign(frg: RatingOrderRedesignFragment)
    fun injectOrderDetails(frg: ReferralSystemFragment)
    fun injectSavedCards(frg: SavedCardsFragment)
    /**
     * BonusDetailsFragment2 is injected here as injectPayment, while BonusDetailsFragment has its
     * own injectBonusDetails. They are separate types, so each needs its own method.
     */
    fun injectPayment(frg: BonusDetailsFragment2)
    /**
     * This method and the next four accept screen types that CartInjector, SelectDeliveryInjector
     * or LoginInjector also accept. With distinct names, one class that implements several of
     * these interfaces can give each method its own body. With identical signatures, Kotlin would
     * make both interfaces share a single override.
     */
    fun injectSelectDeliverySearchMain(frg: SelectDeliverySearchDialog)
    fun injectSelectDeliveryMain(frg: SelectDeliveryFragment)
    fun injectStopListMain(frg: StopListDialog)
    fun injectAgreementMain(frg: AgreementFragment)
    fun injectChooseCardMain(frg: ChooseCardFragment)
    fun injectBonusProgram(frg: BonusProgramFragment)
    fun injectMainTabs(frg: MainTabsFragment)
    fun injectOrderActivity(act: OrderStatusFragment)
    fun injectPromoConfirmation(frg: PromoConfirmationDialog)
    /**
     * OrderFragmentRemake and the OrderFragment taken by injectCatalog are distinct types, so each
     * call site must use the method that matches its own class.
     */
    fun injectOrderRemake(frg: OrderFragmentRemake)
    fun injectCourierPosition(frg: CourierPositionFragment)
    fun injectTips(frg: TipsFragment)
    fun injectComboMenuSelector(frg: SelectorOfComboMenuItemsFragment)
    fun injectOrderStatus(frg: RootFragment)
    fun injectCancelOrder(ftg: CancelOrderDialog)
    fun injectRegistrationBonus(frg: RegistrationBonusFragment)
    fun injectFinishedOrder(frg: FinishedOrderFragment)
    fun injectCartDelivery(frg: CartDeliveryFragment)
    fun injectSearchDish(frg: SearchDishDialog)
    fun injectEditProfileFlow(frg: EditProfileFlowFragment)
    fun injectCatalog(frg: OrderFragment)
    fun injectHome(frg: HomeFragment)
    fun injectBonusDetails(frg: BonusDetailsFragment)
    fun injectAbout(frg: FocusAwareFragment)
    fun injectSortCatalog(frg: SortCatalogDialog)
    fun injectEditAddresses(frg: EditAddressesDialog)
}
