/*
 * Shows a bottom sheet where the user rates a finished order, picks from option lists and can
 * leave feedback, acting as the view for RatingOrderRedesignPresenter. The presenter gets the
 * order id from the fragment arguments and sends data back through the OrderInfoView callbacks.
 * showOrderDate sets the toolbar subtitle and only then wires the rating bar, using the rating
 * passed to newInstance. Star, option, switch and text changes go straight to the presenter, and
 * the apply button asks it to submit. When the presenter reports the order id, the fragment posts
 * it as a fragment result under REQUEST_KEY and closes.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import ru.obterel.android.databinding.FragmentOrderRatingRedesignBinding
import app.domain.model.Order
import app.support.DateFormatter
import app.util.ui.setVisible
import app.view.base.ThemedBottomSheet
import app.view.base.viewBinding
import app.view.OrderInfoView
import app.di2.MainInjector
import cart.CartComponent
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.RatingOrderRedesignPresenter
import ru.obterel.android.view.dialog.rating_score.RatingOrderProductComponentsDialog
import ui.adapter.CheckableItemAdapter
import ui.adapter.RatingAdapter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt

class RatingOrderRedesignFragment: ThemedBottomSheet(), OrderInfoView {

    @InjectPresenter
    lateinit var presenter: RatingOrderRedesignPresenter

    @Inject
    lateinit var router: Router

    /**
     * Lazy, so the method reference binds to the presenter only when the adapter is first used in
     * setupViews, after the presenter has been set.
     */
    private val productsAdapter by lazy { RatingAdapter(presenter::setItemRating) }
    private val dishesAdapter by lazy { CheckableItemAdapter(presenter::setOptionChecked) }

    private val navigationId = 22
    private val binding: FragmentOrderRatingRedesignBinding by viewBinding(FragmentOrderRatingRedesignBinding::bind)

    override fun getLayoutResId(): Int? {
        return R.layout.fragment_order_rating_redesign
    }

    override fun getDialogHeight(): Int {
        return navigationId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected router is set before the base
        // class's own creation work runs.
        getComponent(MainInjector::class.java).injectRatingOrderRedesign(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun showOrderId(orderId: Int) {
        // Listeners registered for REQUEST_KEY read the order id from the bundle under RESULT_KEY.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to orderId))
        showSnackbarResId(R.string.fragment_finished_confirm_dialog)
        dismiss()
    }

    override fun showComponentsTitle(
        componentsParentTitle: String,
        components: ArrayList<CartComponent>
    ) {
        RatingOrderProductComponentsDialog
            .newInstance(
                componentsParentTitle, components
            )
            .show(parentFragmentManager, "androidx.multidex.rating_order_components")
    }

    override fun showOrderDate(orderCode: String, orderCreationDate: Date?, isWasDelivery: Boolean) {
        // With no creation date the subtitle is left unchanged, but the rating bar is still set
        // up.
        if (orderCreationDate != null) {
            binding.toolbar
                .setSubtitleText(buildOrderSubtitle(orderCode, orderCreationDate).toString())
        }
        setupRatingBar()
    }

    override fun showOrderItems(list: List<Order.OrderStatusItem>) {
        dishesAdapter.submitList(list)
    }

    override fun showOrderComponents(list: List<CartComponent>) {
        productsAdapter.submitList(list)
    }

    /**
     * Here show means loading: the content views are hidden, the shimmer placeholder is shown and
     * the apply button shows its loading state; false reverses each of these.
     */
    override fun showOrderVisibility(show: Boolean) = with(binding) {
        ratingScoreOrder.isVisible = !show
        tvProductsTitle.isVisible = !show
        recyclerProducts.isVisible = !show
        switchContact.isVisible = !show
        titleContact.isVisible = !show
        shimmer.root.isVisible = show
        buttonApply.isLoading = show
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.buttonApply.isLoading = value
    }

    @ProvidePresenter
    fun providePresenter(): RatingOrderRedesignPresenter {
        // Without arguments no order id is passed to the presenter; when the key is missing,
        // getInt yields 0.
        arguments?.let {
            presenter.setOrderId(it.getInt(KEY_ORDER_ID))
        }
        return presenter
    }

    private fun setupViews() {
        binding.toolbar.setTitleText(getString(R.string.rating_title))
        binding.orderScoresRecycler.adapter = dishesAdapter
        binding.recyclerProducts.adapter = productsAdapter
        setupContactSwitch()
        // Every text change replaces the stored feedback with the full current text.
        binding.inputAdditionalFeedback.doAfterTextChanged { presenter.setFeedback(it.toString()) }
        binding.buttonApply.setOnClickListener { presenter.submitRating() }
    }

    private fun setupContactSwitch() {
        binding.switchContact.setOnCheckedChangeListener { _, isChecked ->
            presenter.setRecommend(isChecked)
            // The text colour follows the switch: mono_900 when checked, mono_400 when not.
            if (isChecked) {
                binding.titleContact.setTextColor(ContextCompat.getColor(requireContext(), R.color.mono_900))
            } else {
                binding.titleContact.setTextColor(ContextCompat.getColor(requireContext(), R.color.mono_400))
            }
        }
    }

    private fun setupRatingBar() {
        binding.ratingScoreOrder.setOnRatingBarChangeListener { _, value, _ ->
            onRatingChanged(value)
        }

        // Falls back to 0 when the bundle has no rating.
        val initialRating = requireArguments().getFloat(KEY_RATING_VALUE, 0f)
        // The listener is not called when the rating does not change, so apply it directly
        if (binding.ratingScoreOrder.rating == initialRating) {
            onRatingChanged(initialRating)
        } else {
            binding.ratingScoreOrder.rating = initialRating
        }
    }

    private fun onRatingChanged(rating: Float) {
        // Rounds to the nearest whole star. For example, 4.4 becomes 4 and shows the bad-rating
        // question and negative options, while 4.5 becomes 5 and shows the good ones. Only 5
        // counts as good.
        val ratingScore = rating.roundToInt()
        if (ratingScore < 5) {
            showBadRating()
        } else {
            showGoodRating()
        }
        presenter.setRating(ratingScore)
        // The apply button and the follow-up section become available only once a rating, even 0,
        // has been applied.
        binding.buttonApply.isEnabled = true
        binding.containerAdditionalRating.setVisible()
    }

    private fun showBadRating() {
        binding.tvAdditionalRatingTitle.text = getText(R.string.rating_question_bad)
        presenter.showNegativeOptions()
    }

    private fun showGoodRating() {
        binding.tvAdditionalRatingTitle.text = getText(R.string.rating_question_good_long)
        presenter.showPositiveOptions()
    }

    /**
     * Joins the formatted order number and the formatted creation date with a single space.
     */
    private fun buildOrderSubtitle(orderCode: String, creationDate: Date): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.order_number_format, orderCode))
            .append(" ")
            .append(
                getString(
                    R.string.price_format_with_modifiers,
                    formatDate(creationDate)
                )
            )
        return SpannedString(builder)
    }

    private fun formatDate(date: Date): String {
        return DateFormatter.formatPattern(DateFormatter.DatePattern.DATE_DAY_FULL_MONTH_YEAR, date)
    }

    companion object Factory {

        const val REQUEST_KEY = "RatingOrderRedesign_request_key"
        const val RESULT_KEY = "RatingOrderRedesign_result_key"

        private const val KEY_ORDER_ID = "androidx.multidex.rating.order.id"
        private const val KEY_RATING_VALUE = "androidx.multidex.rating.value"

        /**
         * The rating defaults to 0, which setupRatingBar treats as a bad rating once the order
         * date arrives.
         */
        fun newInstance(orderId: Int, rating: Float = 0f): RatingOrderRedesignFragment {
            return RatingOrderRedesignFragment().apply {
                arguments = bundleOf(
                    KEY_ORDER_ID to orderId,
                    KEY_RATING_VALUE to rating
                )
            }
        }

    }

}
