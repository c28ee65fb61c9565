/*
 * Shows a searchable list of cities for the user to pick from, as a Moxy view driven by an
 * injected SelectCityPresenter. onCreate injects dependencies and registers the permission
 * launcher, and onViewCreated wires the list, retry button and search field. Each edit to the
 * search text goes to presenter.filterCities, and the presenter sends results back through
 * showCityList. A tapped city goes to presenter.selectCity, and selectCity here returns the id
 * through the router and closes the screen. showCities asks for location access when neither
 * location permission is held, and a grant of either one leads to the root screen.
 */
package ru.obterel.android.view.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog3.City
import app.di2.SelectDeliveryInjector
import app.navigation.Screens
import com.github.terrakok.cicerone.Router
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.CitiesView
import app.view.base.BaseFragment
import app.view.base.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentCitiesBinding
import ru.obterel.android.presenter.select_city.SelectCityPresenter
import ui.adapter.CityListAdapter

class SelectCityFragment: BaseFragment(), CitiesView {

    companion object Factory {
        fun create(
            currentCityId: Int?,
        ): SelectCityFragment = SelectCityFragment().apply {
            // Bundle(1) is sized for the one id, and the key is only written when currentCityId is
            // non-null, so providePresenter falls back to -1 otherwise.
            arguments = Bundle(1).apply {
                currentCityId?.let { putInt("ARG_CURRENT_SELECTED_CITY_ID", it) }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: SelectCityPresenter
    lateinit var router: Router
    private val binding by viewBinding(FragmentCitiesBinding::bind)
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    private val adapter by lazy { CityListAdapter(::onCityClick) }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so router and presenter are already set when
        // providePresenter reads the presenter field.
        getComponent(SelectDeliveryInjector::class.java).injectSelectCity(this)
        super.onCreate(savedInstanceState)

        // AndroidX requires registerForActivityResult to be called before the fragment is started,
        // which is why it happens in onCreate. A grant of either fine or coarse location counts,
        // and a denial of both does nothing.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->
            if (perms[android.Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                perms[android.Manifest.permission.ACCESS_COARSE_LOCATION] == true
            ) {
                setBackVisible(true)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.componentConnectionError.retryButton.setOnClickListener {
            onRetryClick()
        }
        // Turns off keyboard suggestions for the search field
        binding.searchInput.inputType =
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // This fires on every edit, including the clear at the icon. For example, setText("")
            // sends an empty query to filterCities and hides the clear icon.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.filterCities(s.toString())
                if (s.isNullOrEmpty()) {
                    binding.clearIcon.setGone()
                } else {
                    binding.clearIcon.setVisible()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.clearIcon.setOnClickListener {
            binding.searchInput.setText("")
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.selectCityTitle.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
    }


    /**
     * Sends the chosen id to whoever listens for this result key on the router, then closes this
     * screen.
     */
    override fun selectCity(cityId: Int) {
        router.sendResult("ru.dvfx.upsushi.bundle.CITY_ID", cityId)
        router.exit()
    }

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_cities

    override fun setCity(cityId: Int) {
        adapter.selectCity(cityId)
    }

    override fun setProgressVisible(value: Boolean) {
        // Despite the method name, this shows or hides the connection-error panel that holds the
        // retry button.
        binding.componentConnectionError.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingView.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun showCities() {
        // The request is only made when neither location permission is already granted. If one is
        // already held, nothing happens here.
        if (!hasLocationPermission()) {
            requestLocationPermission()
        }
    }

    override fun showCityList(cities: List<City>) {
        if (cities.isEmpty()) {
            adapter.submitList(listOf())
            binding.cityNotFound.setVisible()
        } else {
            // toList hands the adapter a fresh list rather than the caller's instance. An empty
            // input clears the rows and shows the not-found label instead.
            adapter.submitList(cities.toList())
            binding.cityNotFound.setGone()
        }

    }

    override fun setBackVisible(canBack: Boolean) {
        // canBack is not read here, so every call navigates to the root screen.
        router.navigateTo(Screens.openRootScreen())
    }

    override fun setPickerVisible(isVisible: Boolean) {
        binding.searchTil.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun onRetryClick() {
        presenter.refresh()
    }

    @ProvidePresenter
    fun providePresenter(): SelectCityPresenter {
        // For example, create(42) yields 42, while create(null) stores no key, so -1 is passed on
        // as the selected id.
        val selectedCityId = requireArguments()
            .getInt("ARG_CURRENT_SELECTED_CITY_ID", -1)
        // The injected instance is returned rather than a new one, so Moxy binds the same object
        // that was injected.
        presenter.setSelectedCityId(selectedCityId)
        return presenter
    }

    private fun onCityClick(cityId: Int) {
        presenter.selectCity(cityId)
    }
    private fun hasLocationPermission(): Boolean {
        // Either permission is enough, so a coarse-only grant also returns true.
        return ContextCompat.checkSelfPermission(
            app, android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                app, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermission() {
        // This guards against a call made before onCreate has registered the launcher. In that
        // case the request is skipped without any notice.
        if (::requestPermissionLauncher.isInitialized) {
            requestPermissionLauncher.launch(arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }


}
