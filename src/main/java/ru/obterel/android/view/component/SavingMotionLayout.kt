package ru.obterel.android.view.component

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * MotionLayout that keeps its transition state (start and end states, progress) across view
 * recreation, so the home header comes back collapsed or expanded as it was left.
 */
class SavingMotionLayout(
    context: Context,
    attrs: AttributeSet?
) : MotionLayout(context, attrs) {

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
