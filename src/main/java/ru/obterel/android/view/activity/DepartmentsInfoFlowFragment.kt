package ru.obterel.android.view.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.mapper2.DepartmentsComponent
import app.di2.DepartmentsInjector
import javax.inject.Inject
import model.Department
import app.di3.ContextHolder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation.Screens
import o3.j_2
import o3.p_2
import app.common.ValueProvider
import q9.c_2
import q9.d_2
import q9.e_2
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentDepartmentsBinding
import ru.obterel.android.presenter.profile.DepartmentsInfoPresenter
import ru.obterel.android.view.fragment.DepartmentsMapFragment
import app.support.ColorResolver
import app.view.base.BaseFlowFragment
import ui.viewBinding
import app.view.DepartmentsView

/**
 * Child screens obtain the DepartmentsInjector from this fragment through getValue.
 */
class DepartmentsInfoFlowFragment: BaseFlowFragment(), DepartmentsView, ValueProvider<DepartmentsInjector> {
    @InjectPresenter
    lateinit var presenter: DepartmentsInfoPresenter

    @Inject
    lateinit var router: p_2

    @Inject
    lateinit var palette: ColorResolver

    @Inject
    lateinit var holder: j_2

    private var component: DepartmentsInjector? = null
    private val bindingDelegate = viewBinding(FragmentDepartmentsBinding::bind)
    private val binding: FragmentDepartmentsBinding by bindingDelegate

    override val containerId: Int = R.id.departments_container

    override val layoutId: Int = R.layout.fragment_departments

    override val navigatorHolder: j_2
        get() = holder

    override fun getValue(): DepartmentsInjector {
        // Valid only after onCreate has built the component; an earlier call throws
        // NullPointerException.
        return component!!
    }

    override val parentRouter: p_2
        get() = router

    override fun onViewReady() {
        super.onViewReady()
        e_2.a(binding.title, ToolbarInsetsConfigurator())
        e_2.a(binding.departmentsContainer, ContainerInsetsConfigurator())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setTitleText(getString(R.string.toolbar_title_departments))
        binding.title.setOnClickListener(::onBackClicked)
        binding.viewTypesGroup.setCheckedBackgroundTintColor(
            palette.getColorByName(ColorResolver.ColorKey.CONTROL_COLOR_SECONDARY.value))
        binding.viewTypesGroup.setTextColors(
            ContextCompat.getColor(requireContext(), R.color.mono_600),
            palette.getColorByName(ColorResolver.ColorKey.CONTROL_ON_COLOR_SECONDARY.value)
        )
        binding.viewTypesGroup.setOnCheckedChangeListener(::onViewModeChecked)
        // Retry on the connection error screen reloads through presenter.refresh.
        binding.connectionError.retryButton.setOnClickListener(::onMapButtonClicked)
    }

    private class ToolbarInsetsConfigurator : (d_2) -> Unit {
        override fun invoke(insetsConfig: d_2) {
            d_2.d(insetsConfig, false, false, true, false, false, false, false, false,
                ToolbarTypeInsetsConfigurator(), 251, null)
        }

        private class ToolbarTypeInsetsConfigurator : (c_2) -> Unit {
            override fun invoke(typeConfig: c_2) {
                c_2.d(typeConfig, false, 1, null)
            }
        }
    }

    private class ContainerInsetsConfigurator : (d_2) -> Unit {
        override fun invoke(insetsConfig: d_2) {
            d_2.d(insetsConfig, false, true, false, false, false, false, false, false,
                ContainerTypeInsetsConfigurator(), 253, null)
        }

        private class ContainerTypeInsetsConfigurator : (c_2) -> Unit {
            override fun invoke(typeConfig: c_2) {
                c_2.d(typeConfig, false, 1, null)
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
        // The component is built and fields injected before super.onCreate so the router, holder
        // and palette are set before base-class setup runs.
        initComponent()
        component!!.injectDepartmentsInfoFlow(this)
        super.onCreate(savedInstanceState)
    }

    override fun showDepartments(type: DepartmentType, departments: List<Department>) {
        when (type) {
            DepartmentType.MAP -> parentRouter.i(Screens.openDepartmentsMap(departments))
            DepartmentType.LIST -> parentRouter.i(Screens.openDepartmentsList(departments))
        }
    }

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
        // On the map, the first back press only collapses an expanded sheet. Any other back press
        // leaves via the parent router.
        if (presenter.displayType == DepartmentType.MAP && currentFragment is DepartmentsMapFragment)
            if (currentFragment.isSheetExpanded) {
                currentFragment.collapseSheet()
                return
            }
        parentRouter.e()
    }

    private fun onViewModeChecked(group: RadioGroup?, checkedId: Int) {
        // A null group or an id with no matching view is ignored.
        val button: View = group?.findViewById(checkedId) ?: return
        // Only the tag "MAP" selects the map; any other tag, or none, means the list.
        presenter.displayType = if (button.tag == "MAP") DepartmentType.MAP else DepartmentType.LIST
        group.invalidate()
    }

    private fun onMapButtonClicked(view: View) {
        onBackNavigation()
    }

    enum class DepartmentType {
        MAP, LIST
    }
}
