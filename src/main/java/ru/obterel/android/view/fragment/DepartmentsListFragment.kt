/*
 * Shows a list of departments passed in through the fragment arguments. newInstance packs the list
 * into a Bundle, providePresenter unpacks it and hands it to the injected presenter, and the
 * presenter then drives this view through showData and setLoadingVisible. The adapter starts with
 * an empty list and is attached to the RecyclerView once the view exists.
 */
package ru.obterel.android.view.fragment

import ui.adapter.DepartmentAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.base.BaseFragment
import app.view.base.viewBinding
import app.binding.DepartmentListBinding
import app.di2.DepartmentsInjector
import app.catalog3.Department
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.DepartmentPresenter
import app.view.DataListView

class DepartmentsListFragment: BaseFragment(), DataListView {

	companion object {
		private const val DEPARTMENTS_ARG = "ru.dvfx.upsushi.DEPARTMENTS"

		fun newInstance(departments: List<Department>): DepartmentsListFragment {
			val args = Bundle()
			// The list is stored as a Parcelable array, so every Department must be Parcelable to
			// be put in the Bundle.
			args.putParcelableArray(DEPARTMENTS_ARG, departments.toTypedArray())

			val fragment = DepartmentsListFragment()
			fragment.arguments = args
			return fragment
		}
	}

	@InjectPresenter
	lateinit var presenter: DepartmentPresenter

	/**
	 * Created with the fragment rather than the view, so showData can reach it even before
	 * setupRecyclerView runs.
	 */
	private var adapter = DepartmentAdapter(emptyList())
	private val binding by viewBinding(DepartmentListBinding::bind)

	override fun getLayoutIdOrNull(): Int? = R.layout.fragment_departments_list

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs first so the lateinit presenter is assigned before providePresenter reads
		// it; reading it unassigned throws.
		getComponent(DepartmentsInjector::class.java).injectDepartmentsList(this)

		super.onCreate(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupRecyclerView()
	}

	@ProvidePresenter
	fun providePresenter(): DepartmentPresenter {
		// The not-null assertion throws if the fragment was not built through newInstance, since
		// only newInstance sets this argument.
		val departments = requireArguments()
			.getParcelableArray(DEPARTMENTS_ARG)!!
			.map { it as Department }
		presenter.setDepartments(departments.toList())

		return presenter
	}

	private fun setupRecyclerView() {
		// Row call clicks go to callPhone, including a null phone.
		adapter.setOnCallClickListener(object : DepartmentAdapter.OnCallClickListener {
			override fun onCallClick(phone: String?) {
				callPhone(phone)
			}
		})

		binding.departmentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
		binding.departmentRecyclerView.adapter = adapter
	}

	override fun showData(data: List<Department>) = adapter.setItems(data)

	override fun setLoadingVisible(value: Boolean) {
		// GONE rather than INVISIBLE, so the loading view takes no space when hidden.
		binding.loadingView.root.visibility = if (value) View.VISIBLE else View.GONE
	}
}
