/*
 * Declares injection for the SelectDeliveryFlowFragment, the SelectCityFragment and three delivery
 * screens that CartInjector and MainInjector also accept.
 */
package app.di2

import ru.obterel.android.view.activity.SelectDeliveryFlowFragment
import ru.obterel.android.view.dialog.StopListDialog
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog
import ru.obterel.android.view.fragment.SelectCityFragment
import ru.obterel.android.view.fragment.SelectDeliveryFragment

interface SelectDeliveryInjector {
    /**
     * The Flow suffix on this method and the next two keeps their signatures apart from the
     * same-typed methods in CartInjector and MainInjector. One class that implements them all can
     * therefore give each method its own body.
     */
    fun injectSearchDeliveryFlow(frg: SelectDeliverySearchDialog)
    fun injectDeliveryFlow(frg: SelectDeliveryFragment)
    fun injectStopListFlow(frg: StopListDialog)
    fun injectSelectCity(frg: SelectCityFragment)
    fun injectSelectDeliveryFlow(frg: SelectDeliveryFlowFragment)
}
