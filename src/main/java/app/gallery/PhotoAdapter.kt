/*
 * Shows a list of image URLs in a RecyclerView. Each row is a center-cropped ImageView created in
 * code, and binding hands the URL at that position to AppUtils for loading. setPhotos swaps the
 * whole list and redraws every row.
 */
package app.gallery

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.support.AppUtils

class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
    /**
     * Starts empty, so getItemCount is zero until setPhotos is called.
     */
    private var photos = emptyList<String>()

    class PhotoViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        fun bindUrl(url: String) {
            AppUtils.instance.loadImage(imageView, url)
        }
    }


    /** @return A new ViewHolder that holds a View of the given view type.  */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = ImageView(parent.context)
        // MATCH_PARENT in both dimensions makes each image fill the space the RecyclerView gives
        // an item.
        view.setLayoutParams(ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        view.setScaleType(ImageView.ScaleType.CENTER_CROP)

        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // position stays below photos.size, because getItemCount reports that size.
        holder.bindUrl(photos[position])
    }

    fun setPhotos(photos: List<String>) {
        // The list is stored by reference, not copied.
        this.photos = photos
        // Redraws every row, because no finer change information is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return photos.size
    }
}
