package observers

import io.reactivex.observers.DisposableObserver

/**
 * The observer the presenters hand to a cart stream (ObserveCartItems.subscribeWith): onNext for
 * each value, dispose() to end the subscription.
 */
abstract class CartSubscriber<T> : DisposableObserver<T>()
