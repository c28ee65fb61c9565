/*
 * Boolean callback that ignores errors and forwards each success to onResult, which does nothing.
 */
package ru.obterel.android.presenter

import callback.Callback

class NoOpBooleanCallback : Callback<Boolean>() {

    override fun onError(e: Throwable) {}

    override fun onSuccess(t: Boolean) {
        onResult(t)
    }

    fun onResult(result: Boolean) {}
}
