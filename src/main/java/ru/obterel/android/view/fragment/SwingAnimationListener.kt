package ru.obterel.android.view.fragment

import android.view.animation.Animation

/**
 * Listener of the "swinging" shake played on the code row after a wrong code. The shake is the
 * whole effect: the fields keep their text and red tint until the user edits them, so nothing has
 * to happen when it starts, repeats or ends.
 */
class SwingAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
