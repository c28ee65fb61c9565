/*
 * Lists the saved payment cards and lets the presenter drive the screen. Row taps go to the
 * presenter as a selection or a deletion mark. The presenter answers through showCards, setActive,
 * setLoadingVisible and clearCards. onCreate builds a Dagger flow component and injects the
 * navigator holder, router and presenter, so the Moxy binder's createPresenter hands back that
 * injected presenter. Save calls applyChanges, and the screen leaves only through parentRouter.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SavedCardsBinding
import app.common.ValueProvider
import app.di2.DaggerFlowComponent
import app.di2.MainInjector
import app.di3.ContextHolder
import app.domain.model.User
import app.view.PaymentCardsView
import app.view.base.BaseFlowFragment
import app.view.base.viewBinding
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.SavedCardsPresenter
import ui.adapter.CardListAdapter

/**
 * Saved payment cards: pick the default card or remove cards; nothing is sent until Save.
 */
class SavedCardsFragment : BaseFlowFragment(), PaymentCardsView, ValueProvider<MainInjector> {

    @Inject
    lateinit var holder: NavigatorHolder

    @Inject
    lateinit var router: Router

    @InjectPresenter
    lateinit var presenter: SavedCardsPresenter

    private var component: MainInjector? = null
    private val binding by viewBinding(SavedCardsBinding::bind)

    /**
     * Built on first use, with an empty list, which is either onViewCreated or showCards; its
     * callbacks reach the presenter only after injection.
     */
    private val adapter by lazy {
        CardListAdapter(emptyList(), object : CardListAdapter.CardInteractor {
            override fun onSelect(model: User.Card2) {
                presenter.selectCard(model)
            }

            override fun onRemove(model: User.Card2) {
                presenter.markForDeletion(model)
            }
        })
    }

    /**
     * These read lateinit fields, so any access before initComponent runs in onCreate throws.
     */
    override val navigatorHolder: NavigatorHolder get() = holder
    override val parentRouter: Router get() = router
    override val layoutId: Int get() = R.layout.fragment_saved_cards

    /**
     * Throws if read before onCreate has built the component, or if it is read again after it was
     * left null.
     */
    override val value: MainInjector get() = component!!

    /**
     * Moxy takes the presenter Dagger injected into the field.
     */
    @ProvidePresenter
    fun createPresenter(): SavedCardsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate: navigatorHolder, parentRouter and the presenter are
        // lateinit fields.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.savedCardsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.savedCardsRecyclerView.adapter = adapter
        binding.toolbarTitle.setTitleText(getString(R.string.saved_cards_title))
        // Tapping the title leaves without calling applyChanges, so pending picks and removals are
        // dropped.
        binding.toolbarTitle.setOnClickListener { parentRouter.exit() }
        binding.save.text = getString(R.string.save)
        // Nothing to apply until a card is picked or removed.
        binding.save.isEnabled = false
        binding.save.setOnClickListener { presenter.applyChanges() }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Pads the toolbar by the status bar height and lifts Save above the navigation bar.
        binding.toolbarTitle.applyInsetter {
            type(statusBars = true) { padding() }
        }
        binding.save.applyInsetter {
            type(navigationBars = true) { margin() }
        }
    }

    private fun initComponent() {
        // The component takes the activity's component and scope from the base class, plus this
        // fragment as its context.
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
        // Fills holder, router and presenter; it must run before super.onCreate lets Moxy bind the
        // presenter.
        component!!.injectSavedCards(this)
    }

    override fun showCards(cards: List<User.Card2>) {
        // A copy, so later changes to the presenter's list reach the screen only through here.
        adapter.setItems(cards.toList())
    }

    /**
     * Called once the changes are applied (or there was nothing to apply): the screen closes.
     */
    override fun clearCards() {
        parentRouter.exit()
    }

    override fun setActive(isActive: Boolean) {
        // Driven by the presenter, so Save is enabled only while it reports changes worth
        // applying.
        binding.save.isEnabled = isActive
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingView.root.isVisible = value
    }

    companion object {
        fun newInstance() = SavedCardsFragment()
    }
}
