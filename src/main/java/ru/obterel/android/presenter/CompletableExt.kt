package ru.obterel.android.presenter

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import logging.Logger
import schedulers.AppSchedulers

/**
 * Runs the call in the background without waiting for it: nothing is reported back, and a
 * failure is only logged.
 */
fun Completable.execute(): Disposable =
    subscribeOn(AppSchedulers.subscribeScheduler())
        .subscribe({}, { Logger.error(it) })
