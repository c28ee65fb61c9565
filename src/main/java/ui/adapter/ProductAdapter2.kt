/*
 * Shows set products as tiles with a photo and a title. setItems replaces the whole list and
 * redraws every row. Tapping a tile passes its model to onClick.
 */
package ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.SetProductItemBinding
import app.catalog3.CatalogItemModel.SetProduct
import app.display.DensityConverter
import com.bumptech.glide.Glide

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ProductAdapter2(private val onClick: (SetProduct) -> Unit) :
    RecyclerView.Adapter<ProductAdapter2.ProductViewHolder>() {

    private var items: List<SetProduct> = emptyList()

    inner class ProductViewHolder(private val binding: SetProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: SetProduct) {
            // The photo is center-cropped first and then rounded by 4 dp converted to pixels, so
            // the rounding applies to the cropped shape.
            Glide
                .with(binding.root.context)
                .load(model.photo)
                .transform(CenterCrop(), RoundedCorners(DensityConverter.instance.dpToPx(4)))
                .into(binding.ivPhoto)
            binding.tvTitle.text = model.title
            // The listener is reassigned on every bind, so a recycled holder reports the model it
            // currently shows.
            binding.root.setOnClickListener { onClick(model) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = SetProductItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<SetProduct>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

}
