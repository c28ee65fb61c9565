/*
 * Shows the reward of a promo event as a list. newInstance stores the event in the arguments, and
 * once the view exists bindDishList reads it back, gives the reward text to the adapter as its
 * label and submits at most one reward item. The argument key is written out in both places, so
 * the two literals must stay identical or the read returns null and the list stays empty.
 */
package app.feature.dialogs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentDishTypeBinding
import app.catalog3.PromoEvent
import app.view.base.BaseFragment
import app.view.base.viewBinding
import ru.dvfx.upsushi.R
import ui.adapter.LabelAdapter

class DishTypeDialog : BaseFragment() {

    /* ---------------------------------------------------------------
       DEPENDENCIES
       --------------------------------------------------------------- */
    private val adapter by lazy { LabelAdapter() }

    /* ---------------------------------------------------------------
       UI BINDING
       --------------------------------------------------------------- */
    private val binding by viewBinding(FragmentDishTypeBinding::bind)

    /* ---------------------------------------------------------------
       BASE FRAGMENT OVERRIDES
       --------------------------------------------------------------- */
    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_dish_type

    /* ---------------------------------------------------------------
       LIFECYCLE
       --------------------------------------------------------------- */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDishList()
    }

    /* ---------------------------------------------------------------
       HELPERS
       --------------------------------------------------------------- */
    private fun bindDishList() = binding.apply {
        // A missing key or a null event yields null here, and every later step tolerates that.
        val promoEvent = requireArguments().getParcelable<PromoEvent>("ru.dvfx.upsushi.PromoEventDialog.EXTRA_PROMO_EVENT")

        // Only the first reward item is used: an event with three items shows one, and an event
        // with none shows an empty list.
        val dish = promoEvent?.reward?.items?.firstOrNull()
        val giftTitles = listOfNotNull(dish)

        val title = promoEvent?.reward?.text
        // The title may be null when the event or its reward has no text.
        adapter.setLabel(title)

        dishRecycler.adapter = adapter
        dishRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )

        // Submitted only after the adapter and layout manager are attached.
        adapter.submitList(giftTitles)
    }

    /* ---------------------------------------------------------------
       COMPANION
       --------------------------------------------------------------- */
    companion object {
        fun newInstance(promoEvent: PromoEvent?): DishTypeDialog {
            val args = Bundle().apply {
                putParcelable("ru.dvfx.upsushi.PromoEventDialog.EXTRA_PROMO_EVENT", promoEvent)
            }
            return DishTypeDialog().apply {
                arguments = args
            }
        }
    }
}
