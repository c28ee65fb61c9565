/*
 * Hosts the main tab area inside a start-side drawer: the drawer shows profile, bonus and menu
 * rows, and a child container shows screens chosen from launch arguments, login-flow results and
 * drawer clicks. onCreate builds the DI component and injects into this fragment. On first
 * creation it then turns the arguments written by newInstance into a navigation through
 * navigateTo. ProfilePresenter drives the drawer through showUser, showSettings, showCount and
 * setVisibility, and onResume asks it to reload the user. Drawer clicks go through the companion's
 * static handlers, which navigate and close the drawer, and while resumed a local broadcast
 * receiver flashes a cart toast.
 */
package ru.obterel.android.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.text.BidiFormatter
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.common.ValueProvider
import app.di2.DaggerFlowComponent
import app.di2.MainInjector
import app.di3.ContextHolder
import settings.Settings3
import app.navigation.Screens
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import app.support.AppUtils
import app.support.ColorResolver
import app.support.KeyboardUtils
import app.util.ui.setGone
import app.util.ui.setGradientBackground
import app.util.ui.setVisible
import app.domain.model.User
import app.view.ProfileView
import app.view.base.BaseFlowFragment
import app.view.base.viewBinding

import dev.chrisbanes.insetter.applyInsetter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.dvfx.upsushi.R
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.obterel.android.MainActivity
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.databinding.FragmentMainTabsBinding
import ru.obterel.android.presenter.ProfilePresenter
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment

