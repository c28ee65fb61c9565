/*
 * Shows cart products as rows with a photo, a name and a price formatted with its currency by
 * PriceFormatter. The adapter matches rows by id and compares contents with equals, so a row is
 * rebound only when its item changes.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductItemBinding
import app.catalog3.CartItem
import app.support.AppUtils
import app.support.PriceFormatter

class ProductAdapter :
    ListAdapter<CartItem, ProductAdapter.ProductViewHolder>(object : DiffUtil.ItemCallback<CartItem>() {
        override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            return oldItem == newItem
        }
    }) {

    // Метод для создания ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding =
            ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    // Метод для привязки данных к элементам списка
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position) // Получаем элемент CartItem по индексу
        holder.bind(item)
    }

    // ViewHolder, который хранит ссылки на виджеты и отвечает за привязку данных
    class ProductViewHolder(private val binding: ProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rewrites all three views on every bind, so a recycled holder keeps nothing from its
         * previous item. The holder is a nested class and reads no adapter state.
         */
        fun bind(item: CartItem) {
            // Привязка данных к элементам интерфейса
            AppUtils.loadImage(binding.imageProduct, item.photo)

            // Форматируем цену
            val priceText = PriceFormatter.formatDoubleWithCurrency(item.price)
            binding.productPrice.text = priceText
            binding.productTitle.text = item.name
        }
    }

}
