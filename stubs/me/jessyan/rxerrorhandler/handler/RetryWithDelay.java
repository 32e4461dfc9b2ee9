package me.jessyan.rxerrorhandler.handler;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * This project's replacement for RxErrorHandler's retry function, written from the app's callers:
 * for retryWhen, resubscribes up to maxRetries times, each after retryDelaySecond seconds, then
 * passes the error on.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int retryDelaySecond;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        this.maxRetries = maxRetries;
        this.retryDelaySecond = retryDelaySecond;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // Counted per apply call, so each subscription starts at zero; RxErrorHandler's keeps one
        // count per instance.
        int[] retries = {0};
        return errors.flatMap(error -> ++retries[0] <= maxRetries
                ? Observable.timer(retryDelaySecond, TimeUnit.SECONDS)
                : Observable.<Long>error(error));
    }
}
