package ru.obterel.android.view.activity

import android.os.Bundle
import android.view.View
import app.common.ValueProvider
import app.di2.SelectDeliveryComponent
import app.di2.SelectDeliveryInjector
import app.di3.ContextHolder
import app.navigation.Screens
import app.view.ReloadView
import app.view.base.BaseFlowFragment
import app.view.base.viewBinding
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentSelectDeliveryFlowBinding
import ru.obterel.android.presenter.select_city.SelectDeliveryFlowPresenter

/**
 * Flow of the delivery choice. It loads the cities once: with a single city it opens the delivery
 * screen at once, with several it first opens the city list, whose choice leads on to the delivery
 * screen. Child screens obtain the SelectDeliveryInjector from this fragment through value.
 */
class SelectDeliveryFlowFragment : BaseFlowFragment(), ReloadView, ValueProvider<SelectDeliveryInjector> {

    companion object {
        private const val ARG_CAN_BACK = "ru.dvfx.upsushi.extra.NAVIGATION.CAN_BACK"

        fun newInstance(canBack: Boolean): SelectDeliveryFlowFragment =
            SelectDeliveryFlowFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_CAN_BACK, canBack)
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: SelectDeliveryFlowPresenter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var holder: NavigatorHolder

    private var component: SelectDeliveryInjector? = null
    private val binding by viewBinding(FragmentSelectDeliveryFlowBinding::bind)

    override val layoutId: Int = R.layout.fragment_select_delivery_flow

    override val navigatorHolder: NavigatorHolder
        get() = holder

    override val parentRouter: Router
        get() = router

    override val value: SelectDeliveryInjector
        // Valid only after onCreate has built the component.
        get() = component!!

    private val canBack: Boolean
        get() = arguments?.getBoolean(ARG_CAN_BACK, false) == true

    private fun initComponent() {
        component = SelectDeliveryComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and the fields injected before super.onCreate, so the presenter
        // is set when Moxy asks providePresenter for it.
        initComponent()
        component!!.injectSelectDeliveryFlow(this)
        super.onCreate(savedInstanceState)
        // A recreated flow keeps the child screens it already shows.
        if (savedInstanceState == null) {
            presenter.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.connectionError.retryButton.setOnClickListener { onRetryClick() }
    }

    @ProvidePresenter
    fun providePresenter(): SelectDeliveryFlowPresenter = presenter

    private fun onRetryClick() {
        setProgressVisible(false)
        presenter.start()
    }

    /**
     * Several cities: the city list comes first, and its choice opens the delivery screen.
     */
    override fun showReloadMessage() {
        router.newRootScreen(Screens.openCitySelect(null))
    }

    /**
     * A single city: the delivery screen opens at once; no city list was shown.
     */
    override fun hideReloadMessage() {
        router.newRootScreen(Screens.openSelectDelivery(canBack, false, false))
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingView.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun setProgressVisible(value: Boolean) {
        binding.connectionError.root.visibility = if (value) View.VISIBLE else View.GONE
    }
}
