package com.zalnelin.bluebird.data;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Error handler of a stream whose failure the screen does not show: the error is logged.
 */
public class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable);
    }
}
