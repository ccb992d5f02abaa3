/*
 * Runs a block of work off the main thread with RxJava and hands the outcome to a completion block
 * on the Android main thread, or posts a completion block straight to the main looper. load wraps
 * the work in an Observable that completes on success or errors with the thrown exception,
 * subscribes it on a new thread, applies the optional delay in seconds to the emitted
 * notifications, and observes them on the main thread. The returned Subscription can be
 * unsubscribed to drop the pending callback.
 */
package com.seltatix.NomNomCoreSDK.Utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Simple class to perform some async operation on a background thread with callback to UI thread
 */
public class AsyncLoader {
    private static Handler mainHandler;

    /**
     * Created lazily on first use with the main looper, so posted runnables run on the UI thread
     * whatever thread posts them.
     */
    private static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    public static Subscription load(final SyncBlock syncBlock, final CompletionBlock completionBlock, long delaySeconds) {

        return Observable.create(new Observable.OnSubscribe<Exception>() {
            @Override
            public void call(Subscriber<? super Exception> subscriber) {
                if (syncBlock != null) {
                    try {
                        syncBlock.run();
                        // Success emits no items, only completion, which reaches the completion
                        // block as a null exception.
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        Timber.e(e);
                        // Exceptions thrown by the work are logged and then passed to the
                        // completion block as its argument.
                        subscriber.onError(e);
                    }
                }
            }
        }).delay(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Exception>() {
                    @Override
                    public void onCompleted() {
                        if (completionBlock != null) {
                            completionBlock.run(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (completionBlock != null) {
                            // The cast relies on the work forwarding only caught Exceptions to
                            // onError.
                            completionBlock.run((Exception)e);
                        }
                    }

                    @Override
                    public void onNext(Exception e) {
                        // not interested in  the parent's value
                    }
                });

    }

    public static Subscription load(final SyncBlock syncBlock, final CompletionBlock completionBlock) {
        // No delay: the completion block is called as soon as the work finishes.
        return load(syncBlock, completionBlock, 0);
    }

    public static Subscription load(final SyncBlock syncBlock) {
        // With no completion block, outcomes go nowhere; failures are only logged by the catch
        // above.
        return load(syncBlock, null);
    }

    public static void loadOnUIThread(final CompletionBlock completionBlock) {
        // post later execution on UI thread

        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Unlike load, completionBlock must not be null here, and it always receives null.
                completionBlock.run(null);
            }
        });
    }

    /**
     * Block containing the code to run on the background thread
     */
    public interface SyncBlock {
        void run() throws Exception;
    }

    /**
     * Block to be executed on the main thread after the load is complete
     */
    public interface CompletionBlock {
        void run(Exception e);
    }

}
