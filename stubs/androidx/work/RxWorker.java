/*
 * Stand-in for androidx.work:work-rxjava2, which no registry here serves (work-runtime is
 * served and on the class path): a working ListenableWorker whose startWork() subscribes to
 * createWork() on getBackgroundScheduler() and completes the returned future with its result or
 * error. Cancelling the future or stopping the worker disposes the subscription.
 */
package androidx.work;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public abstract class RxWorker extends ListenableWorker {
    private volatile Disposable subscription;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /** The work to run; it is built and subscribed to on getBackgroundScheduler(). */
    public abstract Single<Result> createWork();

    /** The worker's background executor (from the WorkManager configuration) as a scheduler. */
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @Override
    public ListenableFuture<Result> startWork() {
        final ResolvableFuture<Result> future = ResolvableFuture.create();
        future.addListener(new Runnable() {
            @Override
            public void run() {
                if (future.isCancelled()) {
                    dispose();
                }
            }
        }, new java.util.concurrent.Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        subscription = Single.defer(new Callable<Single<Result>>() {
                    @Override
                    public Single<Result> call() {
                        return createWork();
                    }
                })
                .subscribeOn(getBackgroundScheduler())
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) {
                        future.set(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        future.setException(error);
                    }
                });
        if (future.isCancelled()) {
            dispose();
        }
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        dispose();
    }

    private void dispose() {
        Disposable current = subscription;
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }
    }
}
