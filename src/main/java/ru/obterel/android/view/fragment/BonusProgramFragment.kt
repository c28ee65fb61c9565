/*
 * Shows the selected bonus program. Its levels go into a vertical list, a first-rule line appears
 * when the rule-day count is between 1 and 365, and the program title becomes a tappable link that
 * opens the bonus card agreement. onCreate builds a Dagger flow component and injects this
 * fragment before calling super.onCreate, so the navigator holder, router and presenter are set
 * before the base class uses them. The presenter drives the screen through showSelectedProgram,
 * and tapping the toolbar leaves through the parent router.
 */
package ru.obterel.android.view.fragment

import account.InfoPageType
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ValueProvider
import app.di2.DaggerFlowComponent
import app.di2.MainInjector
import app.di3.ContextHolder
import app.domain.model.BonusProgram
import app.navigation.Screens
import span.ClickableTextSpan as ClickSpan
import app.util.ui.gone
import app.view.ProgramSelectView
import app.view.base.BaseFlowFragment
import app.view.base.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentBonusProgramBinding
import ru.obterel.android.presenter.BonusProgramPresenter
import ui.adapter.BonusAdapter

class BonusProgramFragment: BaseFlowFragment(), ProgramSelectView, ValueProvider<MainInjector> {

    @Inject
    lateinit var holder: NavigatorHolder

    @Inject
    lateinit var router: Router

    @InjectPresenter
    lateinit var presenter: BonusProgramPresenter

    /**
     * Assigned only in initComponent, so it is null until onCreate has run; value reads it with !!
     * and throws if read earlier.
     */
    private var component: MainInjector? = null
    /**
     * Created on first use and kept for the fragment's whole life, so a recreated view reuses the
     * same adapter.
     */
    private val adapter by lazy { BonusAdapter() }
    private val binding by viewBinding(FragmentBonusProgramBinding::bind)

    companion object {
        fun newInstance() = BonusProgramFragment()
    }

    /**
     * These overrides hand the base class the injected holder and router, so they are valid only
     * after initComponent has injected them.
     */
    override val navigatorHolder: NavigatorHolder get() = holder
    override val parentRouter: Router get() = router
    override val layoutId: Int get() = R.layout.fragment_bonus_program
    override val containerId: Int get() = R.id.content_view

    /**
     * Moxy gets the instance Dagger already injected rather than building a new one; this depends
     * on injection having run first.
     */
    @ProvidePresenter
    fun createPresenter(): BonusProgramPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate; otherwise the lateinit fields would be unset when the
        // base class first reads them.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bonusLevelList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@BonusProgramFragment.adapter
            isNestedScrollingEnabled = false
        }

        // Adds the bottom navigation bar inset to the icon as a margin, and the status bar inset
        // to the toolbar as a margin, so neither sits under the system bars.
        binding.firstRuleIcon.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }
        binding.toolbar.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }

        binding.toolbar.setTitleText(getString(R.string.bonus_program_title))
        binding.toolbar.setOnClickListener { onToolbarClick(it) }
    }

    override fun showSelectedProgram(program: BonusProgram?) {
        // The program is asserted non-null, and its levels fill the list.
        adapter.submitList(program!!.levels)

        // Example: ruleDays 30 shows the first-rule string with "30" filled in, while 0 or 400
        // hides the title instead.
        if (program.ruleDays in 1..365) {
            val dayString = program.ruleDays.toString()
            binding.title.text = getString(R.string.bonus_details_first_rule, dayString)
        } else {
            binding.title.gone()
        }

        binding.regPersonalCheckText.run {
            text = buildLinkedTitle(program.title, program.id)
            // Without LinkMovementMethod, taps on the TextView would not reach the clickable span.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun buildLinkedTitle(
        title: String,
        id: Int
    ): SpannableStringBuilder = SpannableStringBuilder().apply {

        // The builder is new, so start is 0 and the span covers the whole title.
        val start = length
        append(title)
        setSpan(
            object : ClickSpan() {
                override fun onClick(view: View) {
                    // Every tap opens the bonus card agreement screen on the parent router,
                    // whatever program is shown.
                    parentRouter.navigateTo(
                        Screens.openAgreement(InfoPageType.BONUS_CARD)
                    )
                }
            },
            start,
            length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    private fun onToolbarClick(view: View) {
        parentRouter.exit()
    }

    private fun initComponent() {
        // Builds the flow component from the activity's component and scope plus a ContextHolder
        // for this fragment, injects this fragment at once, and keeps the component for value.
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
            .apply { injectBonusProgram(this@BonusProgramFragment) }
    }

    override val value: MainInjector get() = component!!

}
