package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers background work of the app is started on.
 */
object AppSchedulers {

    /**
     * Requests are started on the io pool, so waiting for the network never blocks the caller.
     */
    fun subscribeScheduler(): Scheduler = Schedulers.io()
}
