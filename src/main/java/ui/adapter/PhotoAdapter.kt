/*
 * Lists picked photos, each with a cancel button that reports that photo's id to the registered
 * listener. Photos live in one mutable list, which addPhoto and removePhoto edit and setPhotos
 * replaces, each followed by a full refresh. getPhotoIds exposes the current ids in display order.
 * Instances come only from create, which starts with an empty list.
 */
package ui.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UploadImageViewHolderBinding
import app.catalog3.ImageModel

class PhotoAdapter private constructor(
    private var photos: ArrayList<ImageModel>,
) :
    RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    private var onPhotoClickListener: OnPhotoClickListener? = null

    fun addPhoto(item: ImageModel) {
        photos.add(item)
        notifyDataSetChanged()
    }

    fun getPhotoIds(): IntArray {
        // Ids follow list order; an empty list gives an empty array.
        return IntArray(photos.size) { photos[it].id }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.binding.uploadImageViewHolderImage.setImageURI(photos[position].uri)
        holder.binding.uploadImageViewHolderCancel.setOnClickListener {
            // The position is read at click time, not at bind time, so the right photo is used
            // after earlier removals shift rows; it is NO_POSITION while the row is being removed.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                // A listener must be registered before any cancel can be clicked; with none set
                // this throws.
                onPhotoClickListener!!.onPhotoClick(photos[current].id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            UploadImageViewHolderBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    fun removePhoto(id: Int) {
        // Removes every photo with that id, so duplicates go together; an unknown id changes
        // nothing but still refreshes.
        photos.removeAll { it.id == id }
        notifyDataSetChanged()
    }

    fun setPhotos(data: ArrayList<ImageModel>) {
        // The passed list itself is kept, so later addPhoto and removePhoto calls edit the
        // caller's list.
        this.photos = data
        notifyDataSetChanged()
    }

    fun setOnPhotoClickListener(listener: OnPhotoClickListener?) {
        onPhotoClickListener = listener
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    class PhotoViewHolder internal constructor(val binding: UploadImageViewHolderBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    interface OnPhotoClickListener {
        fun onPhotoClick(photoId: Int)
    }

    class SpaceItemDecoration(space: Int, context: Context) : RecyclerView.ItemDecoration() {
        private val space: Int

        init {
            // Converts dp to pixels: 8 at density 2.0 gives 16 px, with any fraction truncated.
            this.space = (space * context.resources.displayMetrics.density).toInt()
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the left side is offset, so the first item is also spaced from the list edge.
            outRect.left = space
        }
    }

    companion object {
        fun create(): PhotoAdapter {
            return PhotoAdapter(ArrayList())
        }
    }
}
