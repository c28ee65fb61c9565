/*
 * Shows the user's bonus card screen: bonus balance, card number, status percent, a progress bar
 * toward the matched level's maxSum, the level list and the rule texts. A shimmer placeholder
 * covers the screen until showBonusInfo calls setLoadingState(false). Dependencies are injected in
 * onCreate, and providePresenter passes the flag from newInstance's arguments to
 * presenter.loadUser. The presenter then fills the screen through the ProgramView callbacks, and
 * clicks go through the injected Router.
 */
package ru.obterel.android.view.fragment

import account.InfoPageType
import ui.adapter.BonusAdapter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import app.view.base.BaseFragment
import app.view.base.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.di2.MainInjector
import javax.inject.Inject
import kotlin.math.roundToInt
import app.domain.model.BonusProgram
import app.domain.model.User
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.view.ProgramView
import app.navigation.Screens
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentBonusDetailsBinding
import ru.obterel.android.presenter.BonusDetailsPresenter
import app.support.ColorResolver
import app.support.PriceFormatter
import app.util.ui.SnackbarHelper
import app.util.ui.setGone
import app.util.ui.setGradientBackground
import app.util.ui.setInvisible
import app.util.ui.setVisible
import app.ui.widget.StyleFontSpan

class BonusDetailsFragment : BaseFragment(), ProgramView {

  @Inject
  lateinit var palette: ColorResolver

  @Inject
  lateinit var router: Router

  @Inject
  @InjectPresenter
  lateinit var presenter: BonusDetailsPresenter

  /**
   * When arguments is null, loadUser is not called. A missing key makes Bundle.getBoolean return
   * false.
   */
  @ProvidePresenter
  fun providePresenter(): BonusDetailsPresenter {
    arguments?.let {
      val isAfterRegistration = it.getBoolean(ARG_BONUS_DETAILS)
      presenter.loadUser(isAfterRegistration)
    }
    return presenter
  }

  private val adapter by lazy { BonusAdapter() }
  private val binding: FragmentBonusDetailsBinding by viewBinding(FragmentBonusDetailsBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so that palette, router and presenter are set before
    // any base-class code reaches them. providePresenter returns the injected presenter field.
    getComponent(MainInjector::class.java).injectBonusDetails(this)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The content starts invisible rather than gone, so it keeps its layout size. showBonusInfo is
    // the only shown caller that reveals it.
    setLoadingState(true)
    binding.parentLayout.applyInsetter {
      type(navigationBars = true) {
        padding()
      }
    }
    binding.toolbar.applyInsetter {
      type(statusBars = true) {
        padding()
      }
    }
    binding.card.setGradientBackground(palette)
    binding.bonusRecycler.adapter = adapter
    binding.toolbar.setTitleText(getString(R.string.bonus_registration_title))
    binding.toolbar.setOnClickListener { onBackClick() }
    // showProgram later replaces this listener with one that opens the bonus card agreement page
    // instead.
    binding.regPersonalCheckText.setOnClickListener { onDetailsClick() }
  }

  override fun getLayoutIdOrNull(): Int = R.layout.fragment_bonus_details

  /**
   * Passing false sets the shimmer to gone. Passing true again only restarts the shimmer and does
   * not make it visible.
   */
  private fun setLoadingState(show: Boolean) {
    with(binding) {
      if (show) {
        layoutShimmer.layoutShimmer.startShimmer()
        parentLayout.setInvisible()
      } else {
        layoutShimmer.layoutShimmer.stopShimmer()
        layoutShimmer.layoutShimmer.setGone()
        parentLayout.setVisible()
      }
    }
  }

