package callback

import io.reactivex.observers.DisposableSingleObserver

/** The observer the presenters hand to a use case's execute(): onSuccess with the result, or onError. */
abstract class Callback<T> : DisposableSingleObserver<T>()
