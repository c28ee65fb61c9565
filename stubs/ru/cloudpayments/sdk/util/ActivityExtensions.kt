/*
 * Stand-in for the CloudPayments SDK's view utilities, which no registry here serves: the one extension
 * the app calls, hiding the soft keyboard of an activity.
 */
package ru.cloudpayments.sdk.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
