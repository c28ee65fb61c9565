package ru.obterel.android.view.component

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children

/**
 * MotionLayout that keeps its transition state (start and end states, progress) across view
 * recreation, so the home header comes back collapsed or expanded as it was left.
 */
class SavingMotionLayout(
    context: Context,
    attrs: AttributeSet?
) : MotionLayout(context, attrs) {

    /**
     * MotionLayout re-measures its children only after a layout request of its own; a child's request
     * that stops at this layout (its own request still pending) would keep the child's old size, such
     * as the home's order list at no height once its first order arrives. Such a child is measured anew.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (children.any { it.isLayoutRequested }) forceLayout()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSaveInstanceState(): Parcelable =
        Bundle().apply {
            putParcelable(KEY_SUPER, super.onSaveInstanceState())
            putBundle(KEY_TRANSITION, transitionState)
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        @Suppress("DEPRECATION")
        super.onRestoreInstanceState(state.getParcelable(KEY_SUPER))
        state.getBundle(KEY_TRANSITION)?.let { transitionState = it }
    }

    private companion object {
        const val KEY_SUPER = "super"
        const val KEY_TRANSITION = "transition"
    }
}
