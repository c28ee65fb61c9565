/*
 * Lists tags as rows with an image, a title and an optional description. Rows are matched by id
 * and compared with equals, so a changed tag with the same id is rebound in place rather than
 * replaced. The nested holder rewrites its views from the tag alone.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTagDialogBinding
import app.domain.model.Tag
import app.support.AppUtils

class TagAdapter : ListAdapter<Tag, TagAdapter.TagViewHolder>(
    object : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag) =
            oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Tag, newItem: Tag) = oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding =
            ItemTagDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // getItem reads the list the differ last applied, so the position must be valid for that
        // list.
        val tag = getItem(position)
        holder.bind(tag)
    }

    class TagViewHolder(
        private val binding: ItemTagDialogBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Image and title are rewritten on every bind. The description is cleared when the
         * tag has none.
         */
        fun bind(tag: Tag) = with(binding) {
            AppUtils.loadImage(image, tag.imageUrl)
            title.text = tag.title
            description.text = tag.description ?: ""
        }
    }
}
