/*
 * Shows promo pages as tappable banners, each with an image loaded through AppUtils.loadImage and
 * a title, and sends the page id to one optional listener on tap. Each holder captures the
 * listener when it binds, so a listener set later reaches a row only once that row is bound again.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerItemBinding
import app.domain.model.PromoPage
import app.support.AppUtils
import ru.dvfx.upsushi.R

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    fun interface PageClickListener {
        /**
         * Вызывается, когда пользователь нажимает на элемент информационной страницы.
         *
         * @param pageId ид информационной страницы
         */
        fun onPageSelected(pageId: Int)
    }

    private var items = emptyList<PromoPage>()
    private var listener: PageClickListener? = null

    fun setItems(data: List<PromoPage>) {
        this.items = data
        // The list is swapped without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun setListener(listener: PageClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    class ViewHolder(private val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: PromoPage, listener: PageClickListener?) {
            AppUtils.apply {
                loadImage(binding.bannerPhoto, model.image)
            }
            // The title view is looked up by id on every bind, and if the inflated layout has no
            // such view the safe call leaves the title unset.
            binding.root.findViewById<android.widget.TextView>(R.id.bannerTitle)?.text = model.title

            binding.root.setOnClickListener {
                listener?.onPageSelected(model.id)
            }
        }
    }

}
