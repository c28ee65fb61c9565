/*
 * Shows a rating breakdown as a total-votes caption and five rows, each with a progress bar and a
 * percentage label. setScore checks that there are exactly five counts and writes the caption from
 * a localized plural. It then turns each count into a percentage of the total and pushes it into
 * the matching bar and label by index. The caller supplies what the close button does.
 */
package ru.obterel.android.view.component.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RatingItemBinding
import ru.dvfx.upsushi.R
import kotlin.math.roundToInt

class RatingCatalogItemLayout : ConstraintLayout {

    private val binding = RatingItemBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnCrossClickListener(listener: View.OnClickListener) {
        binding.closeButton.setOnClickListener(listener)
    }

    fun setScore(score: CatalogItemRatingModel) {
        val scoreArray = score.scoreArray
        // Any list not exactly five long is ignored, leaving the previous values on screen.
        if (scoreArray.size != 5) return

        binding.scoreCountAll.text = buildScoredText(score.totalCount)

        bindScoreBars(scoreArray, totalCount = score.totalCount)
    }

    data class CatalogItemRatingModel(
        val totalCount: Int,
        val scoreArray: List<Int>
    )

    private fun buildScoredText(
        totalCount: Int
    ): String {
        /**
         * The caption joins the fixed prefix and the pluralised count with a space; the count both
         * picks the plural form and fills it in.
         */
        return context.getString(R.string.scored_times) + " " +
                context.resources.getQuantityString(
                    R.plurals.plurals_score_count,
                    totalCount,
                    totalCount
                )
    }

    private fun RatingCatalogItemLayout.bindScoreBars(
        scoreArray: List<Int>,
        totalCount: Int
    ) {
        for ((index, score) in scoreArray.withIndex()) {
            // A zero total yields 0% instead of dividing by zero; for example, 3 of 12 votes gives
            // 25.0.
            val percentOfTotal = if (totalCount != 0) (score.toFloat() / totalCount.toFloat()) * 100 else 0f
            when (index) {
                0 -> binding
                    .progressOne
                    .updateScoreRow(percentOfTotal, binding.tvScoreCountOne)

                1 -> binding
                    .progressTwo
                    .updateScoreRow(percentOfTotal, binding.tvScoreCountTwo)

                2 -> binding
                    .progressThree
                    .updateScoreRow(percentOfTotal, binding.tvScoreCountThree)

                3 -> binding
                    .progressFour
                    .updateScoreRow(percentOfTotal, binding.tvScoreCountFour)

                4 -> binding
                    .progressFive
                    .updateScoreRow(percentOfTotal, binding.tvScoreCountFive)
            }
        }
    }

    private fun ProgressBar.updateScoreRow(
        progress: Float,
        countTextView: TextView
    ) {
        // Bar and label both use the rounded value, so 33.33 becomes 33 and the rows may not add
        // up to exactly 100.
        setProgress(progress.roundToInt())
        countTextView.text = this@RatingCatalogItemLayout.context.getString(R.string.percent_format, progress.roundToInt())
    }
}
