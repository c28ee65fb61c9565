/*
 * Base dialog fragment that shows its content as a top sheet animated by a MotionLayout and closes
 * only after its closing animation. A dismiss() call first runs the transition back to the start
 * state. The transition listener then marks dismissal as allowed and calls dismiss() again, which
 * really closes the dialog. Subclasses without a top-sheet layout skip the animation and close at
 * once. The theme follows the system night mode, and an optional listener hears every dismissal.
 */
package app.view.base

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.card.MaterialCardView
import moxy.MvpAppCompatDialogFragment
import ru.dvfx.upsushi.R

abstract class BaseTopSheetDialogFragment : MvpAppCompatDialogFragment() {
    private var dismissListener: DismissListener? = null

    // Set once the closing animation has finished, so that dismiss() really closes the dialog.
    private var dismissAllowed = false

    abstract val topSheetLayoutId: Int?

    private val transitionListener: MotionLayout.TransitionListener =
        object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // A transition that completes at the end state, as when the sheet opens, is
                // ignored; only arriving at the start state finishes a close.
                if (motionLayout != null && motionLayout.currentState == R.id.top_sheet_start) {
                    dismissAllowed = true
                    dismiss()
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        }

    private fun animateDismiss() {
        val motionLayout = view?.findViewById<MotionLayout>(R.id.root)
        if (motionLayout != null) {
            // A request while the sheet is not resting in its end state, for example
            // mid-animation, starts no transition.
            if (motionLayout.currentState == R.id.top_sheet_end) {
                motionLayout.transitionToStart()
            }
        } else {
            // Without the MotionLayout root there is nothing to animate, so the dialog closes
            // directly.
            super.dismiss()
        }
    }

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    override fun dismiss() {
        if (dismissAllowed) {
            super.dismiss()
        } else {
            animateDismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called here, before the dialog is created, for the style to take
        // effect.
        if (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppTheme_FullScreenDialog_ModalDialog_Night)
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppTheme_FullScreenDialog_ModalDialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view: View? = null
        // The subclass layout is inflated into the card of the shared top-sheet frame, and a tap
        // outside the card triggers the animated dismiss.
        this.topSheetLayoutId?.let { id ->
            view = inflater.inflate(R.layout.base_top_sheet, container, false)
            view!!.findViewById<View>(R.id.touch_outside).setOnClickListener { dismiss() }
            val cardContainer = view!!.findViewById<MaterialCardView>(R.id.container)
            inflater.inflate(id, cardContainer)
            view!!.findViewById<MotionLayout>(R.id.root)
                .setTransitionListener(transitionListener)
        } ?: run {
            view = super.onCreateView(inflater, container, savedInstanceState)
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the base handling, for animated and direct closes alike; a later
        // setDismissListener call replaces the earlier listener.
        dismissListener?.onDismiss()
    }


    fun interface DismissListener {
        fun onDismiss()
    }
}
