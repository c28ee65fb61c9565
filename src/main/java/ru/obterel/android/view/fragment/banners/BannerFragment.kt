/*
 * Shows one page of full-screen banners as timed stories: the presenter sends banner lists and
 * load states, and the fragment answers with image loads, progress-bar changes and navigation.
 * showBanners preloads every banner image with Glide and reports LOADING, then SUCCESS or FAILED,
 * back to the presenter. updateBannerStatus then draws the current banner, and a tap on the image
 * asks the presenter to step forward or back. The binding exists only between onViewCreated and
 * onDestroyView, and every view call in between relies on it being non-null.
 */
package ru.obterel.android.view.fragment.banners

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import banner.BannerModel
import banner.LoadableItem
import app.view.base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.navigation.Screens
import databinding.StoriesBinding
import dev.chrisbanes.insetter.applyInsetter
import app.di2.BannerInjector
import extensions.withMainFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.MainActivity
import ru.obterel.android.presenter.banners.BannerNewPresenter
import ru.obterel.android.view.component.stories.StoriesProgressView
import app.view.BannersView
import java.util.Date

class BannerFragment : BaseFragment(), BannersView {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the `!!` accesses are valid only while
     * the view exists.
     */
    private var binding: StoriesBinding? = null
    lateinit var appRouter: Router
    /**
     * Stays null when the parent fragment does not implement BannerHost, and then close,
     * showLoader and hideLoader do nothing.
     */
    private var host: BannerHost? = null

    @InjectPresenter
    lateinit var presenter: BannerNewPresenter

