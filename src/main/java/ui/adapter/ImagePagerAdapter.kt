/*
 * Pages through a fixed list of image URLs, each shown in a BigImageView with a pie progress
 * indicator and tap-to-retry. One Glide-based view factory is shared by all holders. Each holder
 * keeps its URL. When its view is reattached without a loaded image, the image is requested again.
 * Recycling a holder frees the decoded image.
 */
package ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator
import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.view.GlideImageViewFactory
import com.github.piasy.biv.view.ImageViewFactory
import ru.dvfx.upsushi.R

class ImagePagerAdapter(private val imageUrls: List<String>) :
    RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {
    /**
     * Created once per adapter and handed to every holder, so all pages build their image views
     * the same way.
     */
    private val imageViewFactory: ImageViewFactory

    init {
        imageViewFactory = GlideImageViewFactory()
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bindImage(imageUrls[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_image,
            parent, false
        )

        return ImageViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: ImageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder reattached after its image was recycled, or before its inner view exists, has
        // nothing to show and is loaded again from its stored URL.
        if (holder.needsReload()) {
            holder.reloadImage()
        }
    }

    override fun onViewRecycled(holder: ImageViewHolder) {
        super.onViewRecycled(holder)
        // Frees decoded image memory when the row leaves the screen; needsReload then reports true
        // on the next attach.
        holder.recycleImage()
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    inner class ImageViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val imageView: BigImageView = itemView.findViewById(R.id.item_image)

        private    // only for reload image
        var imageUrl: String? = null

        init {
            this.imageView.setProgressIndicator(ProgressPieIndicator())
            this.imageView.setTapToRetry(true)
            this.imageView.setImageViewFactory(imageViewFactory)
        }

        fun bindImage(imageUrl: String?) {
            this.imageUrl = imageUrl
            imageView.showImage(Uri.parse(this.imageUrl))
        }

        fun recycleImage() {
            val ssiv = imageView.ssiv
            if (ssiv != null) {
                ssiv.recycle()
            }
        }

        fun needsReload(): Boolean {
            val ssiv = imageView.ssiv
            // True when the inner view has not been created yet or holds no image.
            return ssiv == null || !ssiv.hasImage()
        }

        fun reloadImage() {
            // Uses the URL stored by the last bindImage call.
            imageView.showImage(Uri.parse(imageUrl))
        }
    }
}
