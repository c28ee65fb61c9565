/*
 * Shows a message as a custom view inside a Snackbar pinned to the top of the screen. Every public
 * method ends in showSnackbar, and they differ only in background: green for success, red for
 * errors and resource texts, or any drawable for showCustom. showSnackbar inflates the message
 * view, picks the window to host it, swaps the Snackbar's content for that view and moves it below
 * the status bar.
 */
package app.util.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding.ToastErrorViewBinding
import app.view.base.ThemedBottomSheet
import com.google.android.material.snackbar.Snackbar
import dev.chrisbanes.insetter.applyInsetter
import ru.dvfx.upsushi.R

object SnackbarHelper {
    
    private fun showSnackbar(
        fragment: Fragment, 
        text: CharSequence, 
        duration: Int,
        backgroundResources: Int
    ) {

        val toastBinding = ToastErrorViewBinding.inflate(LayoutInflater.from(fragment.requireContext()))

        toastBinding.toastMessage.text = text
        toastBinding.root.setBackgroundResource(backgroundResources)

        // In a bottom sheet the message view itself is padded by the status bar height.
        if (fragment is ThemedBottomSheet) {
            toastBinding.root.applyInsetter {
                type(statusBars = true) {
                    padding()
                }
            }
        }
        
        // A dialog has its own window, so the snackbar is attached there to appear above it. If
        // that window is missing, nothing is shown.
        val contentView = if (fragment is DialogFragment) {
            fragment.requireDialog().window?.decorView?.rootView
        } else {
            fragment.requireActivity().window.decorView.rootView
        }?: return

        val snackbar = Snackbar.make(
            contentView,
            text,
            duration
        )
        
        val snackbarLayout = snackbar.view as? Snackbar.SnackbarLayout
        snackbarLayout?.apply {
            // The default text and action views are removed and the background made transparent,
            // so only the message view and its drawable show.
            removeAllViews()
            setBackgroundColor(ContextCompat.getColor(contentView.context, R.color.transparent))
            
            addView(toastBinding.root)
            
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Gravity is set only for these two parent types, and with other layout params it
            // stays unchanged.
            when (params) {
                is FrameLayout.LayoutParams -> params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            }
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            
            // The top margin is the status bar height plus default_margin_oversize, for example 24
            // px + 32 px = 56 px.
            ViewCompat.getRootWindowInsets(contentView)?.let { insets ->
                insets.getInsets(WindowInsetsCompat.Type.statusBars())?.let { barInsets ->
                    val topMargin = barInsets.top + fragment.resources.getDimensionPixelSize(R.dimen.default_margin_oversize)
                    params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
                }
            }

            layoutParams = params
            
            toastBinding.root.setOnClickListener { dismissOnClick(snackbar, it) }
            
            snackbar.setAnimationMode(1)
            // show runs only inside this block, so if the view is not a SnackbarLayout no message
            // appears.
            snackbar.show()
        }
    }
    
    private fun dismissOnClick(snackbar: Snackbar, view: View) { snackbar.dismiss() }

    fun showSuccess(fragment: Fragment, text: CharSequence, duration: Int) {
        showSnackbar(fragment, text, duration, R.drawable.rectangle_green)
    }

    fun showCustom(activity: Fragment, text: CharSequence, duration: Int, backgroundResources: Int) {
        showSnackbar(activity, text, duration, backgroundResources)
    }

    fun showFromResource(fragment: Fragment, resId: Int, duration: Int) {
        // Text from a resource always gets the error background.
        showError(fragment, fragment.resources.getText(resId), duration)
    }

    fun showError(
        fragment: Fragment, 
        text: CharSequence, 
        duration: Int
    ) {
        showSnackbar(fragment, text, duration, R.drawable.rectangle_red)
    }

}