    companion object {
        /**
         * The page id travels in the arguments bundle, so it is still there when the fragment is
         * recreated; providePresenter reads it back.
         */
        fun newInstance(pageId: Int): BannerFragment {
            val fragment = BannerFragment()
            val args = Bundle()
            args.putInt("arg_page_id", pageId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. providePresenter returns the existing presenter
        // field, so that field must be set before the presenter is requested.
        getComponent(BannerInjector::class.java).injectBannerFragment(this)
        super.onCreate(savedInstanceState)
        host = parentFragment as? BannerHost
    }

    override fun getLayoutIdOrNull() = R.layout.fragment_banner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = StoriesBinding.bind(view).apply {
            closeButton.setOnClickListener { presenter.onCloseClicked() }
            storiesProgressView.setStoriesListener(object : StoriesProgressView.StoriesListener {
                override fun onNext() {
                    presenter.onSwipeNext()
                }

                override fun onPrev() = Unit

                override fun onComplete() {
                    presenter.showBannersEnd()
                }
            })
        }
        setupTouchListener()
        setupInsets()
    }

    override fun onDestroyView() {
        // The progress view is released while the binding is still reachable, before the reference
        // is dropped.
        binding!!.storiesProgressView.release()
        binding = null
        super.onDestroyView()
    }

    override fun showEmptyBanners() {
        // backTo(null) returns to the root of the router stack, so the web screen opens on a
        // cleared stack and not above the banners.
        appRouter.backTo(null)
        appRouter.navigateTo(Screens.openWebScreen("login_from_banners", true, false))
    }

    override fun hideEmptyBanners() {
        appRouter.backTo(null)
        appRouter.navigateTo(Screens.openCheckout(false))
    }

    override fun hideBanners() {
        appRouter.backTo(null)
        // The result listener is registered before the registration bonus screen opens. When that
        // screen posts its result, the user is refreshed and the checkout screen replaces it.
        withMainFragment {
            router.setResultListener("REQUEST_KEY_REGISTRATION_BONUS") { _ ->
                profilePresenter.refreshUser()
                router.replaceScreen(Screens.openCheckout(true))
            }
        }
        appRouter.navigateTo(Screens.openRegistrationBonus())
    }

    override fun addBanners(pageId: Int, bannerModels: List<BannerModel>) {
        // One progress segment per banner, each with a 10000 ms duration.
        binding!!.storiesProgressView.setStoriesCount(bannerModels.size)
        binding!!.storiesProgressView.setStoryDuration(10000L)
    }

    override fun showBanners(bannerModels: List<BannerModel>) {
        val bannersToLoad: List<BannerModel> = bannerModels

        // Banners without an image URL get no status update at all. Every other banner is marked
        // LOADING and then moves to SUCCESS or FAILED when its Glide request ends.
        for (i in bannersToLoad) {
            val photoUrl = i.imageUrl

            if (photoUrl != null) {
                presenter.updateBannerStatus(i.id, LoadableItem.LoadStatus.LOADING)
                val glideRequest = Glide.with(requireContext()).load(photoUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            presenter.updateBannerStatus(i.id, LoadableItem.LoadStatus.FAILED)
                            // Returning false lets Glide go on with its normal failure handling
                            // after the status is reported.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            presenter.updateBannerStatus(i.id, LoadableItem.LoadStatus.SUCCESS)
                            return false
                        }
                    })
                // The preload uses the image view's current size. The aim is that the later into()
                // call in the SUCCESS branch finds the same-sized resource already loaded.
                glideRequest.preload(binding!!.image.width, binding!!.image.height)
            }
        }
    }

    override fun updateBannerStatus(
        model: BannerModel,
        position: Int,
        status: LoadableItem.LoadStatus
    ) {
        // A null colour leaves the previous background in place. Example: "#FF0000" parses to
        // 0xFF0000 (16711680), and minus 0x1000000 (16777216) gives -65536, which is 0xFFFF0000 as
        // a 32-bit colour.
        model.color?.let {
            // "#RRGGBB" parsed as hex; subtracting 0x1000000 yields the colour with full alpha
            binding!!.image.setBackgroundColor(it.substring(1).toInt(16) - 0x1000000)
        }

        // Only PAGE banners get the end icon on the about button. Every other type clears it by
        // passing null.
        val actionIconDrawable = if (model.destinationType == BannerModel.DestinationType.PAGE) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_banner_about)
        } else {
            null
        }
        binding!!.btnAbout.setEndIconViewDrawable(actionIconDrawable)

        binding!!.btnAbout.setOnClickListener { presenter.showBannerDetails() }
        // Both indicators are reset first, so at most one of them is on after the status is
        // applied below.
        setLoadingVisible(false)
        setRefreshing(false)

        when (status) {
            LoadableItem.LoadStatus.LOADING -> {
                setLoadingVisible(true)
                binding!!.storiesProgressView.pause()
            }

            LoadableItem.LoadStatus.FAILED -> {
                setRefreshing(true)
                binding!!.storiesProgressView.pause()
            }

            LoadableItem.LoadStatus.SUCCESS -> {
                // Only a loaded banner moves the progress bar to its segment. LOADING and FAILED
                // just pause the bar on the current one.
                binding!!.storiesProgressView.selectStory(position)

                model.imageUrl?.let {
                    val request = Glide.with(binding!!.image).load(it)
                    // A bannerType of exactly "contain" fits the whole image inside the view. Any
                    // other value, null included, crops it to fill the view.
                    val glideRequest = if (model.bannerType == "contain") {
                        request.centerInside()
                    } else {
                        request.centerCrop()
                    }
                    glideRequest.into(binding!!.image)
                }
            }

            else -> {}
        }

        // UNDEFINED banners hide the about button. Its listener is still set above, but it cannot
        // be tapped while hidden.
        binding!!.btnAbout.isVisible =
            model.destinationType != BannerModel.DestinationType.UNDEFINED
    }

    override fun showBanner(model: BannerModel) {
        when (model.destinationType) {
            BannerModel.DestinationType.UNDEFINED -> {}

            BannerModel.DestinationType.PAGE -> {
                // A null or blank URL ends the call with nothing opened.
                if (model.url.isNullOrBlank()) {
                    return
                }
                Intent(Intent.ACTION_VIEW, Uri.parse(model.url)).apply {
                    // These flags open the link as a separate task and document and keep it out of
                    // the history.
                    addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY
                                or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    )
                    requireContext().startActivity(this)
                }
            }

            // newRootScreen replaces the whole navigation stack with the main tabs, told which
            // category to show.
            BannerModel.DestinationType.CATEGORY -> appRouter.newRootScreen(
                Screens.mainTabsScreen(
                    action = MainActivity.NavigationAction.SHOW_CATEGORY,
                    categoryId = model.categoryId
                )
            )

            BannerModel.DestinationType.PRODUCT -> appRouter.newRootScreen(
                Screens.mainTabsScreen(
                    action = MainActivity.NavigationAction.SHOW_PRODUCT,
                    categoryId = model.categoryId,
                    productId = model.productId
                )
            )

            BannerModel.DestinationType.BONUS_CARD -> {
                // Bonus card banners are handed to the presenter, which decides through its
                // delivery check.
                presenter.checkDeliveryState()
            }
        }
    }

    override fun close() {
        host?.syncAppFlag()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding!!.image.setOnTouchListener(object : View.OnTouchListener {
            // The tolerance in pixels, on each axis, between where a touch goes down and where it
            // lifts for it to count as a tap.
            private val SLOP = 50
            private var lastTapTime: Long? = null
            private var downX = -1f
            private var downY = -1f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // Dragging pauses playback and returns false, so the move itself is not
                        // consumed here.
                        binding!!.storiesProgressView.pause()
                        false
                    }

                    MotionEvent.ACTION_DOWN -> {
                        lastTapTime = Date().time
                        downX = event.x
                        downY = event.y
                        binding!!.storiesProgressView.pause()
                        // Returning true for DOWN makes the view keep sending the rest of the
                        // gesture, UP included, to this listener.
                        true
                    }

                    MotionEvent.ACTION_UP -> {
                        // A short tap near the press point switches banners, anything else resumes playback
                        val isClick = downX + SLOP > event.x && downX - SLOP < event.x &&
                                downY + SLOP > event.y && downY - SLOP < event.y
                        // Here this flag means the finger lifted inside the slop box less than
                        // 1000 ms after ACTION_DOWN. A long press or a drag only resumes playback.
                        val isDoubleTap = isClick && Date().time - (lastTapTime
                            ?: 0L) < 1000L
                        if (!isDoubleTap) {
                            binding!!.storiesProgressView.resume()
                            return true
                        }
                        // Example on a 1080 px wide left-to-right screen: a tap at x=700 is past
                        // 540, so isLeftTap is true and onNextClicked runs.
                        if (isLeftTap(downX)) {
                            presenter.onNextClicked()
                        } else {
                            presenter.onPreviousClicked()
                        }
                        return true
                    }

                    else -> true
                }
            }
        })
    }

    /**
     * Splits at half the display width, not the view width. In left-to-right layouts it returns
     * true for the right half, and in right-to-left layouts for the left half.
     */
    private fun isLeftTap(pointX: Float): Boolean {
        return if (binding!!.root.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            pointX < resources.displayMetrics.widthPixels / 2
        } else {
            pointX > resources.displayMetrics.widthPixels / 2
        }
    }

    override fun setupInsets() {
        // Safe calls let this run before the binding exists. The progress bar clears the status
        // bar and the about button clears the navigation bar.
        binding?.storiesProgressLayout?.applyInsetter {
            type(statusBars = true) {
                margin(top = true)
            }
        }

        binding?.btnAbout?.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): BannerNewPresenter {
        // A missing argument gives Int.MIN_VALUE as the page id, which is passed to the presenter
        // unchanged.
        val pageId = requireArguments().getInt("arg_page_id", Int.MIN_VALUE)
        presenter.updatePageId(pageId)
        return presenter
    }

    override fun showLoader() {
        host?.showLoader()
    }

    override fun hideLoader() {
        host?.hideLoader()
    }

    /**
     * The FAILED branch calls this with true, but that call has no visible effect.
     */
    override fun setRefreshing(value: Boolean) {
    }

    override fun setLoadingVisible(value: Boolean) {
        binding!!.loadingView.root.isVisible = value
    }

    /**
     * For the host to pause playback from outside, for example while this page is off screen; only
     * valid while the view exists.
     */
    fun pauseStories() {
        binding!!.storiesProgressView.pause()
    }

    fun resumeStories() {
        binding!!.storiesProgressView.resume()
    }

    fun selectFirstBanner() {
        // Asks the presenter to select index 0, which moves the display back to the first banner.
        presenter.selectBanner(0)
    }

    /**
     * Implemented by the parent fragment, which receives close and loader requests from each
     * banner page.
     */
    interface BannerHost {
        fun syncAppFlag()
        fun showLoader()
        fun hideLoader()
    }
}
