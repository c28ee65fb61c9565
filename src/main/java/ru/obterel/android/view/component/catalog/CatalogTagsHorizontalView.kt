/*
 * Shows a row of two or three small tag images loaded by URL with Glide. setTags picks the limit
 * from the component size and hands a mutable copy of the list to addTags. addTags clears the
 * previous images, optionally splices in a local discount-icon URI so that it falls within the
 * limit, and adds one shaped image view per shown tag.
 */
package ru.obterel.android.view.component.catalog

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import app.util.ui.dpToPx
import ru.dvfx.upsushi.R

class CatalogTagsHorizontalView
constructor(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    companion object {
        private const val TAG_IMAGE_SIZE = 20 // dp
    }

    init {
        orientation = HORIZONTAL
    }
    // Built once on first use and shared by every tag image view.
    private val mShapeAppearanceModel by lazy {
        ShapeAppearanceModel.builder(
            context,
            R.style.ShapeAppearance_AppTheme_Catalog_Item_Tag,
            R.style.ShapeAppearance_AppTheme_Catalog_Item_Tag
        )
            .build()
    }

    private fun loadImage(iv: ShapeableImageView, url: String) {
        Glide.with(context)
            .load(Uri.parse(url))
            .into(iv)
    }

    // With a discount and limit 3, [a,b,c,d] becomes [a,b,D,c,d] and shows a, b, D, while [a]
    // becomes [a,D]. Either way the discount icon is among the shown images.
    private fun addTags(tags: MutableList<String>, haveDiscount: Boolean, limit: Int) {
        removeAllViews()

        val tagImageSize = dpToPx(TAG_IMAGE_SIZE)
        // A single 20dp square params object with an 8dp start margin is passed to every image
        // added below.
        val layoutParams = LayoutParams(tagImageSize, tagImageSize).apply {
            marginStart = dpToPx(8)
        }

        if (haveDiscount) {
            // Insert discount image instead of last image
            val insertIndex = limit - 1
            if (tags.lastIndex >= insertIndex) {
                tags.add(insertIndex, getDiscountTag())
            } else {
                tags.add(getDiscountTag())
            }
        }

        for (position in tags.indices) {
            // Tags past the limit are ignored.
            if (position == limit) {
                break
            }
            val tagUrl = tags[position]

            val imageView = getShapeableImageView()
            loadImage(imageView, tagUrl)
            addView(imageView, layoutParams)
        }
    }

    private fun getShapeableImageView(): ShapeableImageView {
        return ShapeableImageView(context).apply {
            shapeAppearanceModel = mShapeAppearanceModel
        }
    }

    fun setTags(tags: List<String>, haveDiscount: Boolean, isSmallComponent: Boolean) {
        val maxSize = if (isSmallComponent) 2 else 3
        // The copy is mutated by addTags, so the caller's list is not changed.
        addTags(tags.toMutableList(), haveDiscount, maxSize)
    }

    private fun getDiscountTag(): String {
        // An android.resource URI built from the package and the drawable id lets Glide load the
        // bundled icon through the same URL path as the remote tags.
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://ru.dvfx.upsushi/${R.drawable.ic_tag_discount_18}"
    }
}
