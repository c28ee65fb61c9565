/*
 * Every test goes through bind, which inflates a layout under the app theme and runs its binder.
 * The tests are grouped by screen. For layouts with includes, they also reach into the nested
 * bindings to check the included views.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import databinding.StoriesBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogNewUpdateHomeBinding
import ru.obterel.android.databinding.DialogSetProductBinding
import ru.obterel.android.databinding.DialogSortCatalogBinding
import ru.obterel.android.databinding.DialogStopListBinding
import ru.obterel.android.databinding.DialogTagsBinding
import ru.obterel.android.databinding.FragmentBannerPagerBinding
import ru.obterel.android.databinding.FragmentHomeNewBinding
import ru.obterel.android.databinding.ModalCheckAddressBinding
import ru.obterel.android.databinding.ModalDeliveryTimeBinding

/**
 * The catalog screens (jobs 7-11) bind their layouts through view-binding classes that look every
 * view up by id and cast it to the declared type. Each layout is inflated in the app theme and
 * bound, so a missing id or a wrong view type fails here instead of when a user opens the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogBindingsTest {

    /**
     * The app theme is applied so that theme attributes the layouts refer to resolve during
     * inflation.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        R.style.Theme_AppTheme
    )

    private fun <T : ViewBinding> bind(layout: Int, binder: (View) -> T): T {
        val parent = FrameLayout(context)
        // Passing a parent with attachToRoot false lets the root's layout parameters be read
        // without adding the view to the frame.
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        val binding = binder(view)
        // A missing or mistyped view already makes the binder throw; this only checks that a
        // binding came back.
        assertNotNull(binding.root)
        return binding
    }

    @Test
    fun homeScreen() {
        val home = bind(R.layout.fragment_home_new, FragmentHomeNewBinding::bind)
        // Included layouts become nested binding objects, so reading these fields checks that each
        // include and its button bound.
        assertNotNull(home.componentConnectionError.btnRetry)
        assertNotNull(home.layoutEmptyMessage.btnRetry)
        assertNotNull(home.ratingOrder.ratingOrderBottomSheet)
        // These binders have no import, so they come from this test's own package, app.binding.
        bind(R.layout.list_item_catalog_new, CatalogItemBinding::bind)
        bind(R.layout.home_item_catalog, HomeCatalogItemBinding::bind)
        bind(R.layout.list_item_tag_category, TagCategoryItemBinding::bind)
        bind(R.layout.modal_check_address, ModalCheckAddressBinding::bind)
        bind(R.layout.modal_delivery_time, ModalDeliveryTimeBinding::bind)
        bind(R.layout.dialog_new_update_home, DialogNewUpdateHomeBinding::bind)
        bind(R.layout.dialog_stop_list, DialogStopListBinding::bind)
    }

    @Test
    fun sortSearchAndTags() {
        bind(R.layout.dialog_sort_catalog, DialogSortCatalogBinding::bind)
        bind(R.layout.fragment_search_dish, SearchBinding::bind)
        bind(R.layout.dialog_tags, DialogTagsBinding::bind)
    }

    @Test
    fun productCard() {
        val card = bind(R.layout.dialog_cart_item, ProductDetailsBinding::bind)
        // This goes through two levels of includes: the nutrients block inside the card, then its
        // layout inside that block.
        assertNotNull(card.nutrientsConsist.nutrientsLayout.calories100)
        assertNotNull(card.componentConnectionError.refreshButton)
        bind(R.layout.modifier_group_item, ModifierGroupItemBinding::bind)
        bind(R.layout.combo_modifier_group_item, ComboModifierGroupItemBinding::bind)
        bind(R.layout.list_item_modifier, ModifierItemBinding::bind)
        bind(R.layout.goulash_component_comment_kitchen, CommentKitchenBinding::bind)
        bind(R.layout.dialog_set_product, DialogSetProductBinding::bind)
        // This is the same binder the combo picker uses for its screen.
        bind(R.layout.fragment_combo_items, ComboItemsBinding::bind)
        bind(R.layout.list_combo_item, ComboItemBinding::bind)
    }

    @Test
    fun stories() {
        bind(R.layout.fragment_banner_pager, FragmentBannerPagerBinding::bind)
        bind(R.layout.fragment_banner, StoriesBinding::bind)
    }
}
