/*
 * Shows banner pages in a ViewPager2 and moves between them on the presenter's calls.
 * createPresenter reads the bundle written by newInstance; highlightPages sets the adapter and
 * scrollToPage positions it. A callback registered in onViewCreated pauses or resumes the visible
 * banner while scrolling, and it is unregistered when the binding is cleared. Stepping past either
 * end in showLoader or hideLoader exits through the router, as syncAppFlag does.
 */
package ru.obterel.android.view.fragment.banners

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.view.base.BaseFragment
import app.view.base.viewBinding
import app.di2.BannerInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import pager.PagerAdapter
import pager.findFragment
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentBannerPagerBinding
import ru.obterel.android.presenter.banners.BannersPagerPresenter
import transformers.DefaultPageTransformer
import transformers.RtlPageTransformer
import app.view.ScrollView2

class BannerPagerFragment : BaseFragment(), ScrollView2, BannerFragment.BannerHost {
    companion object {
        /**
         * Both extras are written only when both values are non-null; otherwise the bundle stays
         * empty and createPresenter falls back to Int.MIN_VALUE and an empty array.
         */
        fun newInstance(pageId: Int?, pageIdArray: IntArray?): BannerPagerFragment {
            val args = Bundle()

            if (pageId != null && pageIdArray != null) {
                args.putInt("ru.dvfx.upsushi.extra.PROMO_PAGE", pageId)
                args.putIntArray("ru.dvfx.upsushi.extra.PROMO_PAGE_ARRAY", pageIdArray)
            }

            val fragment = BannerPagerFragment()
            fragment.arguments = args

            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: BannersPagerPresenter

    lateinit var router: Router

    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * The cleanup lambda unregisters the callback when the binding is released, so
     * pageChangeCallback must have been assigned in onViewCreated before that happens.
     */
    private val binding: FragmentBannerPagerBinding by viewBinding(FragmentBannerPagerBinding::bind) { binding ->
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_banner_pager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that whatever it sets on this fragment is in
        // place before the base onCreate runs.
        getComponent(BannerInjector::class.java).injectBannerPagerFragment(this)
        super.onCreate(savedInstanceState)
    }

    private fun createPageTransformer(): ViewPager2.PageTransformer {
        // Only an RTL layout direction gets RtlPageTransformer; LTR and any other value use
        // DefaultPageTransformer.
        return when (requireContext().resources.configuration.layoutDirection) {
            View.LAYOUT_DIRECTION_RTL -> RtlPageTransformer()
            View.LAYOUT_DIRECTION_LTR -> DefaultPageTransformer()
            else -> DefaultPageTransformer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.setPageTransformer(createPageTransformer())

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Starts at -1 so the first onPageSelected, even for position 0, counts as a change.
            private var currentPosition: Int = -1

            // Pause the shown banner while the pager moves, resume it once the pager is idle
            override fun onPageScrollStateChanged(state: Int) {
                // The safe cast leaves fragment null when the current page is not a
                // BannerFragment, and the calls below are then skipped.
                val fragment = findFragment(binding.viewPager, childFragmentManager) as? BannerFragment
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> fragment?.resumeStories()
                    ViewPager2.SCROLL_STATE_DRAGGING, ViewPager2.SCROLL_STATE_SETTLING -> fragment?.pauseStories()
                }
            }

            override fun onPageSelected(position: Int) {
                val fragment = findFragment(binding.viewPager, childFragmentManager) as? BannerFragment
                // Reselecting the same position does nothing; for example, a selection of 2 after
                // 2 leaves the banner as is, while 2 then 3 calls selectFirstBanner.
                if (currentPosition != position) {
                    currentPosition = position
                    fragment?.selectFirstBanner()
                }
            }
        }

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun scrollToPage(startIdx: Int, smoothScroll: Boolean) {
        binding.viewPager.setCurrentItem(startIdx, smoothScroll)
    }

    override fun highlightPages(pageIdArray: IntArray) {
        // Each call replaces the whole adapter with a new one built from the given ids.
        binding.viewPager.adapter = PagerAdapter(this, pageIdArray)
    }

    @ProvidePresenter
    fun createPresenter(): BannersPagerPresenter {
        val args = requireArguments()
        val pageId = args.getInt(
            "ru.dvfx.upsushi.extra.PROMO_PAGE",
            Int.MIN_VALUE
        )
        val pageIdArray =
            args.getIntArray("ru.dvfx.upsushi.extra.PROMO_PAGE_ARRAY") ?: intArrayOf()

        presenter.setPageArgs(pageId, pageIdArray)

        return presenter
    }

    override fun showLoader() {
        val currentIndex = binding.viewPager.currentItem
        val bannerCount =
            binding.viewPager.adapter!!.itemCount
        val nextIndex = currentIndex + 1
        // Moving past the last banner calls router.exit() instead of paging. For example, with 3
        // banners and current item 2, nextIndex 3 equals the count.
        if (nextIndex == bannerCount) {
            router.exit()
        } else {
            binding.viewPager.currentItem = nextIndex
        }
    }

    override fun hideLoader() {
        val currentIndex = binding.viewPager.currentItem
        val prevIndex = currentIndex - 1
        // Moving back from the first banner also calls router.exit().
        if (prevIndex < 0) {
            router.exit()
        } else {
            binding.viewPager.currentItem = prevIndex
        }
    }

    override fun syncAppFlag() {
        router.exit()
    }
}
