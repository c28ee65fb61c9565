/*
 * Runs a story-style onboarding: a ViewPager of OnboardingPageFragment pages paired with a
 * StoriesProgressView that advances on its own timer. buildPages picks three to five pages from
 * the arguments. Listeners keep the pager and the progress bar in step in both directions. Taps on
 * the pager edges, the Next button, Skip and the bar's completion all lead past the last page to
 * openDelivery, which makes the delivery web screen the new root.
 */
package app.feature.dialogs

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentTutorialFlowBinding
import app.di2.LaunchInjector
import app.navigation.Screens
import app.view.base.BaseFragment
import app.view.base.viewBinding
import com.github.terrakok.cicerone.Router
import dev.chrisbanes.insetter.applyInsetter
import ru.dvfx.upsushi.R
import ru.obterel.android.view.component.stories.StoriesProgressView
import ru.obterel.android.view.fragment.LaunchFragment
import ui.adapter.TabPagerAdapter
import java.util.Date
import javax.inject.Inject

class TutorialFlowFragment : BaseFragment() {

    @Inject
    lateinit var appRouter: Router

    @Inject
    lateinit var fallbackRouter: Router

    /**
     * Set in onViewCreated. The Next button and the touch handler read its count to detect the
     * last page.
     */
    private var pagerAdapter: TabPagerAdapter? = null
    private val binding: FragmentTutorialFlowBinding by viewBinding(FragmentTutorialFlowBinding::bind)

    override fun getLayoutIdOrNull(): Int = R.layout.fragment_tutorial_flow

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so appRouter is set before any view callback can
        // call openDelivery.
        getComponent(LaunchInjector::class.java).injectSplash(this)
        isEnabled = false
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cache.markTutorialShown()

        val pages = buildPages()
        pagerAdapter = TabPagerAdapter(childFragmentManager, pages)

