/*
 * Shows the gifts of one promo event in a list and passes the user's choice to a presenter. The
 * event travels in the fragment arguments. providePresenter hands the event to the presenter,
 * which pushes gift rows back through showGifts. Row taps go straight to presenter methods bound
 * inside the adapter, and the host calls apply to submit the choice.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.base.BaseFragment
import app.view.base.viewBinding
import app.checkout.ProductAdapterEntity
import app.di2.MainInjector
import app.dialog.injection.PromoEventDialog
import app.feature.dialogs.Applicable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.catalog3.PromoEvent
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentGiftTypeBinding
import ru.obterel.android.presenter.GiftTypePresenter
import ui.adapter.GiftAdapter
import ui.adapter.GiftAdapter2
import app.view.GiftListView

class GiftTypeFragment : BaseFragment(), GiftListView, Applicable {

    // Kept in the arguments, so a recreated fragment still has it.
    private val promoEvent: PromoEvent?
        get() = arguments?.getParcelable(EXTRA_PROMO_EVENT)

    @Inject
    @InjectPresenter
    lateinit var presenter: GiftTypePresenter

    private val binding by viewBinding(FragmentGiftTypeBinding::bind)

    // Gift type 1 is picked with a single-choice picker, other types use quantity counters
    private val adapter: ListAdapter<ProductAdapterEntity, out RecyclerView.ViewHolder> by lazy {
        // A null event or gift is not counted as single, so it falls back to the counter adapter.
        // The adapter is built on first use in setupRecycler, after injection has set presenter.
        val isSingle = promoEvent?.gift?.totalCount == 1
        if (isSingle) GiftAdapter2(presenter::toggleGift)
        else GiftAdapter(presenter::onCounterEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenter is set before providePresenter
        // reads it, because reading a lateinit field before it is set throws.
        getComponent(MainInjector::class.java).injectGiftType(this)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_gift_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    private fun setupRecycler() {
        with(binding.giftRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GiftTypeFragment.adapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    override fun apply() {
        presenter.submitGifts()
    }

    /**
     * Dismisses only when the fragment is hosted inside a PromoEventDialog. Under any other parent
     * nothing happens.
     */
    override fun hideLoading() {
        (parentFragment as? PromoEventDialog)?.dismissWithoutResult()
    }

    @ProvidePresenter
    fun providePresenter() = presenter.apply {
        promoEvent?.let { setPromoEvent(it) }
    }

    override fun showGifts(gifts: List<ProductAdapterEntity>) {
        // A fresh list is passed because ListAdapter ignores a submit of the list instance it
        // already holds, and then no diff would run.
        adapter.submitList(gifts.toList())
    }

    companion object GiftTypeFactory {
        fun create(promoEvent: PromoEvent?) = GiftTypeFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_PROMO_EVENT, promoEvent) }
        }

        private const val EXTRA_PROMO_EVENT = "ru.dvfx.upsushi.GiftTypeFragment.EXTRA_PROMO_EVENT"
    }
}
