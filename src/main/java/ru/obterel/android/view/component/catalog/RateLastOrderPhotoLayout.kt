/*
 * Lays out an order's photos as a single row of up to five equal square tiles. setPhotos replaces
 * the children with photo tiles loaded by Glide; when there are more than five photos, the fifth
 * slot becomes a "+N" count tile instead. onLayout sizes every child from the current width just
 * before the normal linear layout runs, so the tiles need no fixed dimensions.
 */
package ru.obterel.android.view.component.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import ru.dvfx.upsushi.R

class RateLastOrderPhotoLayout
constructor(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    private val margin = resources.getDimensionPixelSize(R.dimen.default_margin_half)

    init {
        orientation = HORIZONTAL
    }

    private fun createPhotoView(photo: String, cornerSize: Float): ShapeableImageView {
        return ShapeableImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            shapeAppearanceModel = ShapeAppearanceModel()
                .withCornerSize(cornerSize)
            loadPhoto(this, photo)
        }
    }

    private fun loadPhoto(imageView: ImageView, photo: String) {
        // Uses the rectangle placeholder both while loading and when loading fails.
        Glide.with(imageView.context)
            .load(photo)
            .placeholder(R.drawable.placeholder_rectangle)
            .error(R.drawable.placeholder_rectangle)
            .into(imageView)
    }

    private fun createCountView(extraCount: Int): TextView {
        return TextView(context).apply {
            // For example, 4 gives "+4".
            text = String.format(
                "+%d",
                extraCount
            )
            gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_System_L)
            setBackgroundResource(R.drawable.background_mono_200_50_rounded_16)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Five tiles share the width minus four gaps; for example, a width of 1000 and a margin of
        // 20 give (1000 - 80) / 5 = 184 per tile.
        val photoSize = (width - margin * 4) / 5
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams as LinearLayout.LayoutParams
            params.width = photoSize
            params.height = photoSize
            // The last tile gets no end margin, so the row fills the width without a trailing gap.
            if (i != childCount - 1) {
                params.marginEnd = margin
            }
            child.layoutParams = params
        }
        super.onLayout(changed, l, t, r, b)
    }

    fun setPhotos(photos: List<String>) {
        // An empty list keeps whatever tiles are already shown.
        if (photos.isEmpty()) {
            return
        }
        // The tiles of an earlier order give way to this one's.
        removeAllViews()
        val cornerSize = resources.getDimension(R.dimen.default_radius)
        // With 8 photos, extraCount is 3, so the fifth slot shows "+4", covering photos 5 through
        // 8, none of which get their own tile. With exactly 5 photos, extraCount is 0 and the
        // fifth photo is shown.
        val extraCount = photos.size - 5
        for (i in photos.indices) {
            if (i == 5) {
                break
            }
            val view = if (i == 4 && extraCount > 0) {
                createCountView(extraCount + 1)
            } else {
                createPhotoView(photos[i], cornerSize)
            }
            addView(view)
        }
    }
}
