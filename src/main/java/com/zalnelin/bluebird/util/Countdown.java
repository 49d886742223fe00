package com.zalnelin.bluebird.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Counts down from a total in steps of a period: emits the time left (total, total - period, ...
 * down to 0) once a period, on the main thread. stop() ends a running countdown.
 */
public class Countdown {
    private final PublishSubject<Boolean> stopSignal = PublishSubject.create();

    @Inject
    public Countdown() {
    }

    public Observable<Long> start(long period, long total) {
        stop();
        long steps = period > 0 ? (total + period - 1) / period : 0;
        return Observable.intervalRange(0, steps + 1, 0, Math.max(period, 1), TimeUnit.MILLISECONDS)
                .map(step -> Math.max(total - step * period, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(stopSignal);
    }

    public void stop() {
        stopSignal.onNext(true);
    }
}
