package transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Turns the story pages like the faces of a cube as they are swiped (left-to-right layouts).
 */
class DefaultPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = page.width * CAMERA_DISTANCE_FACTOR
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = if (position < -1f || position > 1f) 0f else MAX_ROTATION * position
    }

    private companion object {
        const val MAX_ROTATION = 45f
        const val CAMERA_DISTANCE_FACTOR = 20f
    }
}
