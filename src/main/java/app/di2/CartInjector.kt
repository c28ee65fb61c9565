/*
 * Declares one injection method for each screen of the cart, delivery and payment steps, which are
 * dialogs, fragments and an InfoFragment. Each method takes a screen that already exists, fills in
 * its dependencies and returns nothing. Several of these screen classes are also accepted by
 * MainInjector and SelectDeliveryInjector under other method names, so the same class can be
 * passed through more than one interface.
 */
package app.di2

import app.login.InfoFragment
import ru.obterel.android.view.dialog.AddressesConfirmationDialog
import ru.obterel.android.view.dialog.CartChangeRedesignDialog
import ru.obterel.android.view.dialog.CompensationDialog
import ru.obterel.android.view.dialog.DeliveryClosestSelfDialog
import ru.obterel.android.view.dialog.DeliveryTomorrowDialog
import ru.obterel.android.view.dialog.SbpPaymentDialog
import ru.obterel.android.view.dialog.StopListDialog
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog
import ru.obterel.android.view.fragment.CartConfirmationFragment
import ru.obterel.android.view.fragment.CartPaymentFragment
import ru.obterel.android.view.fragment.ChooseCardFragment
import ru.obterel.android.view.fragment.SelectDeliveryFragment

interface CartInjector {
    /**
     * SelectDeliverySearchDialog, SelectDeliveryFragment, StopListDialog and ChooseCardFragment
     * are also accepted by MainInjector under names with a Main suffix. The first three are also
     * accepted by SelectDeliveryInjector under names with a Flow suffix.
     */
    fun injectSelectDeliverySearch(frg: SelectDeliverySearchDialog)
    fun injectSelectDelivery(frg: SelectDeliveryFragment)
    fun injectStopList(frg: StopListDialog)
    fun injectChooseCard(frg: ChooseCardFragment)
    fun injectAddressesConfirmation(frg: AddressesConfirmationDialog)
    fun injectCartActivity(act: InfoFragment)
    fun injectCartChangeRedesign(frg: CartChangeRedesignDialog)
    fun injectDeliveryTomorrow(frg: DeliveryTomorrowDialog)
    fun injectDeliveryClosestSelf(frg: DeliveryClosestSelfDialog)
    fun injectCompensation(frg: CompensationDialog)
    fun injectSbpPayment(frg: SbpPaymentDialog)
    fun injectCartConfirmation(frg: CartConfirmationFragment)
    fun injectCartPayment(frg: CartPaymentFragment)
}