  /**
   * Builds "label value" with the bold font span covering only the value. For example, with a
   * 10-character label the span runs from offset 11 to the end.
   */
  private fun buildTillNextStatusText(nextLevelSum: Float): SpannedString {
    val label = getString(R.string.bonus_details_till_new_status)
    val value = PriceFormatter.formatFloatWithCurrency(nextLevelSum)
    val font = ResourcesCompat.getFont(requireContext(), R.font.raleway_bold)

    val builder = SpannableStringBuilder()
    builder.append(label)
    builder.append(" ")
    StyleFontSpan(font).let {
      val end = builder.length
      builder.append(value)
      builder.setSpan(it, end, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return SpannedString(builder)
  }

  private fun onBackClick() = router.exit()

  private fun onDetailsClick() = router.navigateTo(Screens.openBonusProgram())

  private fun onBonusCardClick() = router.navigateTo(Screens.openAgreement(InfoPageType.BONUS_CARD))

  override fun showProgramName(name: String) {
    val message = getString(R.string.bonus_registration_success, name)
    SnackbarHelper.showSuccess(this, message, 0)
  }

  override fun showBonusInfo(info: User.BookingSummary, program: BonusProgram) {
    with(binding) {
      // A null bonus count becomes 0, which selects the zero-bonus string instead of the plural
      // resource.
      val bonusCount: Int = info.bonuses?.toInt() ?: 0
      bonusAmount.text = if (bonusCount == 0) {
        getString(R.string.bonus_details_zero_bonus)
      } else {
        resources.getQuantityString(R.plurals.bonuses_2, bonusCount, bonusCount)
      }
      countBonus.text = info.cardNumber

      currentUserStatus.text = getString(R.string.bonus_details_status, info.statusPercent.toInt())

      if (program.levels.isEmpty()) {
        bonusRulesTitle.text = getString(R.string.bonus_details_conditions)
        statusCount.setGone()
        progressBar.setGone()
        tillNextStatus.setGone()
      } else {
        // nextLevel is the level whose id equals info.levelId. It is null when no level matches,
        // and in that case statusCount and tillNextStatus keep their layout text.
        val nextLevel = program.levels.find { it.id == info.levelId }
        val bookingSum = info.bookingSum
        val max = nextLevel?.maxSum

        if (nextLevel != null) {
          statusCount.text = getString(
              R.string.bonus_details_sum_interval,
              PriceFormatter.formatFloatWithCurrency(bookingSum),
              PriceFormatter.formatFloatWithCurrency(nextLevel.maxSum ?: 0.0f)
          )
          // The remaining-sum line is hidden only when the sum is zero on a level that is not the
          // last one.
          if (info.nextLevelSum == 0.0f && nextLevel != program.levels.last()) {
            tillNextStatus.setGone()
          } else {
            tillNextStatus.text = buildTillNextStatusText(info.nextLevelSum)
          }
        }
        // Progress is capped at max and both values are rounded. With max 5000.4 and bookingSum
        // 7200, the bar gets max 5000 and progress 5000. With bookingSum 1234.6, progress is 1235.
        if (max != null) {
          progressBar.max = max.roundToInt()
          progressBar.progress = (if (bookingSum > max) max else bookingSum).roundToInt()
        } else {
          progressBar.progress = 0
        }
        // For the last level, this overwrites the interval and remaining-sum texts set above. A
        // null nextLevel never equals last(), so that case skips this block.
        if (nextLevel == program.levels.last()) {
          statusCount.text = getString(
              R.string.bonus_details_next_status_sum,
              PriceFormatter.formatFloatWithCurrency(nextLevel?.maxSum ?: 0.0f)
          )
          tillNextStatus.text = getString(R.string.bonus_details_max_status)
        }
      }
      setLoadingState(false)
    }
  }

  override fun showPaymentPercent(paymentPercent: Int) {
    // The percent and the ruble sign are passed as the two format arguments.
    binding.bonusSecondRule.text = getString(R.string.bonus_details_second_rule, paymentPercent, "₽")
  }

  override fun showProgram(program: BonusProgram) {
    with(binding) {
      if (program.levels.isNotEmpty()) {
        adapter.submitList(program.levels)
      } else {
        bonusRecycler.setGone()
        bonusRecyclerHeader.setGone()
      }
      // The lifetime rule appears only for 1 to 365 days inclusive. Values such as 0 or 400 hide
      // it.
      if (program.bonusLifetimeDays in 1..365) {
        bonusFirstRule.text = getString(R.string.bonus_details_first_rule, program.bonusLifetimeDays)
      } else {
        bonusFirstRule.setGone()
      }
      regPersonalCheckText.text = program.rulesText
      // This replaces the details listener set in onViewCreated.
      regPersonalCheckText.setOnClickListener { onBonusCardClick() }
    }
  }

  companion object {
    /**
     * The flag is stored under ARG_BONUS_DETAILS, which is the key providePresenter reads.
     */
    fun newInstance(isAfterRegistration: Boolean): BonusDetailsFragment {
      return BonusDetailsFragment().apply {
        arguments = bundleOf(
            ARG_BONUS_DETAILS to isAfterRegistration
        )
      }
    }
    const val ARG_BONUS_DETAILS = "ru.dvfx.upsushi.ARG_BONUS_DETAILS"
  }
}
