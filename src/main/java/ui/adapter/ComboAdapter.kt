/*
 * Shows combo options as fixed-width cards with photo, title, composition, weight, rating, a
 * collapsible nutrient panel and a select/cancel button. The adapter holds the current list, and
 * each ComboViewHolder fills one card through bind, which calls bindItem and its helpers. A button
 * press hands the card's model to the onClick callback given by the owner. updateItems diffs a new
 * list against the current one with ComboDiffCallback, sends the changes to the RecyclerView,
 * stores the new list and returns whether any difference was found.
 */
package ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.ComboItemBinding
import app.catalog3.CatalogItemModel.ComboModifierModel
import app.support.AppUtils
import app.util.ui.dpToPx
import app.util.ui.setGone
import app.util.ui.setInvisible
import app.util.ui.setVisible

import ru.dvfx.upsushi.R

import java.util.Locale

class ComboAdapter(private var items: List<ComboModifierModel>,
                   private val screenWidth: Int,
                   private val onClick: (ComboModifierModel) -> Unit) :
    RecyclerView.Adapter<ComboAdapter.ComboViewHolder>() {

    /**
     * Computed once at construction: 80 is subtracted before conversion, so screenWidth is treated
     * as a dp value (360 gives dpToPx(280)). bindItem uses it as every card's width.
     */
    private val itemWidth = dpToPx(screenWidth - 80)
    /**
     * Recomputed by each updateItems as whether any item has a positive price, and false until the
     * first update.
     */
    private var hasSelection: Boolean = false

    /**
     * Inner, so the holder can read the adapter's itemWidth and onClick.
     */
    inner class ComboViewHolder(private val binding: ComboItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener runs after every layout pass of the composition text, so maxLines
            // always follows the height the text view actually received.
            binding.compositionText.addOnLayoutChangeListener(this::limitLines)
        }

        // Shows only as many lines as fit into the view's height
        private fun limitLines(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Line height is descent minus ascent, because ascent is negative. For example, a 100
            // px view with ascent -30 and descent 8 gives 38 px per line, and 100 / 38 = 2.63,
            // which truncates to 2 lines.
            if (v is TextView) {
                val fm: Paint.FontMetrics = v.paint.fontMetrics
                val lh = fm.descent - fm.ascent
                v.maxLines = (v.height / lh).toInt()
            }
        }

        /**
         * Shows the "cancel" text while the model is selected and the "select" text otherwise.
         */
        private fun setButtonText(isSelected: Boolean, context: Context) {
            if (isSelected) {
                binding.selectComboItemBtn.text = context.getText(R.string.cancel_it)
            } else {
                binding.selectComboItemBtn.text = context.getText(R.string.select)
            }
        }

        /**
         * A selected button gets a very large minimum width. WRAP_CONTENT (-2) as a minimum width
         * means no minimum, so an unselected button keeps its natural size.
         */
        private fun updateSelectionWidth(isSelected: Boolean) {
            if (isSelected) {
                binding.selectComboItemBtn.minimumWidth = Int.MAX_VALUE
            } else {
                binding.selectComboItemBtn.minimumWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        private fun bindNutrients(
            fats: String,
            proteins: String,
            carbohydrates: String,
            calories: String,
            context: Context
        ) {
            binding.apply {
                // Depends on bindWeight having already run for this model. The check below still
                // runs afterwards and can attach a new click listener to the hidden label.
                if (!itemWeight.isVisible) {
                    nutrientsLayout.setGone()
                    itemWeight.setOnClickListener(null)
                }
                // Nothing to show when all four values are empty: no info icon, no panel and no
                // click action.
                if (calories.isEmpty() && proteins.isEmpty() && fats.isEmpty() && carbohydrates.isEmpty()) {
                    itemWeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    nutrientsLayout.setGone()
                    itemWeight.setOnClickListener(null)
                } else {
                    // The panel starts collapsed on every bind, so a reused holder never keeps
                    // another item's open panel.
                    itemWeight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_s, 0, 0, 0)
                    nutrientsLayout.setGone()
                    // Each tap flips the panel's visibility. The icon becomes a cross while the
                    // panel is open and the info icon while it is closed.
                    itemWeight.setOnClickListener {
                        nutrientsLayout.visibility =
                            if (nutrientsLayout.isVisible) View.GONE else View.VISIBLE
                        if (nutrientsLayout.isVisible) {
                            itemWeight.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_cross_s,
                                0,
                                0,
                                0
                            )
                        } else {
                            itemWeight.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_info_s,
                                0,
                                0,
                                0
                            )
                        }
                    }
                    // `this.` selects the binding's view of the same name, not the String
                    // parameter. Each value is inserted into its formatted resource string.
                    fats.let {
                        this.fats.text = context.getString(R.string.item_fats_count, it)
                    }
                    proteins.let {
                        this.proteins.text = context.getString(R.string.item_proteins_count, it)
                    }
                    carbohydrates.let {
                        this.carbohydrates.text =
                            context.getString(R.string.item_carbohydrates_count, it)
                    }
                    calories.let {
                        this.calories.text = context.getString(R.string.item_calories_count, it)
                    }
                }
            }
        }

        /**
         * Only a positive score is shown. Exactly 10 prints as "10". Other scores get one decimal
         * in Locale.US, so 4.56 prints "4.6" with a dot in any device locale. Zero or a negative
         * score hides the label.
         */
        private fun bindCount(comboItem: ComboModifierModel) {
            if (comboItem.score > 0) {
                val rating = if (comboItem.score == 10f) "10"
                else String.format(Locale.US, "%.01f", comboItem.score)
                binding.ratingProduct.text = rating
                binding.ratingProduct.visibility = View.VISIBLE
            } else {
                binding.ratingProduct.visibility = View.GONE
            }
        }

        /**
         * A blank weight hides the label completely (GONE), and bindNutrients later reads that
         * visibility.
         */
        private fun bindWeight(comboItem: ComboModifierModel) {
            if (comboItem.weight.isBlank()) {
                binding.itemWeight.setGone()
            } else {
                binding.itemWeight.text = comboItem.weight
                binding.itemWeight.setVisible()
            }
        }

        private fun bindItem(model: ComboModifierModel) {
            val context = binding.root.context
            // The layout params are replaced on every bind: width itemWidth and height -1
            // (MATCH_PARENT).
            binding.root.layoutParams = ViewGroup.LayoutParams(itemWidth, -1)
            // Requires at least one photo, because first() throws on an empty list.
            AppUtils.loadImage(binding.itemPhoto, model.photos.first())
            setButtonText(model.isSelected, context)
            updateSelectionWidth(model.isSelected)
            // The click first shrinks the button to its unselected width and then calls onClick.
            // The text is then set from isSelected as it stands after the callback returns.
            binding.selectComboItemBtn.setOnClickListener {
                updateSelectionWidth(false)
                onClick(model)
                setButtonText(model.isSelected, context)
            }
            binding.selectComboItemBtn.isChecked = model.isSelected
            binding.textItemTitle.text = model.title
            binding.compositionText.text = model.consist
            // Empty composition uses INVISIBLE, not GONE, so the card keeps the text's space.
            if (model.consist.isNotEmpty())
                binding.compositionText.setVisible() else
                binding.compositionText.setInvisible()
            // bindWeight must come before bindNutrients, which checks the weight label's
            // visibility.
            bindWeight(model)
            bindCount(model)
            bindNutrients(
                model.fats100,
                model.proteins100,
                model.carbohydrates100, model.calories100,
                context
            )
        }

        fun bind(item: ComboModifierModel) {
            bindItem(item)
        }

    }

    /**
     * The constructor takes the new list first and the old list second. changed records whether
     * DiffUtil saw any difference while it compared the two lists.
     */
    class ComboDiffCallback(
        private val newItems: List<ComboModifierModel>,
        private val oldItems: List<ComboModifierModel>
    ) : DiffUtil.Callback() {

        /**
         * Starts true when the sizes differ. Only the callbacks that DiffUtil actually invokes can
         * set it to true later.
         */
        var changed: Boolean = newItems.size != oldItems.size
            private set

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Items are matched by id alone.
            val same = oldItem.id == newItem.id
            if (!same) changed = true
            return same
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Only id and selection state count as content, so changes to any other field are not
            // reported as a change.
            val same = (oldItem.id == newItem.id &&
                    oldItem.isSelected == newItem.isSelected)
            if (!same) changed = true
            return same
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // The old item is returned as the payload unless both positions hold the same object.
            // This adapter overrides only the two-argument onBindViewHolder, so the payload does
            // not change how a card is bound.
            return if (oldItem === newItem) null else oldItem
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }
    }

    override fun onBindViewHolder(holder: ComboViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboViewHolder {
        val binding = ComboItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ComboViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * calculateDiff runs on the calling thread with move detection enabled. The returned flag
     * tells the caller whether any size, id or selection difference was found.
     */
    fun updateItems(map: List<ComboModifierModel>): Boolean {
        val diffCallback = ComboDiffCallback(map, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        diffResult.dispatchUpdatesTo(this)
        items = map
        hasSelection = items.firstOrNull { it.price > 0 } != null
        return diffCallback.changed
    }

}
