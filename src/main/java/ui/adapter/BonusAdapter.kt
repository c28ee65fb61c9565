/*
 * Shows the levels of a bonus program as list rows, each with its percent and the order sum at
 * which that level applies. The parent list submits levels, the DiffUtil callback compares old and
 * new lists, and each row is bound from the adapter's current item list. A row's text depends on
 * the level itself and on how many levels the list holds.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BonusProgramItemBinding
import app.domain.model.BonusProgram
import app.support.PriceFormatter
import ru.dvfx.upsushi.R

class BonusAdapter : ListAdapter<BonusProgram.BonusProgramLevel, BonusAdapter.BonusViewHolder>(bonusLevelDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder =
        BonusProgramItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            BonusViewHolder(it)
        }

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so that bind can read the adapter's itemCount.
     */
    inner class BonusViewHolder(private val binding: BonusProgramItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BonusProgram.BonusProgramLevel) {
            // The percent is followed by a percent sign, so a percent of 5 shows as "5%".
            binding.percent.text = "${item.percent}%"
            // Shows only one sum, the lower bound, when the level has no upper bound or is the
            // sole level. Otherwise it shows the range between both bounds. A missing bound is
            // formatted as 0.
            binding.intervalSum.text = if (item.upperBound == null || itemCount == 1) {
                binding.root.context.getString(R.string.bonus_registration_sum, PriceFormatter.formatFloatWithCurrency(item.lowerBound ?: 0.0f))
            } else {
                binding.root.context.getString(
                    R.string.bonus_registration_sum_interval,
                    PriceFormatter.formatFloatWithCurrency(item.lowerBound ?: 0.0f),
                    PriceFormatter.formatFloatWithCurrency(item.upperBound ?: 0.0f)
                )
            }
        }
    }

    private companion object {
        fun bonusLevelDiffCallback() = object : DiffUtil.ItemCallback<BonusProgram.BonusProgramLevel>() {
            override fun areContentsTheSame(oldItem: BonusProgram.BonusProgramLevel, newItem: BonusProgram.BonusProgramLevel): Boolean {
                return oldItem == newItem
            }

            // Levels count as the same row when their percents match, so a change only to the
            // bounds is shown as an update of that row.
            override fun areItemsTheSame(oldItem: BonusProgram.BonusProgramLevel, newItem: BonusProgram.BonusProgramLevel): Boolean {
                return oldItem.percent == newItem.percent
            }
        }
    }
}
