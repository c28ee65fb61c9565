/*
 * Kotlin extensions for views, resources and lists: a gradient background, inflation, visibility
 * shortcuts, night mode detection, smooth scrolling, dp to pixel conversion and color state lists
 * built from pairs.
 */
package app.util.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.support.ColorResolver
import ru.dvfx.upsushi.R

fun View.setGradientBackground(palette: ColorResolver, cornerRadius: Int = 16) {
    val gradientDrawable = PaintDrawable().apply {
        shape = RectShape()
        // resize receives the drawable's bounds, so the gradient spans the current width from left
        // to right and is rebuilt when the size changes.
        shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(
                    0f, 0f, width.toFloat(), 0f,
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.white_gradient),
                        ContextCompat.getColor(context, R.color.main_color_alfa)
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
        }
        // The radius is in dp, so 16 at density 2.0 becomes 32 px.
        setCornerRadius(cornerRadius.dpToPx().toFloat())
    }

    background = LayerDrawable(arrayOf(gradientDrawable))
}

/**
 * The parent supplies layout params, but by default the view is not attached to it.
 */
fun ViewGroup.inflateView(layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun View.setVisible() { this.isVisible = true }
fun View.setGone() { this.isGone = true }
/**
 * Unlike setGone, an invisible view keeps its space in the layout.
 */
fun View.setInvisible() { this.isInvisible = true }
fun View.visible() = setVisible()
fun View.gone() = setGone()
fun setVisible(vararg views: View) = views.forEach { it.setVisible() }
fun setGone(vararg views: View) = views.forEach { it.setGone() }

/**
 * Masks uiMode down to the night bits before comparing, so other mode bits don't change the
 * result.
 */
val Context.isNightMode: Boolean get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * The snap preference applies on both axes, and nothing happens when no layout manager is set.
 */
fun RecyclerView.scrollToPositionTop(position: Int, snapPreference: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return snapPreference
        }
        override fun getVerticalSnapPreference(): Int {
            return snapPreference
        }
    }
    
    smoothScroller.setTargetPosition(position)
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Uses the system display density and truncates, so 3 dp at density 2.625 is 7.875, which gives 7
 * px.
 */
fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()
@JvmName("dpToPxOf")
fun dpToPx(dp: Int) = dp.dpToPx()

/**
 * Each pair maps one state set to one color, and unzip keeps their order. The first matching state
 * set wins, so a catch-all empty set must come last.
 */
fun createColorStateList(
    vararg mapping: Pair<IntArray, Int>,
) = mapping.unzip().let {
    ColorStateList(
        it.first.toTypedArray(),
        it.second.toIntArray(),
    )
}
