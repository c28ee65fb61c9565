/*
 * Counts outstanding loads by enum ordinal and fires callbacks on transitions: onStart when an
 * acquire arrives on an empty list, onDone when a release empties it, onFinish on finish. After
 * finish, acquires are not recorded until reset.
 */
package app.common.queue

import android.util.Log

class LoadingController<E : Enum<E>> {

    interface StartAction { fun run() }
    interface DoneAction { fun run() }
    interface FinishAction { fun run() }

    private var finished = false
    /**
     * Holds one ordinal per acquire, so acquiring a constant twice needs two releases before
     * onDone fires.
     */
    private val pendingIds = mutableListOf<Int>()

    private var onStart: StartAction? = null
    private var onDone: DoneAction? = null
    private var onFinish: FinishAction? = null

    constructor()

    constructor(
        doOnStart: StartAction,
        doOnDone: DoneAction,
        doOnError: FinishAction
    ) {
        setOnStart(doOnStart)
        setOnDone(doOnDone)
        setOnFinish(doOnError)
    }

    constructor(
        onStart: () -> Unit,
        onDone: () -> Unit,
        onFinish: () -> Unit
    ) : this(
        object : StartAction { override fun run() = onStart() },
        object : DoneAction { override fun run() = onDone() },
        object : FinishAction { override fun run() = onFinish() }
    )

    private fun notifyDoneIfIdle() {
        if (pendingIds.isEmpty()) {
            onDone?.run()
                ?: Log.e("LoadingController", "Done action is not initialized")
        }
    }

    private fun notifyStartIfIdle() {
        if (pendingIds.isEmpty()) {
            onStart?.run()
                ?: Log.e("LoadingController", "Start action is not initialized")
        }
    }

    fun finish() {
        finished = true
        pendingIds.clear()
        onFinish?.run()
            ?: Log.e("LoadingController", "Finish action is not initialized")
    }

    fun release(constant: E) {
        // Releasing a constant that was never acquired removes nothing and fires no callback.
        if (pendingIds.remove(constant.ordinal)) {
            notifyDoneIfIdle()
        }
    }

    fun acquire(constant: E) {
        Log.d("LoadingController", pendingIds.toString())
        // onStart is checked before adding, so it fires for the first acquire only; after finish
        // the list stays empty, so every acquire fires onStart again.
        notifyStartIfIdle()
       if (!finished) pendingIds.add(constant.ordinal)
    }

    fun isLoading(): Boolean = pendingIds.isNotEmpty()

    fun reset() {
        Log.d("LoadingController", pendingIds.toString())
        pendingIds.clear()
        finished = false
    }


    fun setOnDone(doOnDone: DoneAction) {
        onDone = doOnDone
    }

    fun setOnFinish(doOnFinish: FinishAction) {
        onFinish = doOnFinish
    }

    fun setOnStart(doOnStart: StartAction) {
        onStart = doOnStart
    }


}
