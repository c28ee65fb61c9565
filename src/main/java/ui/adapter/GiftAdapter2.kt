/*
 * Shows a list of gift products and reports the tapped product's id through the constructor
 * callback. The adapter matches rows by productId and compares contents with equals. It hands each
 * holder its item together with the current list size. The holder picks its layout by that size. A
 * lone gift gets a single card with no selector. Two or more gifts get the regular card with a
 * radio button, checked when the product's quantity is 1.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftPickerItemBinding
import app.checkout.ProductAdapterEntity
import app.support.AppUtils
import app.util.ui.setGone
import app.util.ui.setVisible

class GiftAdapter2(
    private val OnChangePickerState: (Int) -> Unit
) : ListAdapter<ProductAdapterEntity, GiftAdapter2.GiftViewHolder>(object : DiffUtil.ItemCallback<ProductAdapterEntity>() {
    override fun areItemsTheSame(oldItem: ProductAdapterEntity, newItem: ProductAdapterEntity): Boolean {
        return oldItem.productId == newItem.productId
    }

    override fun areContentsTheSame(oldItem: ProductAdapterEntity, newItem: ProductAdapterEntity): Boolean {
        return oldItem == newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding = GiftPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftViewHolder(binding, OnChangePickerState)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val giftModel = getItem(position) // Получаем текущий элемент
        holder.bind(giftModel, itemCount) // Передаем количество элементов в списке
    }

    inner class GiftViewHolder(
        private val binding: GiftPickerItemBinding,
        private val OnChangePickerState: (Int) -> Unit

    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * itemCount is the adapter's size at bind time, not a property of the model. With one item
         * no click listeners are attached here, so a single gift has no tap handling of its own.
         */
        fun bind(model: ProductAdapterEntity, itemCount: Int) {
            binding.giftTitle.text = model.name
            AppUtils.loadImage(binding.giftImage, model.photo)

            // Если в списке один элемент, скрываем переключатель и обычную карточку и показываем одиночную
            if (itemCount == 1) {
                binding.radioButton.setGone()
                binding.cardView.setGone()
                binding.cardViewSingle.setVisible()
                AppUtils.loadImage(binding.giftImageSingle, model.photo)
            } else {
                // Иначе отображаем стандартный вид и устанавливаем обработчики
                binding.radioButton.setVisible()
                binding.cardView.setVisible()
                binding.cardViewSingle.setGone()
                AppUtils.loadImage(binding.giftImage, model.photo)
                binding.radioButton.setOnClickListener { OnChangePickerState(model.productId) }
                binding.parentLayout.setOnClickListener { OnChangePickerState(model.productId) }
                // The checked state comes from quantity alone: 1 checks the button, while 0 or 2
                // clears it. Each rebind overrides whatever a tap left on the button.
                binding.radioButton.isChecked = model.quantity == 1
            }
        }
    }
}