        binding.viewPager.adapter = pagerAdapter
        with(binding.storiesProgressView) {
            // One progress segment per page, so segment indexes line up with pager positions.
            setStoriesCount(pages.size)
            setStoryDuration(DEFAULT_STORY_DURATION)
            startStories()
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { /* no-op */ }
            // Uses currentItem, not position, so the label follows the selected page. With 4
            // pages, the finish text shows only at index 3, and next2 shows everywhere else.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val currentPosition = binding.viewPager.currentItem
                if (currentPosition == pagerAdapter?.count?.minus(1)) {
                    binding.next.text = getString(R.string.onboarding_button_text)
                } else {
                    binding.next.text = getString(R.string.next2)
                }
            }
            override fun onPageSelected(position: Int) {
                // Keeps the progress bar on the same segment after a swipe or a programmatic page
                // change.
                binding.storiesProgressView.selectStory(position)
            }
        })
        binding.next.setOnClickListener {
            if (binding.viewPager.currentItem < pagerAdapter!!.count - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            } else {
                openDelivery()
            }
        }

        with(binding.storiesProgressView) {
            setStoriesListener(object : StoriesProgressView.StoriesListener {
                override fun onComplete() {
                    openDelivery()
                }
                override fun onNext() {
                    // The name holds a target index, not a count. Moving the pager forward then
                    // calls selectStory through onPageSelected.
                    val tabCount = binding.viewPager.currentItem + 1
                    binding.viewPager.setCurrentItem(tabCount, true)
                }
                override fun onPrev() {
                    val tabCount = binding.viewPager.currentItem - 1
                    binding.viewPager.currentItem = tabCount
                }
            })
        }

        // A quick tap on the right fifth of the screen opens the next page, on the left fifth the previous one
        binding.viewPager.setOnTouchListener(object : View.OnTouchListener {

            // Stays null until the first ACTION_DOWN. An UP without one falls back to 0, which
            // makes the elapsed time far above 1000 ms, so it does not count as a tap.
            private var downTime: Long? = null
            private var downX: Float = 0F
            private var downY: Float = 0F
            // Pixels of movement allowed on each axis between down and up for the gesture to still
            // count as a tap.
            private val threshold = 50

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downTime = Date().time
                        downX = event.x
                        downY = event.y
                        // Touching pauses the timer so a page does not advance while held. Each UP
                        // path below either resumes it or changes the page.
                        binding.storiesProgressView.pause()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        binding.storiesProgressView.pause()
                        // Returning false lets the ViewPager still handle the drag as a swipe.
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        // The bounds are strict: with downX 300, an UP at x 349 counts as the same
                        // spot, but one at 350 does not.
                        val isSameX = downX + threshold > event.x && downX - threshold < event.x
                        val isSameY = downY + threshold > event.y && downY - threshold < event.y

                        return if (isSameX && isSameY && Date().time - (downTime
                                ?: 0L) < 1000
                        ) {
                            with(resources.displayMetrics) {
                                // This is integer division. On a 1080-pixel-wide screen, offset is
                                // 216, so a tap whose downX is above 864 goes forward and one
                                // below 216 goes back.
                                val offset = widthPixels / NEXT_KOEF
                                when {
                                    downX > (NEXT_KOEF - 1) * offset -> {
                                        val tabCount = binding.viewPager.currentItem + 1
                                        // A forward tap on the last page, where the next index
                                        // equals the page count, leaves the tutorial.
                                        if (tabCount == pagerAdapter?.count ?: 0) {
                                            openDelivery()
                                        } else {
                                            binding.viewPager.setCurrentItem(tabCount, true)
                                        }
                                        false
                                    }
                                    downX < offset -> {
                                        val tabCount = binding.viewPager.currentItem - 1
                                        // There is no earlier page, so the paused timer is only
                                        // resumed.
                                        if (binding.viewPager.currentItem == 0) {
                                            binding.storiesProgressView.resume()
                                        } else {
                                            binding.viewPager.setCurrentItem(tabCount, true)
                                        }
                                        false
                                    }
                                    else -> {
                                        // A tap in the middle three fifths only resumes the timer.
                                        binding.storiesProgressView.resume()
                                        false
                                    }
                                }
                            }
                        } else {
                            binding.storiesProgressView.resume()
                            false
                        }
                    }
                }
                // Every branch returns false, so the pager's own swipe handling always receives
                // the events too.
                return false
            }
        })
        binding.skip.setOnClickListener {
            openDelivery()
        }
    }

    /**
     * Pages 1, 2 and 5 are always present. Pages 3 and 4 are added when their flags are true,
     * giving three to five pages in that order. A missing key defaults to true, but a null
     * arguments bundle makes both checks false. Only pages 3 and 4 tint the first title part.
     */
    private fun buildPages(): MutableList<OnboardingPageFragment> {
        val page1 = OnboardingPageFragment.newInstance(
            R.layout.layout_onboarding_1,
            R.string.onboarding_1_message_part_1,
            R.string.onboarding_1_message_part_2,
            false
        )
        val page2 = OnboardingPageFragment.newInstance(
            R.layout.layout_onboarding_2,
            R.string.onboarding_2_message_part_1,
            R.string.onboarding_2_message_part_2,
            false
        )
        val page5 = OnboardingPageFragment.newInstance(
            R.layout.layout_onboarding_5,
            R.string.onboarding_5_message_part_1,
            R.string.onboarding_5_message_part_2,
            false
        )
        val pages = mutableListOf(page1, page2)
        if (arguments?.getBoolean("ru.dvfx.upsushi.extra.HAS_BONUS_PROGRAM", true) == true) {
            val page3 = OnboardingPageFragment.newInstance(
                R.layout.layout_onboarding_3,
                R.string.onboarding_3_message_part_1,
                R.string.onboarding_3_message_part_2,
                true
            )
            pages.add(page3)
        }
        if (arguments?.getBoolean("ru.dvfx.upsushi.extra.HAS_REFERRAL_PROGRAM", true) == true) {
            val page4 = OnboardingPageFragment.newInstance(
                R.layout.layout_onboarding_4,
                R.string.onboarding_4_message_part_1,
                R.string.onboarding_4_message_part_2,
                true
            )
            pages.add(page4)
        }
        pages.add(page5)
        return pages
    }

    private fun openDelivery() {
        // newRootScreen replaces the whole navigation chain, so going back does not return to the
        // tutorial. A null canonical name is sent as an empty string.
        appRouter.newRootScreen(
            Screens.openWebScreen(
                "delivery",
                false,
                true,
                LaunchFragment::class.java.canonicalName ?: ""
            )
        )
    }

    /**
     * Only the Skip button takes the status bar inset, while the root as a whole is padded for the
     * navigation bar.
     */
    override fun setupInsets() {
        binding.skip.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
        binding.root.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }
    }


    companion object {

        /**
         * Splits the screen width into this many tap zones, of which only the outer two navigate.
         */
        private const val NEXT_KOEF = 5
        /**
         * Duration passed to the progress view for each segment.
         */
        private const val DEFAULT_STORY_DURATION = 10_000L

        fun newInstance(
            hasReferralProgram: Boolean,
            hasBonusProgram: Boolean
        ): TutorialFlowFragment =
            TutorialFlowFragment().apply {
                arguments = bundleOf(
                    "ru.dvfx.upsushi.extra.HAS_REFERRAL_PROGRAM" to hasReferralProgram,
                    "ru.dvfx.upsushi.extra.HAS_BONUS_PROGRAM" to hasBonusProgram
                )
            }
    }

}
