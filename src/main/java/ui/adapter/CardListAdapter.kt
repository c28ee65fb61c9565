/*
 * Shows saved payment cards, each with a radio button, a brand logo, a masked number and a delete
 * button, and forwards taps to CardInteractor. There is no diffing: setItems swaps the list and
 * notifyDataSetChanged rebinds every row. Which card is checked comes only from model.isSelected.
 * After onSelect, the caller must pass a new list through setItems for the radio buttons to
 * change.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SavedCardItemBinding
import app.domain.model.User
import ru.dvfx.upsushi.R

class CardListAdapter(data: List<User.Card2>, private val listener: CardInteractor) : RecyclerView.Adapter<CardListAdapter.CardViewHolder>() {
    /**
     * Holds the list passed in; setItems replaces it.
     */
    private var items = data

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(items[position], listener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = SavedCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    fun setItems(data: List<User.Card2>) {
        this.items = data
        // Every visible row is rebound, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    class CardViewHolder(private val binding: SavedCardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: User.Card2, interactor: CardInteractor, pos: Int) {
            binding.radioButton.isChecked = model.isSelected
            // Reset to VISIBLE on every bind because the else branch hides it and holders are
            // recycled.
            binding.savedCardSystemImage.visibility = View.VISIBLE
            when (model.brand) {
                User.CardBrand.VISA -> binding.savedCardSystemImage.setImageResource(R.drawable.ic_card_visa_logo)
                User.CardBrand.MIR -> binding.savedCardSystemImage.setImageResource(R.drawable.ic_card_mir_logo)
                User.CardBrand.MASTER -> binding.savedCardSystemImage.setImageResource(R.drawable.ic_card_mastercard_logo)
                else -> binding.savedCardSystemImage.visibility = View.GONE
            }
            binding.savedCardMaskText.text = model.mask
            // Listeners are replaced on each bind, so they always carry the model last bound to
            // this holder.
            binding.savedCardLayout.setOnClickListener {
                onCardSelect(model, interactor, it)
            }
            binding.deleteButton.setOnClickListener {
                onCardRemove(interactor, model, it)
            }
        }

        private fun onCardSelect(model: User.Card2, interactor: CardInteractor, view: View) {
            // Tapping the card that is already selected does nothing.
            if (!model.isSelected)
                interactor.onSelect(model)
        }

        private fun onCardRemove(interactor: CardInteractor, model: User.Card2, view: View) {
            interactor.onRemove(model)
        }
    }

    interface CardInteractor {
        fun onSelect(model: User.Card2)
        fun onRemove(model: User.Card2)
    }
}
