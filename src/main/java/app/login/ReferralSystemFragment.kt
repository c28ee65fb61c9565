/*
 * Shows a referral screen from its own layout rather than routing to a child root screen. A
 * User.BookingSchedule passed through arguments supplies the title, description and bonus text.
 * The share button sends its share message through a system chooser, and tapping the toolbar exits
 * via the injected router. Injection runs in onCreate before super.onCreate, data binding happens
 * in onViewCreated, and window insets are applied in onViewReady.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.FragmentReferralSystemBinding
import app.common.ValueProvider
import app.di2.DaggerFlowComponent
import app.di2.MainInjector
import app.di3.ContextHolder
import app.domain.model.User
import app.view.base.BaseFlowFragment
import app.view.base.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R

class ReferralSystemFragment : BaseFlowFragment(), ValueProvider<MainInjector> {

    private val binding: FragmentReferralSystemBinding by viewBinding(FragmentReferralSystemBinding::bind)

    override val value: MainInjector
        get() = component!!

    override val parentRouter: Router
        get() = router

    override val containerId: Int
        get() = R.id.content_view

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var holder: NavigatorHolder

    override val navigatorHolder: NavigatorHolder
        get() = holder

    override val layoutId: Int
        get() = R.layout.fragment_referral_system

    private var component: MainInjector? = null

            private fun injectComponent() {
                component = DaggerFlowComponent.builder()
                    .activityComponent(activityComponent)
                    .activityScope(activityScope)
                    .contextHolder(ContextHolder(this))
                    .build()
                component!!.injectOrderDetails(this)
            }

            /**
             * Returns without touching the views when the argument is missing or is not a
             * User.BookingSchedule, which leaves the layout's default contents in place.
             */
            private fun bindReferralData() {
                val bindingHolder = binding
                val referralSystem = arguments?.getSerializable("args.referral.system") as? User.BookingSchedule
                    ?: return
                with(bindingHolder) {
                    toolbarTitle.setTitleText(referralSystem.title)
                    description.text = referralSystem.description
                    cardBonus.text = referralSystem.bonusText
                    share.setOnClickListener { view ->
                        shareReferral(referralSystem.shareMessage)
                    }
                    toolbarTitle.setOnClickListener { view ->
                        parentRouter.exit()
                    }
                }
            }


            /**
             * Wraps a text/plain ACTION_SEND intent in a chooser whose title comes from resources,
             * so the user picks the target app each time. FLAG_ACTIVITY_NEW_DOCUMENT asks for the
             * receiving activity to open as a separate recents entry.
             */
            private fun shareReferral(text: String) {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                startActivity(
                    Intent.createChooser(
                        intent, getString(R.string.referral_share_title)
                    )
                )
            }
            /**
             * Pads the root layout by the navigation bar inset and the toolbar by the status bar
             * inset, so content is not drawn under the system bars.
             */
            override fun onViewReady() {
                super.onViewReady()
                binding.parentLayout.applyInsetter {
                    type(navigationBars = true) {
                        padding()
                    }
                }


                binding.toolbarTitle.applyInsetter {
                    type(statusBars = true) {
                        padding()
                    }
                }
            }


            companion object {

                /**
                 * bundleOf accepts the schedule only as a Serializable or Parcelable value and
                 * throws otherwise. bindReferralData reads it back with getSerializable under the
                 * same key.
                 */
                fun create(referralSystem: User.BookingSchedule): ReferralSystemFragment {
                    return ReferralSystemFragment().apply {
                        arguments = bundleOf("args.referral.system" to referralSystem)
                    }
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindReferralData()
    }
}