class MainTabsFragment : BaseFlowFragment(), ProfileView,
    ValueProvider<MainInjector> {

    private val binding: FragmentMainTabsBinding by viewBinding(FragmentMainTabsBinding::bind)
    lateinit var appCache: AppCache

    /**
     * Hands the DI component to ValueProvider callers; it throws if read before initComponent has
     * run in onCreate.
     */
    override val value: MainInjector
        get() = component!!

    private var component: MainInjector? = null

    lateinit var router: Router
    lateinit var holder: NavigatorHolder
    /**
     * The navigator holder and parent router are read from the lateinit fields, so they are usable
     * only once those fields are set.
     */
    override val navigatorHolder: NavigatorHolder
        get() = holder
    override val parentRouter: Router
        get() = router
    lateinit var palette: ColorResolver

    // Briefly shows the cart toast with the added item's photo and price
    private val cartToastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each broadcast restarts the toast: a running fade is cleared, the layout is shown
            // and filled, faded out over 700 ms, and set to GONE when the animation ends.
            val animation: Animation =
                AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
            animation.setDuration(700)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.cartLayout.setVisibility(View.GONE)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.cartLayout.clearAnimation()
            binding.cartLayout.setVisibility(View.VISIBLE)
            AppUtils.loadImage(binding.cartToast.cartToastIcon, intent.getStringExtra("photo"))
            // The price extra is truncated to a whole number, so 349.9 shows as "+ 349"; a missing
            // extra shows 0.
            binding.cartToast.cartToastPrice.text =
                String.format("+ %d \u20BD", intent.getDoubleExtra("price", 0.0).toInt())
            binding.cartLayout.startAnimation(animation)
        }
    }

    companion object {
        /**
         * A null id is stored as Int.MIN_VALUE and a null action as a null string, so all four
         * keys are always present when processArguments reads them back.
         */
        fun newInstance(
            type: MainActivity.NavigationAction?,
            orderId: Int?,
            categoryId: Int?,
            productId: Int?
        ): MainTabsFragment {
            val args = Bundle()
            args.putString("ru.dvfx.upsushi.extra.NAVIGATION.ACTION", type?.pushAction)
            args.putInt("ru.dvfx.upsushi.extra.NAVIGATION.ORDER_ID", orderId ?: Int.MIN_VALUE)
            args.putInt("ru.dvfx.upsushi.extra.NAVIGATION.CATEGORY_ID", categoryId ?: Int.MIN_VALUE)
            args.putInt("ru.dvfx.upsushi.extra.NAVIGATION.PRODUCT_ID", productId ?: Int.MIN_VALUE)
            val fragment = MainTabsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Each drawer handler below gets the fragment as an argument, navigates with appRouter or
         * opens a URL, and then closes the start drawer with animation.
         */
        private fun onFavoritesClick(fragment: MainTabsFragment, id: View?) {
            fragment.appRouter.navigateTo(Screens.openCatalog())
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        private fun onOrdersClick(fragment: MainTabsFragment, id: View?) {
            fragment.appRouter.navigateTo(Screens.openSavedCards())
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        private fun onChatClick(fragment: MainTabsFragment, id: View?) {
            fragment.appRouter.navigateTo(Screens.openMenuRoot())
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        private fun onPromoClick(fragment: MainTabsFragment, id: View?) {
            fragment.appRouter.navigateTo(Screens.openDepartmentsInfo())
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        private fun onDepartmentsClick(fragment: MainTabsFragment, id: View?) {
            fragment.appRouter.navigateTo(Screens.openCart())
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        private fun onFranchiseClick(fragment: MainTabsFragment, v: View?) {
            fragment.openUrl("https://franchise.example/")
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        private fun onPartnershipClick(fragment: MainTabsFragment, v: View?) {
            fragment.openUrl("https://partner.example/partnership")
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        private fun onSettingsClick(fragment: MainTabsFragment, view: View?) {
            fragment.appRouter.navigateTo(Screens.openEditProfile())
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        private fun onReferralClick(
            fragment: MainTabsFragment,
            bookingSchedule: User.BookingSchedule,
            view: View?
        ) {
            fragment.appRouter.navigateTo(Screens.openReferral(bookingSchedule))
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        /**
         * The web screen gets this class's canonical name, or an empty string if the class has
         * none.
         */
        private fun onLoginClick(fragment: MainTabsFragment, view: View?) {
            fragment.appRouter
                .navigateTo(
                    Screens.openWebScreen(
                        "login",
                        true,
                        false,
                        MainTabsFragment::class.java.canonicalName ?: ""
                    )
                )
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        private fun onBonusCardClick(fragment: MainTabsFragment, binding: FragmentMainTabsBinding, view: View?) {
            fragment.appRouter.navigateTo(Screens.openHome())
            binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        /**
         * The result listener is set before navigating, so a result sent under this key refreshes
         * the user and replaces the current screen with home.
         */
        private fun onRegisterBonusClick(fragment: MainTabsFragment, binding: FragmentMainTabsBinding, view: View?) {
            fragment.appRouter
                .setResultListener("REQUEST_KEY_REGISTRATION_BONUS", { `object` ->
                    MainTabsFragment.onBonusRegistrationResultRefresh(
                        fragment,
                        `object`
                    )
                })
            fragment.appRouter.navigateTo(Screens.openRegistrationBonus())
            binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        /**
         * Both bonus result handlers reload the user through the presenter and replace the current
         * screen with the home screen flagged true.
         */
        private fun onBonusRegistrationResult(fragment: MainTabsFragment, it: Any?) {
            fragment.profilePresenter.refreshUser()
            fragment.appRouter.replaceScreen(Screens.openHome(true))
        }

        private fun onBonusRegistrationResultRefresh(fragment: MainTabsFragment, it: Any?) {
            fragment.profilePresenter.refreshUser()
            fragment.appRouter.replaceScreen(Screens.openHome(true))
        }

        private fun onCatalogClick(fragment: MainTabsFragment, view: View?) {
            fragment.appRouter.navigateTo(Screens.openHomeTab())
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        }

        /**
         * This is the intent action that cartToastReceiver is registered for in onResume.
         */
        private val actionCartNewItem: String = MainTabsFragment::class.java.getCanonicalName() + ".ACTION_CART_NEW_ITEM"
    }

    @InjectPresenter
    lateinit var profilePresenter: ProfilePresenter

    /**
     * Reads back what newInstance stored. A fragment without arguments opens the default screen,
     * and an id key that is missing would read as 0.
     */
    private fun processArguments() {
        val args = arguments
        if (args != null) {
            navigateTo(
                MainActivity.NavigationAction.fromPushAction(
                    args.getString(
                        "ru.dvfx.upsushi.extra.NAVIGATION.ACTION",
                        null
                    )
                ),
                args.getInt("ru.dvfx.upsushi.extra.NAVIGATION.ORDER_ID"),
                args.getInt("ru.dvfx.upsushi.extra.NAVIGATION.CATEGORY_ID"),
                args.getInt("ru.dvfx.upsushi.extra.NAVIGATION.PRODUCT_ID")
            )
        } else {
            openDefaultScreen()
        }
    }

    /**
     * A user whose cached summary already has a card number goes straight to home. Any other user
     * first gets a result listener and then the registration screen.
     */
    private fun openRegistrationBonusFlow() {
        val user = appCache.user
        if (user?.summary?.cardNumber != null) {
            appRouter.navigateTo(Screens.openHome())
        } else {
            appRouter
                .setResultListener("REQUEST_KEY_REGISTRATION_BONUS", { `object` ->
                    MainTabsFragment.onBonusRegistrationResult(
                        this,
                        `object`
                    )
                })
            appRouter.navigateTo(Screens.openRegistrationBonus())
        }
    }

    /**
     * The product screen becomes the new root first, and the rating dialog is then shown over it
     * through the child fragment manager.
     */
    private fun showOrderRating(orderId: Int) {
        router.newRootScreen(Screens.openProduct())
        val fragment = RatingOrderRedesignFragment.newInstance(orderId)
        fragment.show(childFragmentManager, "RatingOrderRedesign")
    }

    private fun showProfile(user: User) {
        val binding = binding
        setGone(binding.loginLayout)
        setVisible(binding.profileGroup)
        setVisible(binding.myAddressesItem)
        // The phone is fed into a Russian phone-number mask, and the masked text is wrapped by
        // BidiFormatter so its direction holds inside surrounding text.
        val formatter = MaskImpl(PredefinedSlots.RUS_PHONE_NUMBER, true)
        val bookingSchedule = user.bookingSchedule
        // With no booking schedule, the referral row is left as it was and gets no new listener.
        if (bookingSchedule != null) {
            binding.referralSystem.setText(bookingSchedule.title)
            setVisible(binding.referralSystemLayout)
            binding.referralSystemLayout.setOnClickListener { it: View ->
                onReferralClick(
                    this,
                    bookingSchedule,
                    it
                )
            }
        }
        formatter.insertFront(user.phone)
        val BIDI: BidiFormatter = BidiFormatter.getInstance()
        // Without a usable name, the phone becomes the title at 18sp and the description is
        // hidden. Otherwise the name is the 24sp title and the phone moves to the description.
        if (user.name.isNullOrBlank()) {
            binding.mainTitle.text = BIDI.unicodeWrap(formatter.toString())
            binding.mainTitle.textSize = 18f
            setGone(binding.phoneDescription)
        } else {
            setVisible(binding.phoneDescription)
            binding.mainTitle.text = user.name
            binding.mainTitle.textSize = 24f
            binding.phoneDescription.text = BIDI.unicodeWrap(formatter.toString())
        }
        binding.mainTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_arrow_right_m,
            0
        )
        // Index 2 of compoundDrawables is the right drawable set just above; getOrNull skips the
        // tint if that slot is absent.
        binding.mainTitle.compoundDrawables.getOrNull(2)?.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.mono_400
            )
        )
        binding.settingsGroup.setOnClickListener { view: View? ->
            onSettingsClick(
                this,
                view
            )
        }
    }

    /**
     * Resets the header to the greeting, hides every profile- and bonus-related row and wires the
     * login button.
     */
    private fun showLoggedOutProfile() {
        val binding = binding
        binding.mainTitle.setText(R.string.profile_hello)
        binding.mainTitle.textSize = 24f
        binding.mainTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        setVisible(binding.loginLayout)
        setGone(binding.bonusCard)
        setGone(binding.referralSystem)
        setGone(binding.registerBonusCard)
        setGone(binding.phoneDescription)
        setGone(binding.profileGroup)
        setGone(binding.myAddressesItem)
        binding.login.setOnClickListener { view: View -> onLoginClick(this, view) }
    }

    /**
     * Builds the flow component from the activity component and scope, then injects this fragment;
     * value and the injected fields depend on this having run.
     */
    private fun initComponent() {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
        component!!.injectMainTabs(this)
    }

    private fun navigateTo(
        navigate: MainActivity.NavigationAction?,
        orderId: Int,
        categoryId: Int,
        productId: Int
    ) {
        // A null action opens the default screen. The order and chat actions first make the
        // product screen the new root and then push their target on appRouter, while the category
        // and product actions set a product screen as root directly.
        when (navigate) {
            null -> openDefaultScreen()
            MainActivity.NavigationAction.SCORE_ORDER -> showOrderRating(orderId)
            MainActivity.NavigationAction.SHOW_ORDER -> {
                // Int.MIN_VALUE, which newInstance writes for a missing order, is passed on
                // unchanged.
                val id = if (orderId == Int.MIN_VALUE) Int.MIN_VALUE else orderId
                router.newRootScreen(Screens.openProduct())
                appRouter.navigateTo(Screens.openHomeTab(id))
            }
            MainActivity.NavigationAction.SHOW_CHAT -> {
                router.newRootScreen(Screens.openProduct())
                appRouter.navigateTo(Screens.openMenuRoot())
            }
            MainActivity.NavigationAction.SHOW_CATEGORY -> router.newRootScreen(Screens.openProduct(categoryId))
            MainActivity.NavigationAction.SHOW_PRODUCT -> router.newRootScreen(Screens.openProduct(categoryId, productId))
            MainActivity.NavigationAction.SHOW_CART -> openCart()
            MainActivity.NavigationAction.BONUS_CARD -> openRegistrationBonusFlow()
            else -> {}
        }
    }

    /**
     * Wires the menu rows and the version label. myPaymentCardsItem is hidden here but still
     * receives a listener.
     */
    private fun setupClickListeners() {
        binding.historyItem.setOnClickListener { view: View? ->
            onCatalogClick(
                this,
                view
            )
        }
        binding.myAddressesItem.setOnClickListener { view: View? ->
            onFavoritesClick(
                this,
                view
            )
        }
        setGone(binding.myPaymentCardsItem)
        binding.myPaymentCardsItem.setOnClickListener { view: View? ->
            onOrdersClick(
                this,
                view
            )
        }
        binding.myMessagesItemLayout.setOnClickListener { view: View? ->
            onChatClick(
                this,
                view
            )
        }
        binding.departmentsItem.setOnClickListener { view: View? ->
            onPromoClick(
                this,
                view
            )
        }
        binding.deliveryInfoItem.setOnClickListener { view: View? ->
            onDepartmentsClick(
                this,
                view
            )
        }
        binding.franchiseoLayout.setOnClickListener { v: View? ->
            onFranchiseClick(
                this,
                v
            )
        }
        binding.company.setOnClickListener { v: View? ->
            onPartnershipClick(
                this,
                v
            )
        }
        binding.version.text = getString(
            R.string.fragment_main_tabs_version,
            "1.48.21"
        )
    }

    /**
     * The departments row appears only for a positive count; zero or a negative count hides it.
     */
    override fun showCount(count: Int) {
        binding.departmentsItem.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * True puts a notification indicator at the right of the messages item with short padding;
     * false removes all of its compound drawables.
     */
    override fun setVisibility(visibility: Boolean) {
        if (visibility) {
            binding.myMessagesItem.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_notification_indicator,
                0
            )
            binding.myMessagesItem.setCompoundDrawablePadding(
                resources.getDimensionPixelSize(R.dimen.default_padding_short)
            )
        } else {
            binding.myMessagesItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Without a token, the user goes to the web flow for "cart" via appRouter; when that flow
     * reports screen "cart" to onCreate's result listener, openCart runs again. With a token, the
     * delivery cart opens on this fragment's router.
     */
    fun openCart() {
        if (appCache.token == null) {
            appRouter
                .navigateTo(
                    Screens.openWebScreen(
                        "cart",
                        true,
                        false,
                        HomeFragment::class.java.canonicalName ?: ""
                    )
                )
        } else {
            router.navigateTo(Screens.openCartDelivery())
        }
    }

    fun openDefaultScreen() {
        router.newRootScreen(Screens.openProduct())
    }

    /**
     * The parent flow's router is used when the parent is a BaseFlowFragment, otherwise appRouter;
     * the navigator works on this fragment's child manager.
     */
    override fun createNavigator(): Navigator {
        val parent = parentFragment
        var router: Router? = null
        if (parent is BaseFlowFragment) {
            router = parent.parentRouter
        }
        if (router == null) {
            router = appRouter
        }
        return MainTabsNavigator(router!!, requireActivity(), childManager)
    }

    /**
     * On touch down outside the focused EditText, focus is cleared and the keyboard hidden. The
     * check compares the raw touch coordinates with the field's global visible rectangle.
     */
    override fun onTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val ev = requireActivity().currentFocus
            if (ev is EditText)
            {
                val outRect = Rect()
                ev.getGlobalVisibleRect(outRect)

                if (!outRect.contains(
                        event.rawX
                            .toInt(), event.rawY.toInt()
                    )
                ) {
                    ev.clearFocus()
                    KeyboardUtils.hideKeyboard(requireActivity())
                }
            }
        }
    }

    fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START, true)
    }

    /**
     * The component is built before super.onCreate, and injection must come before
     * processArguments, which reaches router, appRouter and appCache.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        // Arguments are applied only on first creation, so recreation does not repeat the launch
        // navigation.
        if (savedInstanceState == null) {
            processArguments()
        }
        println("onCreate MainTabs")
        // The login flow reports a screen name; a missing value reads as an empty string and
        // matches no branch.
        setFragmentResultListener(
            "ru.dvfx.upsushi.LoginFlowFragment.REQUEST_KEY"
        ) { _, bundle: Bundle ->
            println("setFragmentResultListener LoginFlowFragment")
            val screen: String? = bundle.getString("ru.dvfx.upsushi.LoginFlowFragment.ARG_SCREEN", "")
            when (screen) {
                "cart" -> openCart()
                "chat" -> appRouter.navigateTo(Screens.openMenuRoot())
                "login_from_banners" -> openRegistrationBonusFlow()
            }
        }
    }

    /**
     * Unregistering here pairs with registering in onResume, so the receiver touches binding only
     * while the fragment is resumed.
     */
    public override fun onPause() {
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(cartToastReceiver)
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        profilePresenter.refreshUser()
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            cartToastReceiver,
            IntentFilter(actionCartNewItem)
        )
    }

    /**
     * The drawer has no loading indicator, so loading state is not shown here.
     */
    override fun setLoadingVisible(value: Boolean) {
    }

    /**
     * A null user means logged out.
     */
    override fun showUser(user: User?) {
        if (user == null) {
            showLoggedOutProfile()
        } else {
            showProfile(user)
        }
    }

    /**
     * An open drawer is closed and false is returned without calling the base handler; otherwise
     * the base class decides.
     */
    override fun handleBackPressed(): Boolean {
        return if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START, true)
            false
        } else {
            super.handleBackPressed()
        }
    }

    /**
     * The insets push the settings header below the status bar and the login block above the
     * navigation bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        val binding = binding
        setVisible(binding.drawerLayout)
        binding.settingsGroup.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }
        binding.loginLayout.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }
        // Centers the cart toast over the rightmost of three equal-width tabs
        val params = binding.cartLayout.layoutParams as RelativeLayout.LayoutParams
        // For example, a 1080 px wide screen and a 200 px toast give 180 - 100 = 80 px right
        // margin.
        params.rightMargin = (resources.displayMetrics.widthPixels / 6
                - requireActivity().resources.getDimensionPixelSize(R.dimen.cart_toast_width) / 2)
        binding.cartLayout.requestLayout()
    }

    /**
     * Navigation-bar margins for the company and version rows are applied once the view is ready.
     */
    override fun onViewReady() {
        super.onViewReady()
        binding.company.applyInsetter {
            type(navigationBars = true){
                margin()
            }
        }
        binding.version.applyInsetter {
            type(navigationBars = true){
                margin()
            }
        }
    }

    /**
     * Three cases: bonuses disabled in settings hide both bonus rows; otherwise a user with bonus
     * points sees the card; anyone else sees the registration row. Null settings skip the first
     * case.
     */
    override fun showSettings(settings: Settings3?, user: User) {
        val binding = binding
        val bonusSettings = settings?.bonusSettings
        if (bonusSettings != null && !bonusSettings.isEnabled) {
            setGone(binding.registerBonusCard)
            setGone(binding.bonusCard)
        } else if (user.bookingSummary?.bonusPoints != null) {
            setGone(binding.registerBonusCard)
            setVisible(binding.bonusCard)
            // Points are truncated to Int, so 12.7 shows as 12.
            user.bookingSummary?.bonusPoints?.toInt()?.let { bonusPoints ->
                binding.bonusCard.setOnClickListener { view: View? ->
                    onBonusCardClick(this, binding, view)
                }
                binding.tvCountBonus.text = bonusPoints.toString()
                // The plural resource picks the word form for the count; its digits are stripped
                // because tvCountBonus already shows the number.
                binding.tvCountBonusTitle.text = resources.getQuantityString(
                    R.plurals.bonuses, bonusPoints, bonusPoints
                ).filter { !it.isDigit() }
                binding.countBonus.setGradientBackground(palette)
            }
        } else {
            setVisible(binding.registerBonusCard)
            binding.registerBonusCard.setOnClickListener { view: View? ->
                onRegisterBonusClick(
                    this,
                    binding,
                    view
                )
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_main_tabs

    /**
     * Moxy gets the presenter from this getter, which returns the instance already held in
     * profilePresenter.
     */
    @get:ProvidePresenter
    val presenter: ProfilePresenter
        get() = profilePresenter
}
