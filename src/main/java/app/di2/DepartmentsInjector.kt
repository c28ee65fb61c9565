/*
 * Declares injection for the department screens: a map fragment, a list fragment and a
 * DepartmentsInfoFlowFragment. Each call fills in the instance passed to it.
 */
package app.di2

import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment
import ru.obterel.android.view.fragment.DepartmentsListFragment
import ru.obterel.android.view.fragment.DepartmentsMapFragment

interface DepartmentsInjector {
    fun injectDepartmentsMap(frg: DepartmentsMapFragment)
    fun injectDepartmentsList(frg: DepartmentsListFragment)
    fun injectDepartmentsInfoFlow(frg: DepartmentsInfoFlowFragment)
}
