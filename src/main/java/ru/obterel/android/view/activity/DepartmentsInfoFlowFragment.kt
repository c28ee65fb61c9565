/*
 * Hosts the departments screen, a toolbar with a map/list toggle and a child container whose root
 * screen is either the map or the list, chosen by DepartmentsInfoPresenter through
 * showDepartments. The Dagger-style component is built and injected in onCreate, before
 * super.onCreate, so router, palette and holder are set before the base class continues creation;
 * value exposes that component to child screens and throws if read before onCreate. The back
 * button first collapses an expanded map sheet and exits only otherwise. The retry button on the
 * connection-error view asks the presenter to refresh.
 */
package ru.obterel.android.view.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.mapper2.DepartmentsComponent
import app.di2.DepartmentsInjector
import javax.inject.Inject
import app.catalog3.Department
import app.di3.ContextHolder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation.Screens
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import app.common.ValueProvider
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl
import dev.chrisbanes.insetter.applyInsetter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentDepartmentsBinding
import ru.obterel.android.presenter.profile.DepartmentsInfoPresenter
import ru.obterel.android.view.fragment.DepartmentsMapFragment
import app.support.ColorResolver
import app.view.base.BaseFlowFragment
import app.view.base.viewBinding
import app.view.DepartmentsView

class DepartmentsInfoFlowFragment: BaseFlowFragment(), DepartmentsView, ValueProvider<DepartmentsInjector> {
    @InjectPresenter
    lateinit var presenter: DepartmentsInfoPresenter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var palette: ColorResolver

    @Inject
    lateinit var holder: NavigatorHolder

    private var component: DepartmentsInjector? = null
    private val bindingDelegate = viewBinding(FragmentDepartmentsBinding::bind)
    private val binding: FragmentDepartmentsBinding by bindingDelegate

    override val containerId: Int = R.id.departments_container

    override val layoutId: Int = R.layout.fragment_departments

    override val navigatorHolder: NavigatorHolder
        get() = holder

    /**
     * Non-null only after initComponent has run in onCreate; any earlier read throws.
     */
    override val value: DepartmentsInjector
        get() = component!!

    override val parentRouter: Router
        get() = router

    override fun onViewReady() {
        super.onViewReady()
        // The title is padded by the status-bar inset and the container by the navigation-bar
        // inset, so content stays clear of both system bars.
        binding.title.applyInsetter(ToolbarInsetsConfigurator())
        binding.departmentsContainer.applyInsetter(ContainerInsetsConfigurator())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setTitleText(getString(R.string.toolbar_title_departments))
        binding.title.setOnClickListener(::onBackClicked)
        // The checked toggle is tinted from the palette's secondary control colour; unchecked text
        // uses mono_600 and checked text the colour meant for use on that control colour.
        binding.viewTypesGroup.setCheckedBackgroundTintColor(
            palette.getColorByName(ColorResolver.ColorKey.CONTROL_COLOR_SECONDARY.value))
        binding.viewTypesGroup.setTextColors(
            ContextCompat.getColor(requireContext(), R.color.mono_600),
            palette.getColorByName(ColorResolver.ColorKey.CONTROL_ON_COLOR_SECONDARY.value)
        )
        binding.viewTypesGroup.setOnCheckedChangeListener(::onViewModeChecked)
        // The retry button goes through onMapButtonClicked, which only calls onBackNavigation and
        // so presenter.refresh.
        binding.connectionError.retryButton.setOnClickListener(::onMapButtonClicked)
    }

    private class ToolbarInsetsConfigurator : (InsetterDsl) -> Unit {
        override fun invoke(insetsConfig: InsetterDsl) {
            insetsConfig.type(statusBars = true,
                f = ToolbarTypeInsetsConfigurator())
        }

        private class ToolbarTypeInsetsConfigurator : (InsetterApplyTypeDsl) -> Unit {
            override fun invoke(typeConfig: InsetterApplyTypeDsl) {
                typeConfig.padding()
            }
        }
    }

    private class ContainerInsetsConfigurator : (InsetterDsl) -> Unit {
        override fun invoke(insetsConfig: InsetterDsl) {
            insetsConfig.type(navigationBars = true,
                f = ContainerTypeInsetsConfigurator())
        }

        private class ContainerTypeInsetsConfigurator : (InsetterApplyTypeDsl) -> Unit {
            override fun invoke(typeConfig: InsetterApplyTypeDsl) {
                typeConfig.padding()
            }

        }
    }

    private fun initComponent() {
        component = DepartmentsComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        component!!.injectDepartmentsInfoFlow(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Both cases replace the child stack's root with a new screen that receives the department
     * list, so switching modes leaves no back history.
     */
    override fun showDepartments(type: DepartmentType, departments: List<Department>) {
        when (type) {
            DepartmentType.MAP -> parentRouter.newRootScreen(Screens.openDepartmentsMap(departments))
            DepartmentType.LIST -> parentRouter.newRootScreen(Screens.openDepartmentsList(departments))
        }
    }

    /**
     * Controls the connection-error layout, not a spinner; the spinner is loadingView in
     * setLoadingVisible.
     */
    override fun setProgressVisible(value: Boolean) {
        binding.connectionError.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingView.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun onBackNavigation() {
        presenter.refresh()
    }

    @ProvidePresenter
    fun providePresenter(): DepartmentsInfoPresenter = presenter

    private fun onBackClicked(view: View) {
        val currentFragment: Fragment? = childManager.findFragmentById(containerId)
        // A click is taken by the map first: when the presenter is in MAP mode and the child is a
        // DepartmentsMapFragment with an expanded sheet, only the sheet collapses. In every other
        // case the fragment exits.
        if (presenter.displayType == DepartmentType.MAP && currentFragment is DepartmentsMapFragment)
            if (currentFragment.isSheetExpanded()) {
                currentFragment.collapseSheet()
                return
            }
        parentRouter.exit()
    }

    private fun onViewModeChecked(group: RadioGroup?, checkedId: Int) {
        // A null group or a missing checked view ends handling with no change.
        val button: View = group?.findViewById(checkedId) ?: return
        // Only a button tagged exactly "MAP" selects the map; any other tag, including none,
        // selects the list.
        presenter.setDisplayType(if (button.tag == "MAP") DepartmentType.MAP else DepartmentType.LIST)
        group.invalidate()
    }

    private fun onMapButtonClicked(view: View) {
        onBackNavigation()
    }

    enum class DepartmentType {
        MAP, LIST
    }
}
