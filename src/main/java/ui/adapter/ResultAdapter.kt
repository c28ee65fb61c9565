/*
 * Lists SBP member banks by name and logo and passes the tapped member to the callback given to
 * the adapter. Each holder sets its click listener once when created. A tap is turned into the
 * current item by adapter position, not by capturing the item in bind.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSbpBankBinding
import app.support.AppUtils
import sbp.SbpMember

class ResultAdapter(private val onClickEvent: (item: SbpMember) -> Unit) : ListAdapter<SbpMember, ResultAdapter.ResultViewHolder>(sbpMemberDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ItemSbpBankBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            // Turns the holder's position into the item at tap time, so taps follow list updates
            // without the listener being set again.
            ResultViewHolder(it) { position ->
                onClickEvent(getItem(position))
            }
        }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ResultViewHolder(private val binding: ItemSbpBankBinding, private val onClickEvent: (position: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // The position is NO_POSITION while the holder is detached or its item is being
                // removed, and such taps are ignored.
                if (position != RecyclerView.NO_POSITION) onClickEvent(position)
            }
        }

        fun bind(item: SbpMember) {
            binding.titleBank.text = item.bankName
            AppUtils.loadImage(binding.resultImage, item.logoUrl)
        }
    }

    private companion object {
        fun sbpMemberDiffCallback() = object : DiffUtil.ItemCallback<SbpMember>() {
            override fun areContentsTheSame(oldItem: SbpMember, newItem: SbpMember): Boolean = oldItem == newItem

            // Members keep their identity by package name, so two entries with the same package
            // name count as one row.
            override fun areItemsTheSame(oldItem: SbpMember, newItem: SbpMember): Boolean = oldItem.packageName == newItem.packageName
        }
    }
}
