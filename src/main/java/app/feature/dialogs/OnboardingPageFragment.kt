/*
 * Shows one onboarding page whose layout and two-part title come from its arguments. newInstance
 * packs a layout resource, two string resources and a flag into the bundle. getLayoutIdOrNull
 * reads the layout back, and onViewCreated passes the title parts to buildTitle, which joins them
 * with a space and tints one of them with the main color.
 */
package app.feature.dialogs

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.view.base.BaseFragment
import ru.dvfx.upsushi.R

class OnboardingPageFragment : BaseFragment() {

    /**
     * requireArguments throws if the fragment was built without arguments, and a missing key reads
     * as 0.
     */
    override fun getLayoutIdOrNull(): Int = requireArguments().getInt("ru.dvfx.upsushi.extra.LAYOUT")

    override fun onCreate(savedInstanceState: Bundle?) {
        isEnabled = false
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tutorial_title_text).text = buildTitle(
            requireArguments().getInt("ru.dvfx.upsushi.extra.TITLE_PART1"),
            requireArguments().getInt("ru.dvfx.upsushi.extra.TITLE_PART2"),
            requireArguments().getBoolean("ru.dvfx.upsushi.extra.TITLE_COLORED1")
        )
    }

    /**
     * coloredTitle1 picks which part is tinted: true tints text1 and false tints text2. For texts
     * of 4 and 5 characters, true spans 0..4 and false spans 5..10, past the joining space.
     */
    private fun buildTitle(
        @StringRes text1: Int,
        @StringRes text2: Int,
        coloredTitle1: Boolean
    ): SpannedString {
        val mainColor = ContextCompat.getColor(requireContext(), R.color.main_color)
        val builder = SpannableStringBuilder()

        if (coloredTitle1) {
            val start = builder.length
            builder.append(getString(text1))
            // Exclusive bounds keep the space appended next from taking the color, because it is
            // inserted at the span's end.
            builder.setSpan(
                ForegroundColorSpan(mainColor),
                start, builder.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(" ")
            builder.append(getString(text2))
        } else {
            builder.append(getString(text1))
            builder.append(" ")
            val start = builder.length
            builder.append(getString(text2))
            builder.setSpan(
                ForegroundColorSpan(mainColor),
                start, builder.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Returns an immutable copy of the builder's text and spans.
        return SpannedString(builder)
    }

    companion object {
        fun newInstance(
            @LayoutRes layoutRes: Int,
            @StringRes textPart1: Int,
            @StringRes textPart2: Int,
            coloredTitle1: Boolean
        ): OnboardingPageFragment =
            OnboardingPageFragment().apply {
                // Capacity 4 matches the four entries put below. The keys must match those read in
                // getLayoutIdOrNull and onViewCreated.
                arguments = Bundle(4).apply {
                    putInt("ru.dvfx.upsushi.extra.LAYOUT", layoutRes)
                    putInt("ru.dvfx.upsushi.extra.TITLE_PART1", textPart1)
                    putInt("ru.dvfx.upsushi.extra.TITLE_PART2", textPart2)
                    putBoolean("ru.dvfx.upsushi.extra.TITLE_COLORED1", coloredTitle1)
                }
            }
    }
}
