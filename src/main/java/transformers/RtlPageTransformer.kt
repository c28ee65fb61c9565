package transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The cube turn of DefaultPageTransformer, mirrored for right-to-left layouts, where the next page
 * comes from the left.
 */
class RtlPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = page.width * CAMERA_DISTANCE_FACTOR
        page.pivotX = if (position < 0f) 0f else page.width.toFloat()
        page.pivotY = page.height * 0.5f
        page.rotationY = if (position < -1f || position > 1f) 0f else -MAX_ROTATION * position
    }

    private companion object {
        const val MAX_ROTATION = 45f
        const val CAMERA_DISTANCE_FACTOR = 20f
    }
}
