/*
 * Renders cart entries in a delegate-based RecyclerView list. Positions holding CartItem2 get the
 * cart row layout, and onBindViewHolder casts the item and hands it to a private holder. The
 * holder fills in the image, title, quantity, price, an optional struck-through earlier price, the
 * weight and the modifier lines. It also wires three click handlers that pass the item id and
 * fresh copies of its modifiers to CartItemListener.
 */
package ui

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.binding.ProductCardBinding
import app.catalog3.SelectionModel
import app.domain.model.CartItem2
import app.support.AppUtils
import app.support.PriceFormatter
import app.util.ui.inflateView
import app.util.ui.setGone
import app.util.ui.setVisible
import cart2.ModifierCartItem
import ru.dvfx.upsushi.R

class CartItemAdapter(private val listener: CartItemListener) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CartItemViewHolder(parent.inflateView(R.layout.list_item_cart_item), listener)
    }

    /**
     * Only positions holding a CartItem2 are claimed, which is what makes the casts in onBindViewHolder valid.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CartItem2
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val model: CartItem2 = items[position] as CartItem2
        val itemHolder = holder as CartItemViewHolder

        itemHolder.bind(model)
    }

    /**
     * Callbacks get the tapped item's id and modifier lists built from that item at click time.
     */
    interface CartItemListener {
        fun onIncreaseMods(itemId: Int, mods: List<SelectionModel>)
        fun onRemoveMods(itemId: Int, mods: List<ModifierCartItem>)
        fun onDecreaseMods(itemId: Int, mods: List<ModifierCartItem>)
    }

    private class CartItemViewHolder(
        private val containerView: View,
        private val listener: CartItemListener
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding = ProductCardBinding.bind(containerView)

        fun bind(model: CartItem2) {

            val productId = model.id

            val availableQuantity = model.tag.toString()
            AppUtils.loadImage(binding.image, model.imageUrl)

            // Each handler turns the item's modifiers into new SelectionModel or ModifierCartItem
            // objects carrying id and quantity, so the listener gets its own list.
            binding.root.setOnClickListener {
                // The handlers are reassigned on every bind, so a recycled row reports the item it
                // shows now rather than the one it showed before.
                listener.onIncreaseMods(model.id, model.modifiers.map {
                    SelectionModel(it.id, it.quantity, it.price)
                })
            }

            binding.minus.setOnClickListener {
                listener.onRemoveMods(model.id, model.modifiers.map {
                    ModifierCartItem(it.id, it.groupId, it.quantity, it.name)
                })
            }

            binding.plus.setOnClickListener {
                listener.onDecreaseMods(model.id, model.modifiers.map {
                    ModifierCartItem(it.id, it.groupId, it.quantity, it.name)
                })
            }

            // The earlier price appears only when it exists and differs from price converted to
            // Float. For example, price 450.0 with discountPrice 450f hides it, while
            // discountPrice 500f shows it struck through.
            if (model.discountPrice != null && model.discountPrice != model.price.toFloat()) {
                setVisible(binding.productDiscount)
                binding.productDiscount.text = containerView.context.getString(R.string.price_before_discount,
                    PriceFormatter.formatFloatWithCurrency(model.discountPrice!!)
                )
                // OR adds the strike-through flag and keeps any other paint flags.
                binding.productDiscount.paintFlags = binding.productDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                // The view is hidden explicitly because a recycled row could otherwise keep the
                // previous item's earlier price.
                setGone(binding.productDiscount)
            }

            binding.productTitle.text = model.title
            // The template turns the formatted quantity into the String set on the view.
            binding.productCount.text = "${AppUtils.formatQuantityInt(model.quantity, model.isWeighted, false)}"
            binding.productPrice.text = PriceFormatter.formatDoubleWithCurrency(model.price)

            if (model.weight != null) {
                binding.productWeight.text = "${model.weight}"
                setVisible(binding.productWeight)
            } else {
                // Hidden so that a recycled row does not show a stale weight.
                setGone(binding.productWeight)
            }

            val modifiers = model.modifiers
            // isNullOrEmpty treats null and an empty list alike. Modifiers "Cheese" and "Sauce"
            // produce "+ Cheese \n+ Sauce \n", one line each with a trailing newline.
            if (!modifiers.isNullOrEmpty()) {
                setVisible(binding.productMods)
                val modsSb = StringBuilder()
                modifiers.forEach {
                    modsSb.append("+ " + it.name + " \n")
                }

                binding.productMods.text = modsSb
            } else {
                setGone(binding.productMods)
            }
        }
    }
}
